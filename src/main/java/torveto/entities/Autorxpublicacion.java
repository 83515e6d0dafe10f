/*
 * Pairs one Autor with one Publicacion under its own id. Several such rows can tie one author to
 * several publications, or one publication to several authors.
 */
package torveto.entities;

import java.io.Serializable;

public class Autorxpublicacion implements Serializable
{
    private static final long serialVersionUID = 1L;

    private int idAutorxpublicacion;
    private Autor autor;
    private Publicacion publicacion;
  
    public Autorxpublicacion() 
    {
        
    }

    /**
     * Sets only the id; autor and publicacion stay null until they are set.
     */
    public Autorxpublicacion(int idAutorxpublicacion) 
    {
        this.idAutorxpublicacion = idAutorxpublicacion;
    }

    /**
     * Stores both references as given; the Autor's own autorxpublicacions set is not updated here.
     */
    public Autorxpublicacion(int idAutorxpublicacion, Autor autor, Publicacion publicacion) 
    {
        this.idAutorxpublicacion = idAutorxpublicacion;
        this.autor = autor;
        this.publicacion = publicacion;
    }

    public int getIdAutorxpublicacion() 
    {
        return idAutorxpublicacion;
        
    }

    public void setIdAutorxpublicacion(int idAutorxpublicacion) 
    {
        this.idAutorxpublicacion = idAutorxpublicacion;
        
    }

    public Autor getAutor() {
        return autor;
        
    }

    public void setAutor(Autor autor) 
    {
        this.autor = autor;
        
    }

    public Publicacion getPublicacion() 
    {
        return publicacion;
        
    }

    public void setPublicacion(Publicacion publicacion) 
    {
        this.publicacion = publicacion;
        
    }
  
}
