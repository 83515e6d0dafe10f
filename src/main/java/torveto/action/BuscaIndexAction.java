/*
 * Struts action behind the search index pages. buscaDisponibles loads the publications returned by
 * PublicacionDAO.findDisponibles, puts each into one of six DisponiblesDTO groups by the prefix of
 * its category description, and counts how many groups received at least one entry. cuentaIdioma
 * tallies a publication's files per language and picks a column width from the mix of languages
 * found. The categoria and subcategoria accessors pass values through Util conversions and keep a
 * second form in the fields ending in "2". The remaining fields are plain properties read and
 * written through getters and setters.
 */
package torveto.action;

import Sistema.Util;

import torveto.dao.PublicacionDAO;
import torveto.dtos.Clasif;
import torveto.dtos.DisponiblesDTO;
import torveto.dtos.PublicacionDTO;
import torveto.dtos.Usuario;
import torveto.entities.Archivo;
import torveto.entities.Publicacion;
import torveto.pagination.Pagination;

import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BuscaIndexAction extends ActionSupport {

    private static final long serialVersionUID = 1L;
    private List<PublicacionDTO> lstPublicacionDTO = new ArrayList<PublicacionDTO>();
    private Pagination pagination = new Pagination(5, 1);
    private String subcategoria;
    private String categoria;
    private List<Publicacion> lstPublicacion = new ArrayList<Publicacion>();
    private String tipoBusqueda;
    /**
     * Holds the raw value given to setSubcategoria until getSubcategoria2 overwrites it with
     * util.reemplazar2 of the converted subcategoria.
     */
    private String subcategoria2;
    /**
     * Holds the raw value given to setCategoria until getCategoria2 overwrites it with
     * util.reemplazar2 of the converted categoria.
     */
    private String categoria2;
    private int numPublicaciones;
    private String hostName;
    private String mensaje = "";
    private boolean listaVacia = false;
    private boolean errorBase = false;
    private String[] palabrasClave;
    private String palabraClave = "";
    private String palabraOriginal = "";
    private Usuario usuario = new Usuario();
    private String nombrex = "";
    private List<Publicacion> publicaciones = new ArrayList<Publicacion>();
    /**
     * Number of DisponiblesDTO groups that got at least one publication in the last
     * buscaDisponibles call, from 0 to 6.
     */
    private int cantClasificaciones = 0;
    private DisponiblesDTO disponibles = new DisponiblesDTO();

    /**
     * Builds the grouped listing and returns SUCCESS, or ERROR with the exception message in
     * mensaje when loading or grouping throws.
     */
    public String buscaDisponibles() {
        PublicacionDAO pubDAO = new PublicacionDAO();
        // Both results are reset first so that a second call on the same instance does not add to
        // the groups or the count of the previous one.
        disponibles = new DisponiblesDTO();
        cantClasificaciones = 0;

        try {
            publicaciones = pubDAO.findDisponibles();
            Clasif clasif;
            for (Publicacion publi : publicaciones) {

                clasif = new Clasif();
                clasif.setCantidad(publi.getExistencias());
                clasif.setPublicacion(publi.getTituloPublicacion());

                // Each publication must reach an image through getArchivito().getImagen(); a null
                // anywhere in that chain throws NullPointerException, which the RuntimeException
                // handler turns into ERROR.
                clasif.setNombreImagen(publi.getArchivito().getImagen().getNombreImagen());

                // The prefixes are tested in this order and only the first match counts; a
                // description that starts with none of the six prefixes leaves the publication in
                // no group and sets no flag.
                if (publi.getSubcategoria().getCategoria().getDescCategoria().startsWith("Riesgos Geo")) {
                    disponibles.setGeologicos(true);
                    disponibles.geo.add(clasif);

                } else if (publi.getSubcategoria().getCategoria().getDescCategoria().startsWith("Riesgos Hidro")) {
                    disponibles.setHidros(true);
                    disponibles.hid.add(clasif);

                } else if (publi.getSubcategoria().getCategoria().getDescCategoria().startsWith("Riesgos Qu")) {
                    disponibles.setQuimicos(true);
                    disponibles.quim.add(clasif);

                } else if (publi.getSubcategoria().getCategoria().getDescCategoria().startsWith("Prev")) {
                    disponibles.setPrevencion(true);
                    disponibles.prev.add(clasif);

                } else if (publi.getSubcategoria().getCategoria().getDescCategoria().startsWith("Serie")) {
                    disponibles.setEspeciales(true);
                    disponibles.esp.add(clasif);

                } else if (publi.getSubcategoria().getCategoria().getDescCategoria().startsWith("Inst")) {
                    disponibles.setInstitucionales(true);
                    disponibles.inst.add(clasif);

                }

            }

            // Counts the flags rather than the publications: entries only in the geo and prev
            // groups give cantClasificaciones = 2, however many publications each holds.
            if (disponibles.isEspeciales()) {
                cantClasificaciones++;
            }
            if (disponibles.isGeologicos()) {
                cantClasificaciones++;
            }
            if (disponibles.isHidros()) {
                cantClasificaciones++;
            }
            if (disponibles.isInstitucionales()) {
                cantClasificaciones++;
            }
            if (disponibles.isPrevencion()) {
                cantClasificaciones++;
            }
            if (disponibles.isQuimicos()) {
                cantClasificaciones++;
            }

            // An empty result from the DAO still returns SUCCESS, with every flag false and the
            // count at 0.
            return SUCCESS;
        } catch (RuntimeException e) {
            // The message goes both to standard output and to mensaje for the error view.
            System.out.println("Error en la consulta: " + e);
            mensaje = e.getMessage();
            return ERROR;
        } catch (Exception e) {
            System.out.println("Error en la consulta: " + e);
            mensaje = e.getMessage();
            return ERROR;
        }

    }

    /**
     * Matches the idioma strings exactly, case and accents included; null or other values are not
     * counted. Every wider width needs at least one Español file: Español 2 and Inglés 1 give
     * "50%", Español, Japonés and Indigena without Inglés fall to the Español and Japonés branch
     * and give "50%", while Inglés and Japonés alone give "100%".
     */
    public void cuentaIdioma(Publicacion publica) {
        //cuenta los archivos por idioma y fija el ancho de las columnas
        publica.setIdiomaEspaniol(0);
        publica.setIdiomaIngles(0);
        publica.setIdiomaJapones(0);
        publica.setIdiomaIndigena(0);
        // The collection is iterated untyped and cast, so any element that is not an Archivo
        // throws ClassCastException.
        for (Object archiv : publica.getArchivos()) {
            Archivo archi = (Archivo) archiv;

            if (archi.getIdioma() != null && archi.getIdioma().equals("Español")) {
                publica.setIdiomaEspaniol(publica.getIdiomaEspaniol() + 1);

            } else if (archi.getIdioma() != null && archi.getIdioma().equals("Inglés")) {
                publica.setIdiomaIngles(publica.getIdiomaIngles() + 1);

            } else if (archi.getIdioma() != null && archi.getIdioma().equals("Japonés")) {
                publica.setIdiomaJapones(publica.getIdiomaJapones() + 1);
            } else if (archi.getIdioma() != null && archi.getIdioma().equals("Indigena")) {
                publica.setIdiomaIndigena(publica.getIdiomaIndigena() + 1);
            }

        }
        if (publica.getIdiomaEspaniol() > 0 && publica.getIdiomaIngles() > 0 && publica.getIdiomaJapones() > 0 && publica.getIdiomaIndigena() > 0) {
            publica.setTamaniotds("25%");
        } else if ((publica.getIdiomaEspaniol() > 0 && publica.getIdiomaIngles() > 0 && publica.getIdiomaJapones() > 0)) {
            publica.setTamaniotds("30%");
        } else if ((publica.getIdiomaEspaniol() > 0 && publica.getIdiomaIngles() > 0 && publica.getIdiomaIndigena() > 0)) {
            publica.setTamaniotds("30%");
        } else if ((publica.getIdiomaEspaniol() > 0 && publica.getIdiomaIngles() > 0)) {
            publica.setTamaniotds("50%");
        } else if ((publica.getIdiomaEspaniol() > 0 && publica.getIdiomaJapones() > 0)) {
            publica.setTamaniotds("50%");
        } else if ((publica.getIdiomaEspaniol() > 0 && publica.getIdiomaIndigena() > 0)) {
            publica.setTamaniotds("50%");
        } else {
            publica.setTamaniotds("100%");
        }

    }

    /**
     * Collects every file name and passes it through a HashSet to drop repeats; the rebuilt list
     * follows the set's iteration order, not the order of lstArchivos.
     */
    public void archivosDistintos(List<Archivo> lstArchivos) {
        //obtiene los nombres de archivo sin duplicados
        List<String> lstnombredif = new ArrayList<String>();
        for (Archivo archivitodistinct : lstArchivos) {
            lstnombredif.add(archivitodistinct.getNombreArchivo());
        }
        HashSet hs = new HashSet();
        hs.addAll(lstnombredif);
        lstnombredif.clear();
        lstnombredif.addAll(hs);
    }

    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }

    public List<PublicacionDTO> getLstPublicacionDTO() {
        return lstPublicacionDTO;
    }

    public void setLstPublicacionDTO(List<PublicacionDTO> lstPublicacionDTO) {
        this.lstPublicacionDTO = lstPublicacionDTO;
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public void setUsuario(Usuario usuario) {
        this.usuario = usuario;
    }

    public List<Publicacion> getPublicaciones() {
        return publicaciones;
    }

    public void setPublicaciones(List<Publicacion> publicaciones) {
        this.publicaciones = publicaciones;
    }

    public String getNombrex() {
        return nombrex;
    }

    public void setNombrex(String nombrex) {
        this.nombrex = nombrex;
    }

    public DisponiblesDTO getDisponibles() {
        return disponibles;
    }

    public void setDisponibles(DisponiblesDTO disponibles) {
        this.disponibles = disponibles;
    }

    public int getCantClasificaciones() {
        return cantClasificaciones;
    }

    public void setCantClasificaciones(int cantClasificaciones) {
        this.cantClasificaciones = cantClasificaciones;
    }

    public String getTipoBusqueda() {
        return tipoBusqueda;
    }

    public void setTipoBusqueda(String tipoBusqueda) {
        this.tipoBusqueda = tipoBusqueda;
    }

    public String getPalabraClave() {
        return palabraClave;
    }

    /**
     * setSubcategoria already stored the converted value, and the getter applies reemplazarinverso
     * to it again on each read.
     */
    public String getSubcategoria() {
        Util util = new Util();

        return util.reemplazarinverso(subcategoria);
    }

    /**
     * Keeps the raw input in subcategoria2 and the converted form in subcategoria.
     */
    public void setSubcategoria(String subcategoria) {
        Util util = new Util();
        subcategoria2 = subcategoria;
        this.subcategoria = util.reemplazarinverso(subcategoria);
    }

    /**
     * Returns the stored converted value as is, unlike getSubcategoria, which converts on each
     * read.
     */
    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        Util util = new Util();
        categoria2 = categoria;
        this.categoria = util.reemplazarinverso(categoria);
    }

    /**
     * Recomputes subcategoria2 on every read, so once it has been called the field no longer holds
     * the raw value from the setter.
     */
    public String getSubcategoria2() {
        Util util = new Util();

        subcategoria2 = util.reemplazar2(subcategoria);
        return subcategoria2;
    }

    /**
     * Like getSubcategoria2, this replaces the raw value kept by setCategoria with a value derived
     * from the converted categoria.
     */
    public String getCategoria2() {
        Util util = new Util();

        categoria2 = util.reemplazar2(categoria);
        return categoria2;
    }

    public List<Publicacion> getLstPublicacion() {
        return lstPublicacion;
    }

    public void setLstPublicacion(List<Publicacion> lstPublicacion) {
        this.lstPublicacion = lstPublicacion;
    }

    /**
     * Only returns the "nuevaBusqueda" result name; it reads and changes no field.
     */
    public String nuevaBusqueda() {
        return "nuevaBusqueda";
    }

    public boolean isListaVacia() {
        return listaVacia;
    }

    public void setListaVacia(boolean listaVacia) {
        this.listaVacia = listaVacia;
    }

    public String getPalabraOriginal() {
        return palabraOriginal;
    }

    public void setPalabraOriginal(String palabraOriginal) {
        this.palabraOriginal = palabraOriginal;
    }

    public boolean isErrorBase() {
        return errorBase;
    }

    public void setErrorBase(boolean errorBase) {
        this.errorBase = errorBase;
    }

    public String getMensaje() {
        return mensaje;
    }

    public void setMensaje(String mensaje) {
        this.mensaje = mensaje;
    }

}
