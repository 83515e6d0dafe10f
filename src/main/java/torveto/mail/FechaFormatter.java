/*
 * Static helpers that rewrite date strings between year-first and day-first layouts, pull out the
 * day, month or year as ints, spell out a date with Spanish month names, and build a Date. Every
 * string helper reads fixed character positions, so inputs must be at least 10 characters long
 * with one separator character between fields. Non-digit text in a field throws
 * NumberFormatException, and a shorter string throws StringIndexOutOfBoundsException.
 */
package torveto.mail;

import java.util.Date;
import java.util.GregorianCalendar;

public class FechaFormatter {

        public static void main(String[] args){ }


    public static String getYYYYMMDDtoYYMMDD(String fechaYYYYMMDD){
        String formato = "";
        // Each field is parsed and then padded back to two digits. Example: "2015-03-07" reads
        // "15", "03", "07" and yields "150307".
        formato += (Integer.parseInt(fechaYYYYMMDD.substring(2,4)) < 10) ? "0" + Integer.parseInt(fechaYYYYMMDD.substring(2,4)) : ""+Integer.parseInt(fechaYYYYMMDD.substring(2,4));
        formato += (Integer.parseInt(fechaYYYYMMDD.substring(5,7)) < 10) ? "0" + Integer.parseInt(fechaYYYYMMDD.substring(5,7)) : ""+Integer.parseInt(fechaYYYYMMDD.substring(5,7));
        formato += (Integer.parseInt(fechaYYYYMMDD.substring(8,10)) < 10) ? "0" + Integer.parseInt(fechaYYYYMMDD.substring(8,10)) : ""+Integer.parseInt(fechaYYYYMMDD.substring(8,10));
        return formato;
    }

    public static String getYYYYMMDDtoDDMMYYYY(String fechaYYYYMMDD){
        String formato = "";
        // Example: "2015-03-07" becomes "07/03/2015". The year goes through parseInt, so a year
        // written "0999" comes out as "999".
        formato = (Integer.parseInt(fechaYYYYMMDD.substring(8,10)) < 10) ? "0" + Integer.parseInt(fechaYYYYMMDD.substring(8,10)) : ""+Integer.parseInt(fechaYYYYMMDD.substring(8,10));
        formato += "/";
        formato += (Integer.parseInt(fechaYYYYMMDD.substring(5,7)) < 10) ? "0" + Integer.parseInt(fechaYYYYMMDD.substring(5,7)) : ""+Integer.parseInt(fechaYYYYMMDD.substring(5,7));
        formato += "/";
        formato += Integer.parseInt(fechaYYYYMMDD.substring(0,4));
        return formato;
    }

    public static String getDDMMYYYYtoYYMMDD(String fechaDDMMYYYY){
        String formato = "";
        // Positions 8 to 9 of a DD/MM/YYYY string are the last two digits of the year. Example:
        // "07/03/2015" yields "15" + "03" + "07" = "150307".
        formato += (Integer.parseInt(fechaDDMMYYYY.substring(8,10)) < 10) ? "0" + Integer.parseInt(fechaDDMMYYYY.substring(8,10)) : ""+Integer.parseInt(fechaDDMMYYYY.substring(8,10));
        formato += (Integer.parseInt(fechaDDMMYYYY.substring(3,5)) < 10) ? "0" + Integer.parseInt(fechaDDMMYYYY.substring(3,5)) : ""+Integer.parseInt(fechaDDMMYYYY.substring(3,5));
        formato += (Integer.parseInt(fechaDDMMYYYY.substring(0,2)) < 10) ? "0" + Integer.parseInt(fechaDDMMYYYY.substring(0,2)) : ""+Integer.parseInt(fechaDDMMYYYY.substring(0,2));
        return formato;
    }

    public static String getDDMMYYYYtoYYYYMMDD(String fechaDDMMYYYY){
        String formato = "";
        // Example: "07/03/2015" becomes "2015-03-07".
        formato = Integer.parseInt(fechaDDMMYYYY.substring(6,10)) + "-";
        formato += (Integer.parseInt(fechaDDMMYYYY.substring(3,5)) < 10) ? "0" + Integer.parseInt(fechaDDMMYYYY.substring(3,5)) : Integer.parseInt(fechaDDMMYYYY.substring(3,5)) + "";
        formato += "-";
        formato += (Integer.parseInt(fechaDDMMYYYY.substring(0,2)) < 10) ? "0" + Integer.parseInt(fechaDDMMYYYY.substring(0,2)) : ""+Integer.parseInt(fechaDDMMYYYY.substring(0,2));
        return formato;
    }

