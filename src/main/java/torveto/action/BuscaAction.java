/*
 * Struts action behind a publication catalogue: it runs three paged searches (by keyword, by
 * subcategory, and by one fixed classification), builds grouped lists of in-stock publications for
 * three views, and sends a request by e-mail. Every search follows the same steps: the DAO count
 * fills the pagination, the matching page is loaded into lstPublicacion, each publication's files
 * are ordered and their image sizes read from disk through fileSizer, and the view flags are set
 * before a result name is returned. The three stock methods follow a second pattern: they call
 * findDisponibles, sort each publication into the DisponiblesDTO by a category-description prefix,
 * and count how many groups are non-empty. Request parameters reach the action through its
 * setters, and setPalabraClave splits the keyword into tokens before any search uses them. When an
 * exception is caught, its message goes into mensaje and "error" is returned.
 */
package torveto.action;

import Sistema.Util;

import torveto.coneccion.DataAccessLayerException;
import torveto.constants.Constantes;
import torveto.dao.PublicacionDAO;
import torveto.dtos.Clasif;
import torveto.dtos.DisponiblesDTO;
import torveto.dtos.PublicacionDTO;
import torveto.dtos.Usuario;
import torveto.entities.Archivo;
import torveto.entities.Publicacion;
import torveto.mail.OperacionesMail;
import torveto.pagination.Pagination;

