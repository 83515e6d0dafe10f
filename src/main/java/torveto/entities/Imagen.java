/*
 * Describes an image by name, title and size text, with a raw Set named archivos for the files
 * that use it. The title getter upper-cases its value and the format getter derives the extension
 * from the name, while the other values are returned as stored.
 */
package torveto.entities;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public class Imagen implements Serializable
{
    
    private static final long serialVersionUID = 1L;

    private int idImagen;
    private String nombreImagen;
    private Set archivos = new HashSet(0);
    private String tituloImagen;
    private String tamanioImagen;

    public Imagen() 
    {
        
    }

    /**
     * This constructor and the one taking a Set leave tituloImagen null, so getTituloImagen throws
     * NullPointerException until a title is set.
     */
    public Imagen(int idImagen, String nombreImagen) 
    {
        this.idImagen = idImagen;
        this.nombreImagen = nombreImagen;
    }
    
    public Imagen(int idImagen, String nombreImagen, String tituloImagen) 
    {
        this.idImagen = idImagen;
        this.nombreImagen = nombreImagen;
        this.tituloImagen = tituloImagen;
    }

    public Imagen(int idImagen, String nombreImagen, Set archivos)
    {
        this.idImagen = idImagen;
        this.nombreImagen = nombreImagen;
        this.archivos = archivos;
    }

    public int getIdImagen() 
    {
        return idImagen;
        
    }

    public void setIdImagen(int idImagen) {
        this.idImagen = idImagen;
        
    }

    public String getNombreImagen() 
    {
        return nombreImagen;
        
    }

    public void setNombreImagen(String nombreImagen) 
    {
        this.nombreImagen = nombreImagen;
        
   }

    public Set getArchivos()
    {
        return archivos;
        
    }

    public void setArchivos(Set archivos) 
    {
        this.archivos = archivos;
        
    }

    public String getTituloImagen() 
    {
        // Upper-cases with Locale.ENGLISH so the result does not depend on the server locale; the
        // stored title keeps its case.
        return tituloImagen.toUpperCase(Locale.ENGLISH);
        
    }

    public void setTituloImagen(String tituloImagen) 
    {
        this.tituloImagen = tituloImagen;
        
    }

    public String getFormatoImagen()
    {
      // Takes everything after the last dot, e.g. "mapa.v2.png" yields "PNG"; with no dot
      // lastIndexOf is -1 so the whole name is returned upper-cased.
      int punto = nombreImagen.lastIndexOf('.');
      // A name ending in a dot, such as "mapa." with the dot at index 4, yields an empty string; a
      // null name throws NullPointerException.
      return nombreImagen.substring(punto + 1).toUpperCase(Locale.ENGLISH);
        
    }

    public String getTamanioImagen() 
    {
        return tamanioImagen;
        
    }

    public void setTamanioImagen(String tamanioImagen) 
    {
        this.tamanioImagen = tamanioImagen;
        
    }
  
  
}
