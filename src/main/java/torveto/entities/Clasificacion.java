/*
 * Holds a classification id and description, together with a raw Set named publicacions for the
 * publications in it. All values are stored and returned as given.
 */
package torveto.entities;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Clasificacion implements Serializable{

    private static final long serialVersionUID = 1L;
   
    private int idClasificacion;
    private String descClasificacion;
    /**
     * Defaults to an empty HashSet, which the two-argument constructor keeps. The three-argument
     * constructor and the setter replace it with the caller's own set reference, so outside
     * changes to that set appear here too.
     */
    private Set publicacions = new HashSet(0);

    public Clasificacion() 
    {
        
    }

    public Clasificacion(int idClasificacion, String descClasificacion)
    {
        this.idClasificacion = idClasificacion;
        this.descClasificacion = descClasificacion;
    }

    public Clasificacion(int idClasificacion, String descClasificacion, Set publicacions) 
    {
        this.idClasificacion = idClasificacion;
        this.descClasificacion = descClasificacion;
        this.publicacions = publicacions;
    }

    public int getIdClasificacion() 
    {
        return idClasificacion;
  
    }

    public void setIdClasificacion(int idClasificacion)
    {
    this.idClasificacion = idClasificacion;
    
    }

    public String getDescClasificacion()
    
    {
        return descClasificacion;
    
    }

    public void setDescClasificacion(String descClasificacion) 
    {
        this.descClasificacion = descClasificacion;
        
    }

    public Set getPublicacions() 
    {
        return publicacions;
        
    }

    public void setPublicacions(Set publicacions) 
    {
        this.publicacions = publicacions;
        
    }
  
  
  
  
}
