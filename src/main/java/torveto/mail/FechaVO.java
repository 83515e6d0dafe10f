/*
 * Mutable holder for a day, month and year stored as ints. The constructor and fechaVN fill the
 * fields by splitting a string on "/", and if a token fails to parse they start over splitting on
 * "-". toStringYYYYMMDD formats the current fields and checks them strictly as a calendar date.
 */
package torveto.mail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.StringTokenizer;

public class FechaVO {

    private static final long serialVersionUID = 1L;
    private int dia;
    private int mes;
    private int annio;

    public int getAnnio(){
		return annio;
	}

    public void setAnnio(int annio){
        this.annio=annio;
    }

    public int getDia(){
		return dia;
	}

    public void setDia(int dia){
        this.dia=dia;
    }

    public int getMes(){
		return mes;
	}

    public void setMes(int mes){
        this.mes=mes;
    }

    public FechaVO(){
    }

    /**
     * Recibe una fecha tipo String yyyy/MM/dd o yyyy-MM-dd y llena con ella los atributos del objeto
     */
    public FechaVO( String asFecha) {
        try {
            // For "2015-03-07" the "/" split gives one token, and parseInt fails on it, so the
            // catch block reparses the string on "-". Fewer than three tokens throw
            // NoSuchElementException, which nothing here catches. With six tokens the loop runs
            // twice and the last three win.
            StringTokenizer cadS = new StringTokenizer(asFecha,"/");
			while (cadS.hasMoreTokens())
			{
				this.annio = Integer.parseInt(cadS.nextToken());
				this.mes = Integer.parseInt(cadS.nextToken());
				this.dia = Integer.parseInt(cadS.nextToken());
			}
        }
        catch(NumberFormatException ex)
		{
            StringTokenizer cadS = new StringTokenizer(asFecha,"-");
			while (cadS.hasMoreTokens())
			{
				this.annio = Integer.parseInt(cadS.nextToken());
				this.mes = Integer.parseInt(cadS.nextToken());
				this.dia = Integer.parseInt(cadS.nextToken());
			}
        }
    }

    /**
     * Recibe una fecha tipo String DD/MM/YYYY o DD-MM-YYYY, llena los atributos y la retorna en formato D/M/YYYY
     */
    public String fechaVN( String asFecha ){
        try {
            StringTokenizer cadS = new StringTokenizer(asFecha,"/");
			while (cadS.hasMoreTokens())
			{
				this.dia = Integer.parseInt(cadS.nextToken());
				this.mes = Integer.parseInt(cadS.nextToken());
				this.annio = Integer.parseInt(cadS.nextToken());
			}
        }
        catch(NumberFormatException ex)
		{
            StringTokenizer cadS = new StringTokenizer(asFecha,"-");
			while (cadS.hasMoreTokens())
			{
				this.dia = Integer.parseInt(cadS.nextToken());
				this.mes = Integer.parseInt(cadS.nextToken());
				this.annio = Integer.parseInt(cadS.nextToken());
			}
        }
        // The fields are not padded. Example: "07-03-2015" returns "7/3/2015".
        return this.dia+"/"+this.mes+"/"+this.annio;
    }

	/**
	* Regresa yyyy/MM/dd
	*/
	public String toStringYYYYMMDD(){
		String cadenaFecha = "";
		try{
			SimpleDateFormat formato = new SimpleDateFormat("yyyy/MM/dd");
			// Non-lenient parsing rejects impossible dates such as month 2 with day 31, or the
			// all-zero fields of a new FechaVO(). The exception's message is printed and an empty
			// string is returned.
			formato.setLenient(false);
			Date ldate = formato.parse(this.getAnnio() + "/" + this.getMes() + "/" + this.getDia());
			// Parsing and then formatting pads the fields. Example: 2015, 3, 7 gives "2015/03/07".
			cadenaFecha = formato.format(ldate);
		} catch(Exception es) { System.out.println(es.getMessage());  };
		return cadenaFecha;
	}
}
