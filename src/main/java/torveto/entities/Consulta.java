/*
 * Records click counts for one Archivo at a date; ConsultaDAO.save persists instances.
 */
package torveto.entities;

import java.io.Serializable;
import java.util.Date;

public class Consulta implements Serializable
{
    private static final long serialVersionUID = 1L;
   
    private int idConsulta;
    /**
     * Holds the Archivo object itself, not an int, so getIdArchivo returns the entity.
     */
    private Archivo idArchivo;
    /**
     * Integer rather than int, so it can be null, and unboxing a null value throws
     * NullPointerException.
     */
    private Integer numclick;
    /**
     * Date is mutable, and the constructor and setter store the caller's instance, so later
     * changes made to it alter this record.
     */
    private Date fecha;
     
     public Consulta()
     {
         
     }
     
     public Consulta(int idConsulta, Archivo idArchivo, Integer numclick, Date fecha)
     {
         this.idConsulta = idConsulta;
         this.idArchivo = idArchivo;
         this.numclick = numclick;
         this.fecha = fecha;
         
    }

    public int getIdConsulta() 
    {
        return idConsulta;
        
    }

    public void setIdConsulta(int idConsulta) 
    {
        this.idConsulta = idConsulta;
        
    }

    public Archivo getIdArchivo() 
    {
        return idArchivo;
        
    }

    public void setIdArchivo(Archivo idArchivo)
    {
        this.idArchivo = idArchivo;
        
    }

    public Integer getNumclick() {
        
        return numclick;
        
    }

    public void setNumclick(Integer numclick)
    {
        this.numclick = numclick;
        
    }

    public Date getFecha()
    {
        return fecha;
        
    }

    public void setFecha(Date fecha) 
    {
        this.fecha = fecha;
        
    }
     
    
}
