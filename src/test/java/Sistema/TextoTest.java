/*
 * Checks how BuscaAction applies the text rules of Util, and how Comparador orders Archivo
 * objects. The keyword keeps its original text, while the searched form is lower case with no
 * accents, ñ or quotes. A subcategory given either with entities or with plain accents always ends
 * in the stored entity form.
 */
package Sistema;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import torveto.action.BuscaAction;
import torveto.entities.Archivo;

/**
 * Las reglas de texto de Util tal como las usa BuscaAction, y el orden de Comparador.
 */
public class TextoTest {

    @Test
    public void palabraClaveSeNormaliza() {
        BuscaAction accion = new BuscaAction();
        accion.setPalabraClave("Riesgos  Volcánicos \"Ñandú\"");
        assertEquals("Riesgos  Volcánicos \"Ñandú\"", accion.getPalabraOriginal());
        // The double space survives: only case, accents, ñ and quotes change.
        assertEquals("riesgos  volcanicos nandu", accion.getPalabraClave());
    }

    @Test
    public void subcategoriaSeDecodificaYVuelveASuFormaGuardada() {
        BuscaAction accion = new BuscaAction();
        accion.setSubcategoria("Prevenci&oacute;n &quot;A&ntilde;o&quot; &Aacute;rea");
        // getSubcategoria gives the decoded characters, while getSubcategoria2 gives the entity
        // form used in the query.
        assertEquals("Prevención \"Año\" Área", accion.getSubcategoria());
        assertEquals("Prevenci&oacute;n &quot;A&ntilde;o&quot; &Aacute;rea", accion.getSubcategoria2());
        // Escrita con acentos, la búsqueda recibe la misma forma guardada.
        accion.setSubcategoria("Prevención \"Año\" Área");
        assertEquals("Prevenci&oacute;n &quot;A&ntilde;o&quot; &Aacute;rea", accion.getSubcategoria2());
    }

    @Test
    public void comparadorOrdenaPorTextoDeIdEIdioma() {
        Archivo diez = new Archivo(10, null, "a.pdf", "Español");
        Archivo nueveIngles = new Archivo(9, null, "b.pdf", "Inglés");
        Archivo nueveEspaniol = new Archivo(9, null, "c.pdf", "Español");
        List<Archivo> archivos = new ArrayList<Archivo>(Arrays.asList(nueveIngles, nueveEspaniol, diez));
        // Ids are compared as text, so "10" sorts before "9". The two files with id 9 are then
        // ordered by language, with Español before Inglés.
        Collections.sort(archivos, new Comparador());
        assertArrayEquals(new Archivo[]{diez, nueveEspaniol, nueveIngles}, archivos.toArray());
    }
}
