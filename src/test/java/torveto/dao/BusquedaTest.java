/*
 * Integration tests for the search queries of PublicacionDAO: keyword, subcategory, classification
 * and stock. Before each test the tables are emptied and two subcategories, each in its own
 * category, are saved with classifications 1 and 9. Each test then saves a few publications and
 * checks counts and titles. Keyword searches go through titulos, which normalizes the typed text,
 * checks the match count, and only then asks for one page of five.
 */
package torveto.dao;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

import Sistema.Util;

import torveto.coneccion.Datos;
import torveto.entities.Clasificacion;
import torveto.entities.Publicacion;
import torveto.entities.Subcategoria;
import torveto.pagination.Pagination;

/**
 * Las búsquedas de PublicacionDAO tal como las llama BuscaAction, contra MariaDB.
 */
public class BusquedaTest {

    private final Datos datos = new Datos();
    private final PublicacionDAO dao = new PublicacionDAO();
    private Subcategoria volcanes;
    private Subcategoria tsunamis;
    private Clasificacion libro;
    private Clasificacion infografia;

    /**
     * Emptying first keeps rows and counts from earlier tests out of each test.
     */
    @Before
    public void limpia() {
        datos.limpia();
        volcanes = datos.subcategoria("Volcanes", "Riesgos Geológicos");
        tsunamis = datos.subcategoria("Tsunamis en costas", "Riesgos Hidrometeorológicos");
        libro = datos.clasificacion(1);
        infografia = datos.clasificacion(9);
    }

    /** Lo que BuscaAction hace con el texto tecleado antes de llamar al DAO. */
    private List<String> titulos(String tecleado, int pagina, int total) {
        // The query gets three forms of the input: the normalized text, its whitespace-separated
        // words, and the raw typed text.
        String palabraClave = new Util().reemplazar(tecleado);
        String[] palabrasClave = palabraClave.split("\\s+");
        // Five per page, numbered from 1, so page 2 holds results 6 and 7.
        Pagination pagination = new Pagination(5, pagina);
        int numero = dao.getNumPublicacionesPC(palabraClave, palabrasClave, tecleado);
        assertEquals(total, numero);
        // The pagination gets the asserted total before the page is fetched with it.
        pagination.setProperties(numero);
        return Datos.titulos(dao.findPorPalabraClave(palabraClave, pagination, palabrasClave, tecleado));
    }

    @Test
    public void palabraClaveIgnoraMayusculasAcentosPluralesYRelleno() {
        datos.publicacion("Volcán", "riesgo volcánico, ceniza", volcanes, libro, 10);
        datos.publicacion("Guía", "guía del volcán y el sismo", volcanes, libro, 10);
        datos.publicacion("Otro", "inundación", volcanes, libro, 10);

        // "Riesgos Volcánicos" matches only the keywords "riesgo volcánico", despite the capitals,
        // the plural and the accents. The second search drops the filler words "de los y del" and
        // finds only "Guía". "Otro" never matches.
        assertEquals(List.of("Volcán"), titulos("Riesgos Volcánicos", 1, 1));
        assertEquals(List.of("Guía"), titulos("Guía de los Volcanes y del Sismo", 1, 1));
    }

    @Test
    public void palabraClaveEncuentraLaSubcategoria() {
        datos.publicacion("Ola", "marea", tsunamis, libro, 10);
        datos.publicacion("Lava", "lava", volcanes, libro, 10);

        // "Ola" has only "marea" as keywords, so it is found through its subcategory "Tsunamis en
        // costas". The next search expects "Lava", the later-saved row, before "Ola".
        assertEquals(List.of("Ola"), titulos("Tsunamis", 1, 1));
        // Una sola "s" se busca tal cual.
        assertEquals(List.of("Lava", "Ola"), titulos("s", 1, 2));
    }

    @Test
    public void palabraClavePaginaDeCincoEnCincoLasMasNuevasPrimero() {
        // Seven matching publications plus one, "Lava", that must never match "sismos".
        for (int i = 1; i <= 7; i++) {
            datos.publicacion("Sismo " + i, "sismo", volcanes, libro, 10);
        }
        datos.publicacion("Lava", "lava", volcanes, libro, 10);

        // Seven matches, newest first: page 1 is Sismo 7 to 3 and page 2 the remaining 2 and 1.
        assertEquals(List.of("Sismo 7", "Sismo 6", "Sismo 5", "Sismo 4", "Sismo 3"), titulos("sismos", 1, 7));
        assertEquals(List.of("Sismo 2", "Sismo 1"), titulos("sismos", 2, 7));
    }

    @Test
    public void subcategoriaYClasificacionConSusCuentas() {
        datos.publicacion("Ola", "marea", tsunamis, libro, 10);
        datos.publicacion("Lava", "lava", volcanes, libro, 10);
        datos.publicacion("Cartel", "lava", volcanes, infografia, 10);

        // The subcategory name goes through the same normalization as typed keywords. "Cartel"
        // comes before "Lava" because it was saved later.
        String palabraClave = new Util().reemplazar("Volcanes");
        assertEquals(2, dao.getNumPublicacionesSC(palabraClave));
        assertEquals(List.of("Cartel", "Lava"), Datos.titulos(dao.findPorSubcategoria(palabraClave, new Pagination(5, 1))));

        // Classification search takes the numeric id: only "Cartel" has 9.
        assertEquals(1, dao.getNumPublicacionesC(9));
        List infografias = dao.findPorClasificacion(9, new Pagination(5, 1));
        assertEquals(List.of("Cartel"), Datos.titulos(infografias));
        // Datos never sets this flag, yet it is true for the row with classification 9.
        assertEquals(true, ((Publicacion) infografias.get(0)).isEsInfoCartel());
    }

    @Test
    public void disponiblesDesdeTrescientasExistencias() {
        // The boundary is inclusive: 299 is left out and 300 counts. "Muchas" sits in another
        // subcategory, so stock alone decides.
        datos.publicacion("Pocas", "a", volcanes, libro, 299);
        datos.publicacion("Justas", "b", volcanes, libro, 300);
        datos.publicacion("Muchas", "c", tsunamis, libro, 1000);

        List<String> disponibles = Datos.titulos(dao.findDisponibles());
        // Sorting makes the check independent of the query's row order.
        disponibles.sort(null);
        assertEquals(List.of("Justas", "Muchas"), disponibles);
    }
}
