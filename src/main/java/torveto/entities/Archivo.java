/*
 * Describes one file of a publication: its name, display title, format, size text and language,
 * plus references to its Publicacion and an Imagen. Values are held as given, except the title,
 * which the getter upper-cases.
 */
package torveto.entities;

import java.io.Serializable;
import java.util.Locale;

public class Archivo implements Serializable 
{
    private static final long serialVersionUID = 1L;
  
    private int idArchivo;
    private Imagen imagen;
    private Publicacion publicacion;
    private String nombreArchivo;
    private String tituloArchivo;
    private String formatoArchivo;
    /**
     * Size is kept as text rather than a number, so no arithmetic or unit conversion happens here.
     */
    private String tamanioArchivo;
    private String idioma;

    public Archivo() 
    {

    }

    /**
     * Leaves imagen, tituloArchivo, formatoArchivo and tamanioArchivo null, so getTituloArchivo
     * throws NullPointerException on an object built this way until a title is set.
     */
    public Archivo(int idArchivo, Publicacion publicacion, String nombreArchivo, String idioma) 
    {
        this.idArchivo = idArchivo;
        this.publicacion = publicacion;
        this.nombreArchivo = nombreArchivo;
        this.idioma = idioma;
    }
  
    public Archivo(int idArchivo, Imagen imagen, Publicacion publicacion, String nombreArchivo, String tituloArchivo, String formatoArchivo, String tamanioArchivo, String idioma) 
    {
        this.idArchivo = idArchivo;
        this.imagen = imagen;
        this.publicacion = publicacion;
        this.nombreArchivo = nombreArchivo;
        this.tituloArchivo = tituloArchivo;
        this.formatoArchivo = formatoArchivo;
        this.tamanioArchivo = tamanioArchivo;
        this.idioma = idioma;
    }

    public int getIdArchivo() 
    {
        return idArchivo;
    
    }

    public void setIdArchivo(int idArchivo) 
    {
        this.idArchivo = idArchivo;
  
    }

    public Imagen getImagen() 
    {
        return imagen;
    
    }

    public void setImagen(Imagen imagen) 
    {
        this.imagen = imagen;
    
    }

    public Publicacion getPublicacion() 
    {
        return publicacion;
    
    }

    public void setPublicacion(Publicacion publicacion) 
    {
        this.publicacion = publicacion;
  
    }

    public String getNombreArchivo() 
  {
    return nombreArchivo;
    
  }

  public void setNombreArchivo(String nombreArchivo) 
  {
    this.nombreArchivo = nombreArchivo;
    
  }

  public String getTituloArchivo() 
  {
    // Locale.ENGLISH keeps the result independent of the server locale, whose rules could
    // otherwise change how letters such as "i" are capitalised. A title "mapa general" comes back
    // as "MAPA GENERAL", while the stored field keeps its original case.
    return  tituloArchivo.toUpperCase(Locale.ENGLISH);
    
  }

  public void setTituloArchivo(String tituloArchivo) 
  {
    this.tituloArchivo = tituloArchivo;
    
  }

  public String getFormatoArchivo() 
  {
    return formatoArchivo;
    
  }

  public void setFormatoArchivo(String formatoArchivo) 
  {
    this.formatoArchivo = formatoArchivo;
    
  }

  public String getTamanioArchivo() 
  {
    return tamanioArchivo;
    
  }

  public void setTamanioArchivo(String tamanioArchivo) 
  {
    this.tamanioArchivo = tamanioArchivo;
    
  }

  public String getIdioma() 
  {
    return idioma;
    
  }

  public void setIdioma(String idioma) 
  {
    this.idioma = idioma;
    
  }

     
    
    

  
  
  
  
}