import com.opensymphony.xwork2.ActionSupport;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class BuscaAction extends ActionSupport {

    private static final long serialVersionUID = 1L;
    private List<PublicacionDTO> lstPublicacionDTO = new ArrayList<>();
    /**
     * Shared by the three searches: each one first sets the total count from the DAO, then records
     * how many rows the loaded page actually holds.
     */
    private Pagination pagination = new Pagination(5, 1);
    /**
     * Holds either the converted value from setSubcategoria or, after buscaPalabraClave, the raw
     * search text; getSubcategoria converts it again on every read.
     */
    private String subcategoria;
    private String categoria;
    private String clasificacion;
    private List<Publicacion> lstPublicacion = new ArrayList<>();
    /**
     * Name of the search method that filled lstPublicacion; all three searches return the same
     * "sPalabrasClave" result, so this field is what tells them apart in the view.
     */
    private String tipoBusqueda;
    /**
     * The setters store the raw parameter here, but the getters overwrite it from reemplazar2 of
     * the stored value, so the raw value is never what is read back.
     */
    private String subcategoria2;
    private String categoria2;
    /**
     * Size of the loaded page only, not the total number of matches, which goes into pagination
     * instead.
     */
    private int numPublicaciones;
    private String hostName;
    private String mensaje = "";
    private boolean listaVacia = false;
    /**
     * Set to true only when a search's DAO call throws; listaVacia and numPublicaciones keep their
     * earlier values on that path.
     */
    private boolean errorBase = false;
    /**
     * palabraOriginal keeps the text as typed, palabraClave keeps the text after Util.reemplazar,
     * and palabrasClave keeps that text split on whitespace; setPalabraClave sets all three
     * together.
     */
    private String[] palabrasClave;
    private String palabraClave = "";
    private String palabraOriginal = "";
    private Usuario usuario = new Usuario();
    private String nombrex = "";
    private List<Publicacion> publicaciones = new ArrayList<>();
    /**
     * Number of the six category groups that received at least one publication, from 0 to 6; each
     * stock method resets it before counting.
     */
    private int cantClasificaciones = 0;
    private DisponiblesDTO disponibles = new DisponiblesDTO();

    /**
     * Keyword search. The count and the page lookup both receive the converted text, its tokens
     * and the raw text; they must get the same arguments for the pagination total to agree with
     * the rows loaded.
     */
    public String buscaPalabraClave() {
        PublicacionDAO publicacionDAO = new PublicacionDAO();
        try {
            // Stores the raw text where the view reads the subcategory, so getSubcategoria returns
            // it after reemplazarinverso.
            subcategoria = palabraOriginal;
            // The total is set on pagination before the find call, which is then passed that same
            // pagination object.
            pagination.setProperties(publicacionDAO.getNumPublicacionesPC(palabraClave, palabrasClave, palabraOriginal));
            lstPublicacion = publicacionDAO.findPorPalabraClave(palabraClave, pagination, palabrasClave, palabraOriginal);
            // Records the rows actually returned, which can be fewer than a full page on the last
            // page or zero when nothing matches.
            pagination.setPage_records(lstPublicacion.size());
            // Set only on the success path, so a failed search leaves the previous value in place.
            this.tipoBusqueda = "buscaPalabraClave";

            for (Publicacion publi : lstPublicacion) {
                // ordenaArchivos must run before getArchivosOrdenados is read, both for the
                // reversal below and for the size loop.
                publi.ordenaArchivos();
                // La publicación 465 muestra sus archivos en orden inverso
                if (publi.getIdPublicacion() == 465) {
                    Collections.reverse(publi.getArchivosOrdenados());
                }
                for (Archivo archiImaSize : publi.getArchivosOrdenados()) {
                    // Each image's size label comes from the file on disk; a missing file yields
                    // an empty label rather than an error.
                    archiImaSize.getImagen().setTamanioImagen(fileSizer(archiImaSize.getImagen().getNombreImagen()));

                }
            }

            // Both values describe this page only; a full page and a result with more pages give
            // the same count here.
            this.numPublicaciones = lstPublicacion.size();
            this.listaVacia = lstPublicacion.isEmpty();
            this.errorBase = false;
            return "sPalabrasClave";
        } catch (DataAccessLayerException e) {
            this.errorBase = true;
            System.out.println(e);
            this.mensaje = e.getMessage();
            return "error";
        }
    }

    /**
     * Same flow as the keyword search, but keyed on palabraClave alone (the text after
     * Util.reemplazar) and without the special reversal for one publication.
     */
    public String buscaSubcategoria() {
        PublicacionDAO publicacionDAO = new PublicacionDAO();
        try {
            pagination.setProperties(publicacionDAO.getNumPublicacionesSC(palabraClave));
            lstPublicacion = publicacionDAO.findPorSubcategoria(palabraClave, pagination);
            pagination.setPage_records(lstPublicacion.size());
            for (Publicacion publi : lstPublicacion) {
                publi.ordenaArchivos();
                for (Archivo archiImaSize : publi.getArchivosOrdenados()) {
                    archiImaSize.getImagen().setTamanioImagen(fileSizer(archiImaSize.getImagen().getNombreImagen()));

                }

            }
            this.numPublicaciones = lstPublicacion.size();
            this.tipoBusqueda = "buscaSubcategoria";
            this.errorBase = false;
            this.listaVacia = lstPublicacion.isEmpty();
            return "sPalabrasClave";
        } catch (DataAccessLayerException e) {
            this.errorBase = true;
            System.out.println(e);
            this.mensaje = e.getMessage();
            return "error";
        }
    }

    /**
     * Classification search with the id 9 hard-coded in both the count call and the find call; the
     * label set for the view is a separate literal, so the two must be changed together.
     */
    public String buscaClasificacion() {
        PublicacionDAO publicacionDAO = new PublicacionDAO();
        try {

            pagination.setProperties(publicacionDAO.getNumPublicacionesC(9));
            this.lstPublicacion = publicacionDAO.findPorClasificacion(9, pagination);
            pagination.setPage_records(lstPublicacion.size());
            for (Publicacion publi : lstPublicacion) {
                publi.ordenaArchivos();
                for (Archivo archiImaSize : publi.getArchivosOrdenados()) {
                    archiImaSize.getImagen().setTamanioImagen(fileSizer(archiImaSize.getImagen().getNombreImagen()));

                }

            }
            this.clasificacion = "Infografía";
            this.numPublicaciones = lstPublicacion.size();
            this.tipoBusqueda = "buscaClasificacion";
            this.errorBase = false;
            this.listaVacia = lstPublicacion.isEmpty();
            return "sPalabrasClave";
        } catch (DataAccessLayerException e) {
            this.errorBase = true;
            System.out.println(e);
            this.mensaje = e.getMessage();
            return "error";
        }
    }

    /**
     * Called by parameter binding. It also writes palabraOriginal, so if a palabraOriginal
     * parameter is sent as well, whichever setter runs last wins.
     */
    public void setPalabraClave(String palabraClave) {
        Util util = new Util();

        this.palabraOriginal = palabraClave;
        palabraClave = util.reemplazar(palabraClave);
        // Splits on runs of whitespace. If the converted text starts with a blank, the first token
        // is empty, e.g. " agua fria" gives ["", "agua", "fria"]; trailing blanks produce no
        // tokens.
        this.palabrasClave = palabraClave.split("\\s+");

        try {
            this.palabraClave = palabraClave;
        } catch (Exception e) {
            System.out.println("Excepción: " + e);
        }
    }

    /**
     * Builds the in-stock catalogue for the "success" view. buscaDisponiblesSegob and
     * buscaFormulario repeat these steps and differ only in the result name, so any change to the
     * grouping must be made in all three.
     */
    public String buscaDisponibles() {

        PublicacionDAO pubDAO = new PublicacionDAO();
        // A fresh DTO and a zeroed counter ensure the groups and the count reflect only this call.
        disponibles = new DisponiblesDTO();
        cantClasificaciones = 0;
        try {
            // findDisponibles decides which publications count as in stock; this method only
            // groups them.
            publicaciones = pubDAO.findDisponibles();

            for (Publicacion publi : publicaciones) {
                // One Clasif per publication, carrying its stock, title and the image name of its
                // getArchivito file; a null anywhere in that chain throws and ends in the
                // RuntimeException handler.
                Clasif clasif = new Clasif();
                clasif.setCantidad(publi.getExistencias());
                clasif.setPublicacion(publi.getTituloPublicacion());
                clasif.setNombreImagen(publi.getArchivito().getImagen().getNombreImagen());

                // Categories are matched by description prefix and the first match wins; a
                // publication matching none of the six prefixes stays in publicaciones but joins
                // no group. Example: "Riesgos Geológicos", "Riesgos Geológicos" and "Prevención"
                // give geo two entries and prev one, and cantClasificaciones ends at 2.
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
            // Each flag was set only when its group got an entry, so this tally counts non-empty
            // groups.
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

            return "success";
        } catch (java.lang.RuntimeException e) {
            System.out.println("Error en la consulta: " + e);
            this.mensaje = e.getMessage();
            return "error";
        } catch (java.lang.Exception e) {
            System.out.println("Error en la consulta: " + e);
            this.mensaje = e.getMessage();
            return "error";
        }
    }

    /**
     * Checks the requester in usuario, then sends two mails sharing one folio and returns
     * "suscription". Name, phone and e-mail are required; when getViveDF() is 2, street, city,
     * colonia and postal code are required too, while estado and both surnames stay optional. A
     * null or empty required field returns "error" and no mail is sent.
     */
    public String suscription() {
        try {
            this.mensaje = "";
            OperacionesMail operaciones = new OperacionesMail();
            // The folio is requested before validation, so one is obtained even for a request that
            // is then rejected.
            String folio = operaciones.getFolio();

            if (this.usuario.getCorreoElectronico() == null || this.usuario.getCorreoElectronico().equals("")
                    || this.usuario.getTelefono() == null || this.usuario.getTelefono().equals("")
                    || this.usuario.getNombre() == null || this.usuario.getNombre().equals("")) {
                this.mensaje = "Uno o más campos obligatorios son inválidos";
                return "error";
            } else {
                this.usuario.setNombre(this.usuario.getNombre());
                if (this.usuario.getPrimerapellido() != null && !this.usuario.getPrimerapellido().equals("")) {
                    this.usuario.setPrimerapellido(this.usuario.getPrimerapellido());
                }
                if (this.usuario.getSegundoapellido() != null && !this.usuario.getSegundoapellido().equals("")) {
                    this.usuario.setSegundoapellido(this.usuario.getSegundoapellido());
                }
                this.usuario.setTelefono(this.usuario.getTelefono());
                this.usuario.setCorreoElectronico(this.usuario.getCorreoElectronico());
                if (this.usuario.getViveDF() == 2) {
                    if (this.usuario.getCalleNumero() == null || this.usuario.getCalleNumero().equals("")
                            || this.usuario.getCiudad() == null || this.usuario.getCiudad().equals("")
                            || this.usuario.getColonia() == null || this.usuario.getColonia().equals("")
                            || this.usuario.getCodigoPostal() == null || this.usuario.getCodigoPostal().equals("")) {
                        this.mensaje = "Uno o más campos obligatorios son inválidos";
                        return "error";
                    } else {
                        this.usuario.setCalleNumero(this.usuario.getCalleNumero());
                        this.usuario.setCiudad(this.usuario.getCiudad());
                        this.usuario.setColonia(this.usuario.getColonia());
                        this.usuario.setCodigoPostal(this.usuario.getCodigoPostal());
                        this.usuario.setEstado(this.usuario.getEstado());
                    }
                }
            }

            // Both mails get the same folio and the disponibles this action holds, the user's mail
            // first; if the second send throws, the first has already gone out and "error" is
            // still returned.
            operaciones.enviaMailUsuario(this.disponibles, this.usuario, folio);
            operaciones.enviaMailFuncionario(this.disponibles, this.usuario, folio);

            // mensaje is overwritten here only after both sends return without throwing.
            this.mensaje = "Tu solicitud de publicaciones fue realizada con éxito. En breve recibirás un correo de confirmación.";
            return "suscription";

        } catch (java.lang.RuntimeException e) {

            // The exception message is appended to the text shown to the user; a message-less
            // exception appends "null" through string concatenation.
            Logger.getLogger(BuscaAction.class.getName()).log(Level.SEVERE, null, e);
            System.out.println("Error en la suscripcion" + e.getMessage());
            this.setMensaje("Tu solicitud no ha podido procesarse en este momento " + e.getMessage());
            return "error";
        } catch (Exception ex) {
            Logger.getLogger(BuscaAction.class.getName()).log(Level.SEVERE, null, ex);
            System.out.println("Error en la suscripcion" + ex.getMessage());
            this.setMensaje("Tu solicitud no ha podido procesarse en este momento " + ex.getMessage());
            return "error";

        }
    }

    /**
     * Same grouping as buscaDisponibles, returning "disponiblesSegob".
     */
    public String buscaDisponiblesSegob() {

        PublicacionDAO pubDAO = new PublicacionDAO();
        disponibles = new DisponiblesDTO();
        cantClasificaciones = 0;
        try {

            publicaciones = pubDAO.findDisponibles();

            for (Publicacion publi : publicaciones) {
                Clasif clasif = new Clasif();
                clasif.setCantidad(publi.getExistencias());
                clasif.setPublicacion(publi.getTituloPublicacion());
                clasif.setNombreImagen(publi.getArchivito().getImagen().getNombreImagen());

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

            return "disponiblesSegob";

        } catch (java.lang.RuntimeException e) {
            System.out.println("Error en la consulta: " + e);
            this.mensaje = e.getMessage();
            return "error";
        } catch (Exception ex) {
            System.out.println("Error en la consulta: " + ex);
            this.mensaje = ex.getMessage();
            return "error";
        }
    }

    /**
     * Third copy of the grouping, returning "formulario"; the groups it fills are what
     * getDisponibles exposes to that view.
     */
    public String buscaFormulario() {

        PublicacionDAO pubDAO = new PublicacionDAO();
        disponibles = new DisponiblesDTO();
        cantClasificaciones = 0;
        try {

            publicaciones = pubDAO.findDisponibles();

            for (Publicacion publi : publicaciones) {
                Clasif clasif = new Clasif();
                clasif.setCantidad(publi.getExistencias());
                clasif.setPublicacion(publi.getTituloPublicacion());
                clasif.setNombreImagen(publi.getArchivito().getImagen().getNombreImagen());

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
            return "formulario";
        } catch (java.lang.RuntimeException e) {
            System.out.println("Error en la consulta: " + e);
            this.mensaje = e.getMessage();
            return "error";
        } catch (Exception e) {
            System.out.println("Error en la consulta: " + e);
            this.mensaje = e.getMessage();
            return "error";
        }
    }

    /**
     * Counts the files per language and picks a column width. The four language counters are
     * reset to zero first. Idioma values are compared exactly, so case or accent
     * differences are not counted.
     */
    public void cuentaIdioma(Publicacion publica) {
        // Resetting first keeps repeated calls on the same publication from adding to earlier
        // counts.
        publica.setIdiomaEspaniol(0);
        publica.setIdiomaIngles(0);
        publica.setIdiomaJapones(0);
        publica.setIdiomaIndigena(0);
        // getArchivos is iterated as plain objects and each one is cast, so an element that is not
        // an Archivo throws ClassCastException.
        for (Object archiv : publica.getArchivos()) {
            Archivo archi = (Archivo) archiv;
            
            // Files whose idioma is null are skipped by every branch and counted nowhere.
            if (archi.getIdioma() != null && archi.getIdioma().equals("Español")) {
                publica.setIdiomaEspaniol(publica.getIdiomaEspaniol() + 1);
                
            } else if (archi.getIdioma() != null && archi.getIdioma().equals("Inglés")) {
                publica.setIdiomaIngles(publica.getIdiomaIngles() + 1);
            } else if (archi.getIdioma() != null && archi.getIdioma().equals("Japonés")) {
                publica.setIdiomaJapones(publica.getIdiomaJapones() + 1);
            }
            else if (archi.getIdioma() != null && archi.getIdioma().equals("Indigena")) {
                publica.setIdiomaIndigena(publica.getIdiomaIndigena() + 1);
            }
            
            
        }

        // Widths by case, first match wins: all four languages give 25%; Español, Inglés and
        // Japonés, or Español, Inglés and Indigena give 30%; Español with any one other gives 50%;
        // anything else gives 100%. Example: Español, Japonés and Indigena without Inglés miss the
        // three-language cases and match Español with Japonés, giving 50%; Inglés alone without
        // Español gives 100%.
        if (publica.getIdiomaEspaniol() > 0 && publica.getIdiomaIngles() > 0 && publica.getIdiomaJapones() > 0 && publica.getIdiomaIndigena() > 0) {
            publica.setTamaniotds("25%");
        } else if (publica.getIdiomaEspaniol() > 0 && publica.getIdiomaIngles() > 0 && publica.getIdiomaJapones() > 0) {
            
            publica.setTamaniotds("30%");
        } else if (publica.getIdiomaEspaniol() > 0 && publica.getIdiomaIngles() > 0 && publica.getIdiomaIndigena() > 0) {
            publica.setTamaniotds("30%");
        }else if (publica.getIdiomaEspaniol() > 0 && publica.getIdiomaIngles() > 0) {
            publica.setTamaniotds("50%");
        } else if (publica.getIdiomaEspaniol() > 0 && publica.getIdiomaJapones() > 0) {
            publica.setTamaniotds("50%");
        }else if (publica.getIdiomaEspaniol() > 0 && publica.getIdiomaIndigena() > 0) {
            publica.setTamaniotds("50%");
        }
        
        else {
            publica.setTamaniotds("100%");
        }
    }

    public void archivosDistintos(List<Archivo> lstArchivos) {
        List<String> lstnombredif = new ArrayList<>();
        for (Archivo archivitodistinct : lstArchivos) {

            lstnombredif.add(archivitodistinct.getNombreArchivo());
        }

        HashSet hs = new HashSet<>();
        hs.addAll(lstnombredif);
        lstnombredif.clear();
        lstnombredif.addAll(hs);

    }

    /**
     * Returns a readable size for the file whose path is Constantes.RUTAIMGSIZE joined directly to
     * the given name, so any separator must already be in one of the two; a missing file gives an
     * empty string.
     */
    public String fileSizer(String rutarchi) {
        String tamanio;
        File file = new File(Constantes.RUTAIMGSIZE + rutarchi);
        if (file.exists()) {
            double bytes = file.length();
            double kilobytes = (bytes / 1024);
            double megabytes = (kilobytes / 1024);
            // The switch to MB happens at 1000 KB, although the units are 1024-based. Examples:
            // 512000 bytes is 500 KB and gives "500 KB"; 1030000 bytes is about 1005.86 KB, or
            // 0.98 MB, and gives "0.98 MB"; 2097152 bytes gives "2 MB".
            if (kilobytes > 1000) {
                // The pattern keeps at most two decimals and drops trailing zeros; the decimal
                // separator follows the default locale.
                DecimalFormat df = new DecimalFormat("#.##");
                String value = df.format(megabytes);
                tamanio = value + " MB";
            } else {
                DecimalFormat df = new DecimalFormat("#.##");
                String value = df.format(kilobytes);
                tamanio = value + " KB";
            }

        } else {
            tamanio = "";
        }
        return tamanio;
    }

    public int getNumPublicaciones() {
        return numPublicaciones;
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

    public String getSubcategoria() {
        Util util = new Util();
        // Converts on every read, so a value that went through setSubcategoria, already converted
        // once, is converted again here.
        return util.reemplazarinverso(subcategoria);
    }

    public void setSubcategoria(String subcategoria) {
        Util util = new Util();
        // The raw value kept here is replaced the next time getSubcategoria2 is called.
        subcategoria2 = subcategoria;
        this.subcategoria = util.reemplazarinverso(subcategoria);
    }

    public String getCategoria() {
        return categoria;
    }

    public void setCategoria(String categoria) {
        Util util = new Util();
        categoria2 = categoria;
        // As with the subcategory, categoria2 gets the raw value and categoria the converted one;
        // getCategoria returns it without further conversion.
        this.categoria = util.reemplazarinverso(categoria);
    }

    public String getSubcategoria2() {
        Util util = new Util();
        // Recomputed from the stored subcategoria on each read, replacing whatever the setter
        // kept.
        subcategoria2 = util.reemplazar2(subcategoria);
        return subcategoria2;
    }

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
     * Only returns the result name; it clears no search state.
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

    public String getClasificacion() {
        return clasificacion;
    }

    public void setClasificacion(String clasificacion) {
        this.clasificacion = clasificacion;
    }

}