  public static String getCompleta(String fechaDDMMYYYY){
        String formato="";
        // The day is not padded. Example: "07/03/2015" becomes "7 DE MARZO DE 2015". A month
        // outside 1 to 12 leaves an empty name between the two "DE".
        formato += ""+Integer.parseInt(fechaDDMMYYYY.substring(0,2));
        formato += " DE " + getNombreMes(Integer.parseInt(fechaDDMMYYYY.substring(3,5)))+" DE ";
        formato += fechaDDMMYYYY.substring(6,10);
        return formato;
    }



  public static String getYYYYMMDDtoDDMMYY(String fechaYYYYMMDD){
        String formato = "";
        // Copies the raw characters without parsing, so nothing is validated. Example:
        // "2015-03-07" becomes "070315".
        formato = fechaYYYYMMDD.substring(8,10);
        formato += fechaYYYYMMDD.substring(5,7);
        formato += fechaYYYYMMDD.substring(2,4);
        return formato;
    }

   /**
    * Maps 1 to 12 to upper-case Spanish month names. Any other number gives an empty string.
    */
   public static String getNombreMes(int nMes){
        String nombreMes ="";

        switch (nMes) {

       case 1:
        nombreMes="ENERO";
        break;

       case 2:
        nombreMes="FEBRERO";
        break;

       case 3:
         nombreMes="MARZO";
        break;

       case 4:
         nombreMes="ABRIL";
        break;

       case 5:
         nombreMes="MAYO";
        break;

       case 6:
         nombreMes="JUNIO";
        break;

       case 7:
         nombreMes="JULIO";
        break;

       case 8:
         nombreMes="AGOSTO";
        break;

       case 9:
         nombreMes="SEPTIEMBRE";
        break;

       case 10:
         nombreMes="OCTUBRE";
        break;

       case 11:
         nombreMes="NOVIEMBRE";
        break;

       case 12:
         nombreMes="DICIEMBRE";
        break;

       default:
          nombreMes="";
        break;

         }
        return nombreMes;
    }


    public static int getAnnioDeYYYYMMDD(String fechaYYYYMMDD){
        String formato = "";
        int annio = 0;
        formato = fechaYYYYMMDD.substring(0,4);
        annio = Integer.parseInt(formato);
        return annio;
    }


    public static int getMesDeYYYYMMDD(String fechaYYYYMMDD){
        String formato = "";
        int mes = 0;
        formato = fechaYYYYMMDD.substring(5,7);
        mes = Integer.parseInt(formato);
        return mes;
    }

    
    public static int getDiaDeYYYYMMDD(String fechaYYYYMMDD){
        String formato = "";
        int dia = 0;
        formato = fechaYYYYMMDD.substring(8,10);
        dia = Integer.parseInt(formato);
        return dia;
    }


    /**
     * Reads the month from the fourth and fifth characters.
     */
    public static int getMesDeDDMMYYYY(String fechaDDMMYYYY){
        String formato = "";
        int mes = 0;
        formato = fechaDDMMYYYY.substring(3,5);
        mes = Integer.parseInt(formato);
        return mes;
    }

    public static int getDiaDeDDMMYYYY(String fechaDDMMYYYY){
        String formato = "";
        int dia = 0;
        formato = fechaDDMMYYYY.substring(0,2);
        dia = Integer.parseInt(formato);
        return dia;
    }

    public static int getAnnioDeDDMMYYYY(String fechaDDMMYYYY){
        String formato = "";
        int annio = 0;
        formato = fechaDDMMYYYY.substring(6,10);
        annio = Integer.parseInt(formato);
        return annio;
    }


    /**
     * Keeps the last five digits of the current epoch milliseconds, so the value repeats every
     * 100000 ms. Example: a clock reading ending in ...12345 returns "12345".
     */
    public static String getTiempoMillis(){
        String tiempo = ""+System.currentTimeMillis();
        tiempo = tiempo.substring(tiempo.length()-5);
        return tiempo;
    }

    public static Date getFechaDate(int aAnnio, int aMes , int aDia){
        GregorianCalendar fecha = new GregorianCalendar();
        // Calendar months start at 0, hence aMes-1. set changes only the date fields, so the time
        // of day stays at the moment of creation. GregorianCalendar is lenient by default, so an
        // aMes of 13 rolls over to January of the next year.
        fecha.set(aAnnio, aMes-1 , aDia);
        return fecha.getTime();
    }
    

}
