package torveto.dtos;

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
        // cantidad is re-read from cantidadSeleccionada on each call, so the setter's value is
        // overwritten; an empty or non-numeric selection throws NumberFormatException.
        cantidad=Integer.parseInt(cantidadSeleccionada);
        return cantidad;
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
        
       // Uses the stored field, not the parsed selection. Above 300 the choices are 1 to 5;
       // otherwise one option per value from 300 up to cantidad, e.g. 302 gives 1,2,3, and below
       // 300 the list is empty.
       if(cantidad>300 && cantidad > 5)
         
       {
        for(int i=1;i<=5;i++)
        {
            // Each call appends to the same list, so calling twice duplicates the options.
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
