/*
 * Round-trip tests of the DAOs against the database. Each test starts from emptied tables with one
 * subcategory and classification 1. It saves rows through Datos, acts through PublicacionDAO or
 * ConsultaDAO, and checks the result with a fresh DAO or a full read of the entity.
 */
package torveto.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

import torveto.coneccion.Datos;
import torveto.entities.Archivo;
import torveto.entities.Clasificacion;
import torveto.entities.Consulta;
import torveto.entities.Publicacion;
import torveto.entities.Subcategoria;

/**
 * Guardar, leer, cambiar y borrar a través de los DAOs, contra MariaDB.
 */
public class PublicacionDAOTest {

    private final Datos datos = new Datos();
    private Subcategoria subcategoria;
    private Clasificacion clasificacion;

    @Before
    public void limpia() {
        datos.limpia();
        subcategoria = datos.subcategoria("Volcanes", "Riesgos Geológicos");
        clasificacion = datos.clasificacion(1);
    }

    @Test
    public void publicacionSeGuardaLeeCambiaYBorra() {
        PublicacionDAO dao = new PublicacionDAO();
        // The title is saved with the HTML entity "&iacute;", and the read below expects "Guía"
        // with the plain letter.
        Publicacion publicacion = datos.publicacion("Gu&iacute;a de volcanes", "volcán", subcategoria, clasificacion, 500);
        // A positive id shows the save wrote the generated key back into this object.
        assertTrue(publicacion.getIdPublicacion() > 0);

        Publicacion leida = new PublicacionDAO().find(publicacion.getIdPublicacion());
        assertEquals("Guía de volcanes", leida.getTituloPublicacion());
        // The category description is reached through the subcategory, so the read loads both
        // levels.
        assertEquals("Riesgos Geológicos", leida.getSubcategoria().getCategoria().getDescCategoria());
        // Exactly one row, since limpia emptied the table.
        assertEquals(1, dao.findAll().size());

        publicacion.setTituloPublicacion("Sismos");
        publicacion.setExistencias(20);
        // The same object that was saved is changed and passed to update.
        dao.update(publicacion);
        leida = new PublicacionDAO().find(publicacion.getIdPublicacion());
        assertEquals("Sismos", leida.getTituloPublicacion());
        assertEquals(20, leida.getExistencias());

        dao.delete(publicacion);
        // After deleting the only row, findAll must come back empty.
        assertTrue(new PublicacionDAO().findAll().isEmpty());
    }

    @Test
    public void buscarPorIdCierraSuSesion() {
        Publicacion publicacion = datos.publicacion("Sismos", "sismo", subcategoria, clasificacion, 10);
        // Más búsquedas que las 20 conexiones del pool de Hibernate.
        for (int i = 0; i < 25; i++) {
            // Each find must give its connection back, or the loop would run out of pool
            // connections before 25.
            assertEquals("Sismos", new PublicacionDAO().find(publicacion.getIdPublicacion()).getTituloPublicacion());
        }
        // Only one publication exists, so id + 1 has no row and find returns null instead of
        // throwing.
        assertNull(new PublicacionDAO().find(publicacion.getIdPublicacion() + 1));
    }

    @Test
    public void consultaYContadorDeVistasSeGuardan() {
        Publicacion publicacion = datos.publicacion("Inundaciones", "inundación", subcategoria, clasificacion, 10);
        // This also saves the Imagen that the Archivo points to.
        Archivo archivo = datos.archivo(publicacion, "Español", "inundaciones.jpg");

        // A Consulta of 3 clicks on the file, stamped with the current time.
        new ConsultaDAO().save(new Consulta(0, archivo, 3, new Date()));
        List consultas = datos.todos("Consulta");
        assertEquals(1, consultas.size());
        Consulta consulta = (Consulta) consultas.get(0);
        // Ids are compared because the Archivo here and the one read back come from different
        // sessions.
        assertEquals(archivo.getIdArchivo(), consulta.getIdArchivo().getIdArchivo());
        assertEquals(Integer.valueOf(3), consulta.getNumclick());

        publicacion.setNumConsultas(7);
        // updateConsultas reports success with true, and a fresh read confirms the stored count of
        // 7.
        assertTrue(new PublicacionDAO().updateConsultas(publicacion));
        assertEquals(Integer.valueOf(7), new PublicacionDAO().find(publicacion.getIdPublicacion()).getNumConsultas());
    }
}
