/*
 * Holds an author's id, nombreAutor, apaterno, amaterno and titulo, plus a raw Set named
 * autorxpublicacions that links the author to publications. All values are stored and returned as
 * given.
 */
package torveto.entities;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Autor implements Serializable{

    private static final long serialVersionUID = 1L;
  
    private int idAutor;
    private String nombreAutor;
    private String apaterno;
    private String amaterno;
    private String titulo;
    /**
     * Starts as an empty HashSet of initial capacity 0, so the getter returns null only if a
     * constructor or the setter passes null.
     */
    private Set autorxpublicacions = new HashSet(0);

    public Autor() {

    }

    /**
     * Leaves amaterno null and keeps the default empty set.
     */
    public Autor(int idAutor, String nombreAutor, String apaterno, String titulo) 
    {
        this.idAutor = idAutor;
        this.nombreAutor = nombreAutor;
        this.apaterno = apaterno;
        this.titulo = titulo;
    }

    public Autor(int idAutor, String nombreAutor, String apaterno, String amaterno, String titulo, Set autorxpublicacions) 
    {
        this.idAutor = idAutor;
        this.nombreAutor = nombreAutor;
        this.apaterno = apaterno;
        this.amaterno = amaterno;
        this.titulo = titulo;
        // Stores the caller's set itself, so later changes by the caller show up in this author;
        // getAutorxpublicacions likewise hands out the live set.
        this.autorxpublicacions = autorxpublicacions;
    }

    public int getIdAutor() 
    {
        return idAutor;
        
    }

    public void setIdAutor(int idAutor)
    {
        this.idAutor = idAutor;
        
    }

    public String getNombreAutor() 
    {
        return nombreAutor;
        
   }

  public void setNombreAutor(String nombreAutor)
  {
    this.nombreAutor = nombreAutor;
    
  }

  public String getApaterno() 
  {
    return apaterno;
    
  }

  public void setApaterno(String apaterno)
  {
    this.apaterno = apaterno;
    
  }

  public String getAmaterno()
  {
    return amaterno;
    
  }

  public void setAmaterno(String amaterno)
  {
    this.amaterno = amaterno;
    
  }

  public String getTitulo() 
  {
    return titulo;
    
  }

  public void setTitulo(String titulo)
  {
    this.titulo = titulo;
    
  }

  public Set getAutorxpublicacions() 
  {
    return autorxpublicacions;
    
  }

  public void setAutorxpublicacions(Set autorxpublicacions) 
  {
    this.autorxpublicacions = autorxpublicacions;
    
  }
  
  
}
