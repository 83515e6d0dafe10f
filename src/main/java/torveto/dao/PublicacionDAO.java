/*
 * Gives Publicacion-typed access to the persistence methods inherited from AbstractDao: each
 * method forwards its arguments, adding Publicacion.class where the inherited method needs the
 * entity type. Searches come in three families: by keyword, by subcategory and by classification
 * id. Each family has a paged list method taking a Pagination and a matching count method, so a
 * caller pairs the two with the same criteria to page through results.
 */
package torveto.dao;

import torveto.coneccion.AbstractDao;
import torveto.coneccion.DataAccessLayerException;
import torveto.entities.Publicacion;
import torveto.pagination.Pagination;

import java.util.List;

public class PublicacionDAO extends AbstractDao
{

  
  
    public void save(Publicacion publicacion) throws DataAccessLayerException 
    {
        super.save(publicacion);
    }

    public void update(Publicacion publicacion) throws DataAccessLayerException 
    {
        super.update(publicacion);
    }

    public void delete(Publicacion publicacion) throws DataAccessLayerException
    {
        super.delete(publicacion);
    }

    /**
     * Casts the inherited lookup result to Publicacion; an object of any other type would fail
     * here with ClassCastException.
     */
    public Publicacion find(int id) throws DataAccessLayerException 
    {
        return (Publicacion)super.find(Publicacion.class, id);
    }

    public List findAll() throws DataAccessLayerException 
    {
        return super.findAll(Publicacion.class);
    }
    
    /**
     * Passes the search text three ways: as a single term, as an array of terms and as the
     * original input. getNumPublicacionesPC takes the same three, so give both the same values
     * when pairing a count with its pages.
     */
    public List findPorPalabraClave(String palabraClave, Pagination pagination,String[] palabrasClave,String palabraOriginal) throws DataAccessLayerException 
    {
        
        return super.findPorPalabraClave(Publicacion.class, palabraClave, pagination,palabrasClave,palabraOriginal);
    }
    
    public List findPorSubcategoria(String subcategoria, Pagination pagination) throws DataAccessLayerException 
    {
        return super.findPorSubcategoria(Publicacion.class, subcategoria, pagination);
    }
    
    public List findPorClasificacion(Integer idClasificacion, Pagination pagination) throws DataAccessLayerException 
    {
        return super.findPorClasificacion(Publicacion.class, idClasificacion, pagination);
    }
    
    public int getNumPublicacionesPC(String palabraClave,String[] palabrasClave,String palabraOriginal) throws DataAccessLayerException 
    {
        return super.getNumPublicacionesPC(Publicacion.class, palabraClave,palabrasClave,palabraOriginal);
    }
    
    public int getNumPublicacionesSC(String subcategoria) throws DataAccessLayerException 
    {
        return super.getNumPublicacionesSC(Publicacion.class, subcategoria);
    }
    
    public int getNumPublicacionesC(Integer idClasificacion) throws DataAccessLayerException 
    {
        return super.getNumPublicacionesC(Publicacion.class, idClasificacion);
    }
    public boolean updateConsultas(Publicacion Pub) throws DataAccessLayerException 
    {
        return super.updateConsultas(Publicacion.class, Pub);
    }
    
    //consulta a base de datos número de publicaciones de cada tipo de combo
    public List findDisponibles()
    {
     
        return super.findDisponibles(Publicacion.class);
    }
    
    
    
  
  
    
}
