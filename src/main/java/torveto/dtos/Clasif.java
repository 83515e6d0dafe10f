package torveto.dtos;

import torveto.constants.Constantes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One row of the copy-selection form: a publication name, how many copies were chosen and the
 * options offered.
 */
public class Clasif implements Serializable
{
    private static final long serialVersionUID = 1L;

  

    private int cantidad=0;
    private String publicacion="";
    private List<Integer> lista=new ArrayList<Integer>();
    private String cantidadSeleccionada="";
    private boolean seleccionado=false;
    private String nombreImagen="";
    
    public Clasif()
    {
        
    }

    public int getCantidad() 
    {
        // The amount chosen in cantidadSeleccionada; an empty selection counts as 0 and a
        // non-numeric one throws NumberFormatException. The stock in cantidad is left as it is.
        return cantidadSeleccionada.equals("") ? 0 : Integer.parseInt(cantidadSeleccionada);
    }
    
     public String getNombreImagen() 
    {
        return nombreImagen;
    }

      public void setNombreImagen(String nombreImagen) 
    {
        
        this.nombreImagen = nombreImagen;
    }

    public void setCantidad(int cantidad) 
    {
        this.cantidad = cantidad;
    }

    public String getPublicacion() 
    {
        return publicacion;
    }

    public void setPublicacion(String publicacion) 
    {
        this.publicacion = publicacion;
    }

    public List<Integer> getLista() {
        
       // Uses the stored field, not the parsed selection. From 305 up the choices are 1 to 5;
       // otherwise one option per value from 300 up to cantidad, e.g. 302 gives 1,2,3, and below
       // 300 the list is empty. The list is rebuilt on each call.
       lista.clear();
       if(cantidad>=300+Constantes.CANTIDADEXISTENCIAS)
         
       {
        for(int i=1;i<=Constantes.CANTIDADEXISTENCIAS;i++)
        {
            lista.add(i);
        }
       }
        else
        {
            int k=1;
            for(int i=300;i<=cantidad;i++)
            {
                lista.add(k);
                k++;
            }
            
        }
        
        return lista;
    }

    public void setLista(List<Integer> lista) {
        
        this.lista = lista;
        
    }

    public String getCantidadSeleccionada() {
       
        return cantidadSeleccionada;
    }

    public void setCantidadSeleccionada(String cantidadSeleccionada) {
      
        this.cantidadSeleccionada = cantidadSeleccionada;
    }

    public boolean isSeleccionado() {
       
        return seleccionado;
    }

    public void setSeleccionado(boolean seleccionado) {
        
        this.seleccionado = seleccionado;
    }

    
    
    
    
}
