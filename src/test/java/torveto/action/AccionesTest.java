/*
 * Runs each Struts action through its URL as mapped in struts.xml, with mock servlet objects.
 * Before each test the data is reset, and two subcategories and two classifications are saved
 * through Datos. Each test then stores publications and files, calls corre and reads the action's
 * properties. Together they cover paging in the three searches, the sections of available
 * publications, the error path of a publication with no file, and the plain forwarding actions.
 */
package torveto.action;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.Before;
import org.junit.Test;

import com.opensymphony.xwork2.ActionProxy;

import torveto.coneccion.Datos;
import torveto.dtos.Clasif;
import torveto.entities.Archivo;
import torveto.entities.Clasificacion;
import torveto.entities.Publicacion;
import torveto.entities.Subcategoria;

/**
 * Cada acción corrida por su URL a través de struts.xml, con renglones guardados por los DAOs.
 */
public class AccionesTest extends StrutsJUnit4TestCase<Object> {

    /**
     * Shared by all tests; limpia runs before each one so that every test starts from the same
     * saved rows.
     */
    private final Datos datos = new Datos();
    private Subcategoria volcanes;
    private Subcategoria preparacion;
    private Clasificacion libro;
    private Clasificacion infografia;

    @Before
    public void limpia() {
        datos.limpia();
        volcanes = datos.subcategoria("Volcanes", "Riesgos Geológicos");
        // Stored in entity form, the form subcategories are kept in, so a search has to reach that
        // form to match.
        preparacion = datos.subcategoria("Preparaci&oacute;n", "Serie especial");
        libro = datos.clasificacion(1);
        // Classification 9 is the one that buscaClasificacion later reports as Infografía.
        infografia = datos.clasificacion(9);
    }

    /** Corre la URL con los parámetros dados; comprueba el resultado y la página a la que va. */
    private Object corre(String url, String resultado, String pagina, String... parametros) throws Exception {
        // Gives a fresh request and response, so parameters from an earlier call in the same test
        // do not carry over.
        initServletMockObjects();
        // parametros holds name-value pairs. An odd count would read past the end of the array.
        for (int i = 0; i < parametros.length; i += 2) {
            request.setParameter(parametros[i], parametros[i + 1]);
        }
        ActionProxy proxy = getActionProxy(url);
        assertEquals(resultado, proxy.execute());
        // Redirecting results have no forwarded URL, so their callers pass null as pagina.
        assertEquals(pagina, response.getForwardedUrl());
        return proxy.getAction();
    }

    private static List<String> titulosClasif(List<Clasif> filas) {
        List<String> titulos = new ArrayList<String>();
        for (Clasif fila : filas) {
            titulos.add(fila.getPublicacion());
        }
        return titulos;
    }

    @Test
    public void buscaPalabraClaveSegundaPagina() throws Exception {
        // Seven matches at five rows per page give (7+5-1)/5 = 2 pages. Page 2 starts at row
        // (2-1)*5 = 5, which leaves two rows. That these are Sismo 2 and Sismo 1 shows the list
        // runs in reverse of the order the rows were saved.
        for (int i = 1; i <= 7; i++) {
            Publicacion publicacion = datos.publicacion("Sismo " + i, "sismo", volcanes, libro, 10);
            datos.archivo(publicacion, "Inglés", "s" + i + "en.jpg");
            datos.archivo(publicacion, "Español", "s" + i + ".jpg");
        }

        BuscaAction accion = (BuscaAction) corre("/buscaPalabraClave.action", "sPalabrasClave", "/WEB-INF/jsp/resultados.jsp",
                "palabraClave", "Sismos", "pagination.page", "2");
        // The keyword as typed, capital letter included, is also exposed as the subcategory.
        assertEquals("Sismos", accion.getSubcategoria());
        assertEquals("buscaPalabraClave", accion.getTipoBusqueda());
        assertEquals(2, accion.getPagination().getPages());
        assertEquals(2, accion.getNumPublicaciones());
        assertEquals(List.of("Sismo 2", "Sismo 1"), Datos.titulos(accion.getLstPublicacion()));
        List<Archivo> archivos = accion.getLstPublicacion().get(0).getArchivosOrdenados();
        assertEquals(2, archivos.size());
        // A file with no stored image size reads as an empty string, not null.
        assertEquals("", archivos.get(0).getImagen().getTamanioImagen());

        accion.cuentaIdioma(accion.getLstPublicacion().get(0));
        // The publication has two files, one per language, and for that case the cell width comes
        // out as 50%.
        assertEquals("50%", accion.getLstPublicacion().get(0).getTamaniotds());
    }

    @Test
    public void buscaSubcategoriaSegundaPagina() throws Exception {
        for (int i = 1; i <= 6; i++) {
            datos.archivo(datos.publicacion("Plan " + i, "plan", preparacion, libro, 10), "Español", "p" + i + ".jpg");
        }
        // Lava belongs to another subcategory, so it must not count toward the pages.
        datos.archivo(datos.publicacion("Lava", "lava", volcanes, libro, 10), "Español", "l.jpg");

        BuscaAction accion = (BuscaAction) corre("/buscaSubcategoria.action", "sPalabrasClave", "/WEB-INF/jsp/resultados.jsp",
                "palabraClave", "Preparaci&oacute;n", "subcategoria", "Preparaci&oacute;n", "pagination.page", "2");
        assertEquals("Preparación", accion.getSubcategoria());
        // The parameter came in entity form. It is shown decoded and kept encoded for the query.
        assertEquals("Preparaci&oacute;n", accion.getSubcategoria2());
        assertEquals("buscaSubcategoria", accion.getTipoBusqueda());
        // Six plans leave one row on page 2, the first plan saved.
        assertEquals(List.of("Plan 1"), Datos.titulos(accion.getLstPublicacion()));
    }

