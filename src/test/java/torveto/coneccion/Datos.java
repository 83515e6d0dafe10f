package torveto.coneccion;

import java.util.ArrayList;
import java.util.List;

import torveto.dao.PublicacionDAO;
import torveto.entities.Archivo;
import torveto.entities.Categoria;
import torveto.entities.Clasificacion;
import torveto.entities.Imagen;
import torveto.entities.Publicacion;
import torveto.entities.Subcategoria;

/**
 * Datos de prueba: vacía las tablas y guarda renglones a través de la base de los DAOs.
 */
public class Datos extends AbstractDao {

  /**
   * Runs all the bulk HQL deletes on the session opened by startOperation and commits once before
   * closing that session.
   */
  public void limpia() {
    startOperation();
    // Each entity comes before the ones it points to: Consulta points to Archivo, Archivo to
    // Imagen and Publicacion, Publicacion to Subcategoria and Clasificacion, and Subcategoria to
    // Categoria. Reordering could leave rows pointing at deleted ones.
    for (String entidad : new String[]{"Consulta", "Archivo", "Imagen", "Autorxpublicacion", "Autor", "Publicacion", "Subcategoria", "Categoria", "Clasificacion"}) {
      // The name is pasted into HQL, so it must be a mapped entity name.
      session.createQuery("delete from " + entidad).executeUpdate();
    }
    tx.commit();
    HibernateFactory.close(session);
  }

  /**
   * The caller picks the id, which also forms the description: 9 gives "Clasificación 9".
   */
  public Clasificacion clasificacion(int id) {
    Clasificacion clasificacion = new Clasificacion(id, "Clasificación " + id);
    save(clasificacion);
    return clasificacion;
  }

  /**
   * A new Categoria is saved on every call, so two subcategories never share a category row.
   */
  public Subcategoria subcategoria(String descSubcategoria, String descCategoria) {
    Categoria categoria = new Categoria();
    categoria.setDescCategoria(descCategoria);
    save(categoria);
    Subcategoria subcategoria = new Subcategoria(0, descSubcategoria);
    subcategoria.setCategoria(categoria);
    save(subcategoria);
    return subcategoria;
  }

  /**
   * The description is derived from the title and numConsultas starts at 0. The row is saved
   * through PublicacionDAO's own save, not the inherited one.
   */
  public Publicacion publicacion(String titulo, String palabrasClave, Subcategoria subcategoria, Clasificacion clasificacion, int existencias) {
    Publicacion publicacion = new Publicacion();
    publicacion.setTituloPublicacion(titulo);
    publicacion.setDescripcion("Descripción de " + titulo);
    publicacion.setPalabrasClave(palabrasClave);
    publicacion.setSubcategoria(subcategoria);
    publicacion.setClasificacion(clasificacion);
    publicacion.setExistencias(existencias);
    publicacion.setNumConsultas(0);
    new PublicacionDAO().save(publicacion);
    return publicacion;
  }

  /**
   * Each file gets its own cover Imagen, and its name comes from the language: "Español" gives
   * "archivoEspañol.pdf".
   */
  public Archivo archivo(Publicacion publicacion, String idioma, String nombreImagen) {
    Imagen imagen = new Imagen(0, nombreImagen, "Portada");
    save(imagen);
    Archivo archivo = new Archivo(0, imagen, publicacion, "archivo" + idioma + ".pdf", "Archivo en " + idioma, "PDF", "1 MB", idioma);
    save(archivo);
    return archivo;
  }

  /**
   * Only reads, so no commit. The session is closed before the list is returned.
   */
  public List todos(String entidad) {
    startOperation();
    List objetos = session.createQuery("from " + entidad).list();
    HibernateFactory.close(session);
    return objetos;
  }

  /**
   * Keeps the list order and casts every element, so a list holding another entity fails with
   * ClassCastException.
   */
  public static List<String> titulos(List publicaciones) {
    List<String> titulos = new ArrayList<String>();
    for (Object publicacion : publicaciones) {
      titulos.add(((Publicacion) publicacion).getTituloPublicacion());
    }
    return titulos;
  }
}
