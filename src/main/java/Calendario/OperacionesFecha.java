package Calendario;

import torveto.mail.FechaVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.StringTokenizer;

/**
 *
 * Clase que ofrece algunos metodos enfocados a trabajar la fecha
 *
 */
public class OperacionesFecha{

    public OperacionesFecha() {
    }
    /**
     * Obtiene la fecha pasada en una cadena a tipo VO
     * @param asFecha fecha con formato yyyy/MM/dd o yyyy-MM-dd
     * @return objeto con anio, mes y dia
     */
    public static FechaVO getFechaInt( String asFecha )
    {
        // Accepts "yyyy/MM/dd" or "yyyy-MM-dd". A dashed date is one token under "/", so parseInt
        // fails and the catch retries with "-". Fewer than three parts raises
        // NoSuchElementException, which is not caught.
        FechaVO fechaVO = new FechaVO();
        StringTokenizer cadS;
        try{
            cadS = new StringTokenizer(asFecha, "/");
            while (cadS.hasMoreTokens()) {
                fechaVO.setAnnio(Integer.parseInt(cadS.nextToken()));
                fechaVO.setMes(Integer.parseInt(cadS.nextToken()));
                fechaVO.setDia(Integer.parseInt(cadS.nextToken()));
            }
        }catch( NumberFormatException ex ){
            cadS = new StringTokenizer(asFecha, "-");
            while (cadS.hasMoreTokens()) {
                fechaVO.setAnnio(Integer.parseInt(cadS.nextToken()));
                fechaVO.setMes(Integer.parseInt(cadS.nextToken()));
                fechaVO.setDia(Integer.parseInt(cadS.nextToken()));
            }
        }
        return fechaVO;
    }
    
    /**
     * Avanza la fecha al dia siguiente
     * @param aFecha
     */
    public static void getNextDay( Calendar aFecha) 
    {
        // Calendar is lenient by default, so day+1 rolls over months and years, e.g. 2015/12/31
        // becomes 2016/01/01. This changes the caller's object.
        aFecha.set(aFecha.get(Calendar.YEAR), aFecha.get(Calendar.MONTH),aFecha.get(Calendar.DAY_OF_MONTH)+1);
    }
    
    /**
     * Obtiene String estandar de un objeto calendar
     * @param aFecha
     * @return fecha con formato yyyy/MM/dd
     */
    public static String getStringCalendar( Calendar aFecha) throws ParseException {
        String cadenaFecha = "";
        SimpleDateFormat formato = new SimpleDateFormat("yyyy/MM/dd");
        java.util.Date ldate = null;
        // Calendar months are zero-based, hence +1. The parse and format round trip pads fields to
        // two digits, e.g. 2015/3/5 becomes "2015/03/05". The holiday lookup depends on that exact
        // padded form.
        ldate = formato.parse( (String.valueOf(aFecha.get(Calendar.YEAR))).concat("/").
            concat(String.valueOf((aFecha.get(Calendar.MONTH)+1))).concat("/").
            concat(String.valueOf(aFecha.get(Calendar.DAY_OF_MONTH))));
        cadenaFecha = formato.format(ldate);
        return cadenaFecha;
    }
    
    /**
     * Obtiene el primer dia habil a partir de una fecha, saltando fines de semana y dias festivos
     * @param asFechaIni
     * @return fecha habil con formato yyyy/MM/dd
     */
    public static String doDiaHabil(String asFechaIni) throws ParseException
    {        
        FechaVO aFechaIni = getFechaInt(asFechaIni);
        // Months in FechaVO are 1-12 and GregorianCalendar wants 0-11, hence -1.
        Calendar lFecha = new GregorianCalendar( aFechaIni.getAnnio(), aFechaIni.getMes() - 1, aFechaIni.getDia() );
        boolean lbIsWeekEnd = false;
        boolean lbIsFestivo = false; 
        // Each pass first moves a weekend date to Monday, then checks the possibly moved date for
        // a holiday and advances one day if so. It repeats until a pass changes nothing. Example:
        // Saturday 2015/11/14 goes to Monday 11/16, a listed holiday, and ends on 2015/11/17.
        do{
            lbIsWeekEnd = doDateNotWeekEnd( lFecha ); 
            lbIsFestivo = isDiaFestivo( lFecha );
            if( lbIsFestivo )
                getNextDay( lFecha );
        }while( lbIsWeekEnd || lbIsFestivo );
        return "" + getStringCalendar( lFecha );
    }
    
    /**
     * Si la fecha cae en fin de semana la mueve al lunes siguiente
     * @param aFecha
     * @return true si la fecha caia en fin de semana
     */
    public static boolean doDateNotWeekEnd( Calendar aFecha ) 
    {        
        // Both branches land on Monday: Sunday +1, Saturday +2. This changes the argument in
        // place, and doDiaHabil relies on that.
        int liNumDiaSem = aFecha.get(Calendar.DAY_OF_WEEK);
        boolean lbReturn = false;
        switch( liNumDiaSem ) {
        case Calendar.SUNDAY:
            //La fecha cae en domingo
            aFecha.set(aFecha.get(Calendar.YEAR), aFecha.get(Calendar.MONTH),aFecha.get(Calendar.DAY_OF_MONTH)+1);
            lbReturn = true;
            break;
        case Calendar.SATURDAY:
            //La fecha cae en Sabado
            aFecha.set(aFecha.get(Calendar.YEAR), aFecha.get(Calendar.MONTH),aFecha.get(Calendar.DAY_OF_MONTH)+2);
            lbReturn = true;
            break;
        default:
            // La fecha cae en dia entre semana
            lbReturn = false;
        }
        return lbReturn;
    }
    