    @Test
    public void buscaClasificacionSegundaPagina() throws Exception {
        for (int i = 1; i <= 6; i++) {
            datos.archivo(datos.publicacion("Cartel " + i, "cartel", volcanes, infografia, 10), "Español", "c" + i + ".jpg");
        }
        // Libro has classification 1, so only the six posters count, and page 2 holds one of them.
        datos.archivo(datos.publicacion("Libro", "libro", volcanes, libro, 10), "Español", "l.jpg");

        BuscaAction accion = (BuscaAction) corre("/buscaClasificacion.action", "sPalabrasClave", "/WEB-INF/jsp/resultados.jsp",
                "pagination.page", "2");
        assertEquals("Infografía", accion.getClasificacion());
        assertEquals("buscaClasificacion", accion.getTipoBusqueda());
        assertEquals(List.of("Cartel 1"), Datos.titulos(accion.getLstPublicacion()));
        // Page 2 has a row, so the list is not reported as empty.
        assertEquals(false, accion.isListaVacia());
    }

    @Test
    public void disponiblesPorSeccion() throws Exception {
        // Stock 300 keeps Lava in, while 299 leaves Agotado out. The category name picks the
        // section, so the row whose category matches no section appears in none.
        datos.archivo(datos.publicacion("Volcán", "v", volcanes, libro, 500), "Español", "v.jpg");
        datos.archivo(datos.publicacion("Lava", "l", volcanes, libro, 300), "Español", "l.jpg");
        datos.archivo(datos.publicacion("Plan", "p", preparacion, libro, 1000), "Español", "p.jpg");
        datos.archivo(datos.publicacion("Agotado", "a", volcanes, libro, 299), "Español", "a.jpg");
        datos.archivo(datos.publicacion("Sin sección", "s", datos.subcategoria("Otra", "Otra categoría"), libro, 900), "Español", "s.jpg");
        datos.archivo(datos.publicacion("Lluvias", "l", datos.subcategoria("Lluvias", "Riesgos Hidrometeorológicos"), libro, 302), "Español", "ll.jpg");

        BuscaIndexAction inicio = (BuscaIndexAction) corre("/index.action", "success", "/WEB-INF/jsp/index.jsp");
        assertEquals(3, inicio.getCantClasificaciones());
        // 302 ejemplares dan tres opciones, y la lista no crece al leerla otra vez.
        Clasif lluvias = inicio.getDisponibles().getHid().get(0);
        assertEquals(List.of(1, 2, 3), lluvias.getLista());
        assertEquals(List.of(1, 2, 3), lluvias.getLista());
        List<String> geologicos = titulosClasif(inicio.getDisponibles().getGeo());
        // The action does not fix the order of the geological rows, so the titles are sorted
        // before comparing.
        geologicos.sort(null);
        assertEquals(List.of("Lava", "Volcán"), geologicos);
        assertEquals(List.of("Plan"), titulosClasif(inicio.getDisponibles().getEsp()));
        // Each section row carries the image file name of its publication.
        assertEquals("p.jpg", inicio.getDisponibles().getEsp().get(0).getNombreImagen());

        String[][] acciones = {{"/buscaDisponibles.action", "success", "disponibles"},
            {"/buscaDisponiblesSegob.action", "disponiblesSegob", "disponibles"},
            {"/buscaFormulario.action", "formulario", "formulario"}};
        // These three URLs load the available publications in the same way and differ only in
        // result name and target page.
        for (String[] url : acciones) {
            BuscaAction accion = (BuscaAction) corre(url[0], url[1], "/WEB-INF/jsp/" + url[2] + ".jsp");
            assertEquals(3, accion.getCantClasificaciones());
            assertEquals(List.of("Plan"), titulosClasif(accion.getDisponibles().getEsp()));
            // Only the first option of the second geological row is compared, since that value
            // does not depend on which row sorts second.
            assertEquals(List.of(1), accion.getDisponibles().getGeo().get(1).getLista().subList(0, 1));
        }
    }

    @Test
    public void disponibleSinArchivoTerminaEnError() throws Exception {
        // A publication with stock but no file makes the action read the first element of an empty
        // list. The action reports the exception's text through mensaje.jsp instead of throwing.
        datos.publicacion("Sin archivo", "s", volcanes, libro, 500);

        BuscaIndexAction inicio = (BuscaIndexAction) corre("/index.action", "error", "/WEB-INF/jsp/mensaje.jsp");
        assertEquals("Index 0 out of bounds for length 0", inicio.getMensaje());
    }

    @Test
    public void lenguasYNuevaBusqueda() throws Exception {
        corre("/lenguas.action", "lenguas", "/WEB-INF/jsp/lenguas.jsp");

        // nuevaBusqueda redirects instead of forwarding, so the redirect target is checked.
        corre("/nuevaBusqueda.action", "nuevaBusqueda", null);
        assertEquals("/index.action", response.getRedirectedUrl());
    }
}
