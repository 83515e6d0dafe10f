package Calendario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import torveto.mail.FechaFormatter;
import torveto.mail.FechaVO;

/**
 * Reglas de fechas en las que descansan los correos de solicitud.
 */
public class FechasTest {

    @Test
    public void diaHabilSaltaFinDeSemanaYFestivos() throws Exception {
        // Un día hábil se queda como está.
        assertEquals("2015/11/18", OperacionesFecha.doDiaHabil("2015/11/18"));
        // Domingo pasa al lunes, y acepta el guion como separador.
        assertEquals("2015/03/09", OperacionesFecha.doDiaHabil("2015-03-08"));
        // Sábado pasa al lunes 16, festivo, y termina el martes.
        assertEquals("2015/11/17", OperacionesFecha.doDiaHabil("2015/11/14"));
        // Viernes festivo pasa al sábado y de ahí al lunes.
        assertEquals("2015/12/28", OperacionesFecha.doDiaHabil("2015/12/25"));
    }

    @Test
    public void diaFestivoIncluyeFinesDeSemana() throws Exception {
        // Friday the 16th is a holiday, and Saturday the 17th and Sunday the 18th count because
        // weekends do. Monday the 19th does not.
        assertTrue(OperacionesFecha.isDiaFestivo("2016/09/16"));
        assertTrue(OperacionesFecha.isDiaFestivo("2016/09/17"));
        assertTrue(OperacionesFecha.isDiaFestivo("2016-09-18"));
        assertFalse(OperacionesFecha.isDiaFestivo("2016/09/19"));
    }

    @Test
    public void fechaVNQuitaCerosConAmbosSeparadores() {
        // OperacionesFecha takes the year first and FechaVO takes the day first. Both drop leading
        // zeros and accept either separator.
        assertEquals("5/3/2015", OperacionesFecha.fechaVN("2015/03/05"));
        assertEquals("5/3/2015", OperacionesFecha.fechaVN("2015-03-05"));
        assertEquals("5/3/2020", new FechaVO().fechaVN("05-03-2020"));
        assertEquals("5/3/2020", new FechaVO().fechaVN("05/03/2020"));
    }

    @Test
    public void fechaVOLeeAmbosSeparadores() {
        FechaVO diagonal = new FechaVO("2015/03/05");
        FechaVO guion = new FechaVO("2015-03-05");
        // The dash form is printed with slashes as well.
        assertEquals("2015/03/05", diagonal.toStringYYYYMMDD());
        assertEquals("2015/03/05", guion.toStringYYYYMMDD());
    }

    @Test
    public void fechaFormatterConvierte() {
        // The YY form keeps only the last two digits of the year. The DDMMYYYY inputs here use
        // slashes, and the YYYYMMDD inputs use dashes.
        assertEquals("150305", FechaFormatter.getYYYYMMDDtoYYMMDD("2015-03-05"));
        assertEquals("05/03/2015", FechaFormatter.getYYYYMMDDtoDDMMYYYY("2015-03-05"));
        assertEquals("150305", FechaFormatter.getDDMMYYYYtoYYMMDD("05/03/2015"));
        assertEquals("2015-03-05", FechaFormatter.getDDMMYYYYtoYYYYMMDD("05/03/2015"));
    }
}