    /**
     * Valida si una fecha cae en dia festivo
     * @param aFecha
     * @return true si la fecha es festiva
     */
    private static boolean isDiaFestivo( Calendar aFecha ) throws ParseException
    {
        String lsArgFecha = getStringCalendar( aFecha );
        boolean lbReturn = false;
        // Matching is by exact "yyyy/MM/dd" string. Any date outside this list is never a holiday.
        String[] lArrDiasFestivos = new String[]{"2014/11/17",
        "2014/12/25",
        "2015/01/01",
        "2015/02/02",
        "2015/03/16",
        "2015/04/02",
        "2015/04/03",
        "2015/04/05",
        "2015/05/01",
        "2015/09/16",
        "2015/11/16",
        "2015/12/25",
        "2016/01/01",
        "2016/02/01",
        "2016/03/21",
        "2016/03/24",
        "2016/03/25",
        "2016/05/01",
        "2016/09/16",
        "2016/11/14",
        "2016/12/25",
        "2017/01/01",
        "2017/02/06",
        "2017/03/20",
        "2017/04/13",
        "2017/04/14",
        "2017/05/01",
        "2017/09/16",
        "2017/11/20",
        "2017/12/25",
        "2018/01/01",
        "2018/02/05",
        "2018/03/19",
        "2018/03/29",
        "2018/03/30",
        "2018/05/01",
        "2018/09/16",
        "2018/11/19",
        "2018/12/25",
        "2019/01/01",
        "2019/02/04",
        "2019/03/18",
        "2019/04/18",
        "2019/04/19",
        "2019/05/01",
        "2019/09/16",
        "2019/11/18",
        "2019/12/25",
        "2020/01/01",
        "2020/02/03",
        "2020/03/16",
        "2020/04/09",
        "2020/04/10",
        "2020/05/01",
        "2020/09/16",
        "2020/11/16",
        "2020/12/25"};
        
        for( int i = 0; i < lArrDiasFestivos.length; i ++ ){
            if(lsArgFecha.compareTo( lArrDiasFestivos[i] ) == 0)
                lbReturn = true;
        }
        return lbReturn;
    }
    
    /**
     * Obtiene si una fecha es festiva o cae en fin de semana
     * @param asFechaIni
     * @return true si la fecha no es habil
     */
    public static boolean isDiaFestivo(String asFechaIni) throws ParseException
    {        
        // Returns true for a listed holiday or a Saturday/Sunday. Unlike doDiaHabil, it never
        // moves the date, because isDateWeekEnd only reads it.
        FechaVO aFechaIni = getFechaInt(asFechaIni);
        Calendar lFecha = new GregorianCalendar( aFechaIni.getAnnio(), aFechaIni.getMes() - 1, aFechaIni.getDia() );
        boolean lbNoHabil = false;
        lbNoHabil = isDiaFestivo( lFecha ); 
        if(lbNoHabil == true)
            return lbNoHabil;
        lbNoHabil = isDateWeekEnd( lFecha ); 
        return lbNoHabil;
    }
    
    /**
     * Valida si una fecha cae en fin de semana
     * @param aFecha
     * @return true si la fecha cae en sabado o domingo
     */
    public static boolean isDateWeekEnd( Calendar aFecha ) 
    {        
        int liNumDiaSem = aFecha.get(Calendar.DAY_OF_WEEK);
        boolean lbReturn = false;
        switch( liNumDiaSem ) {
            case Calendar.SUNDAY:
                //La fecha cae en domingo
                lbReturn = true;
                break;
            case Calendar.SATURDAY:
                //La fecha cae en Sabado
                lbReturn = true;
                break;
            default:
                // La fecha cae en dia entre semana
                lbReturn = false;
        }
        return lbReturn;
    }
    
    /**
     * Same dual-separator parsing as getFechaInt, but it reorders to day/month/year without
     * padding, e.g. "2015/03/05" gives "5/3/2015". An empty string gives "0/0/0".
     */
    public static String fechaVN( String asFecha )
    {
        int dia = 0;
        int mes = 0;
        int annio = 0;
        StringTokenizer cadS;
        try{
            cadS = new StringTokenizer(asFecha, "/");
            while (cadS.hasMoreTokens()) {
                annio = Integer.parseInt(cadS.nextToken());
                mes = Integer.parseInt(cadS.nextToken());
                dia = Integer.parseInt(cadS.nextToken());
            }
        }catch( NumberFormatException ex ){
            cadS = new StringTokenizer(asFecha, "-");
            while (cadS.hasMoreTokens()) {
                annio = Integer.parseInt(cadS.nextToken());
                mes = Integer.parseInt(cadS.nextToken());
                dia = Integer.parseInt(cadS.nextToken());
            }
        }
        return "" + dia + "/" + mes + "/" + annio;
    }
}
