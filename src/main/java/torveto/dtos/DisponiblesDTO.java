/*
 * Holds the available publications of six categories for a selection form, each as a list of
 * Clasif rows, with one boolean flag per category. The seleccion methods each scan one list and
 * report whether any row is both marked selected and has a selected amount above zero, stopping at
 * the first such row. The flags are only stored and read through their accessors. No method here
 * reads or sets them from the lists, so callers keep the two in step.
 */
package torveto.dtos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DisponiblesDTO implements Serializable{
   
    private static final long serialVersionUID = 1L;

  

    /**
     * The lists are public and also exposed by getters and setters. A setter replaces the list
     * reference, and setting null makes the matching seleccion method throw NullPointerException.
     */
    public List<Clasif> geo= new ArrayList<Clasif>();
   public List<Clasif> quim= new ArrayList<Clasif>();
   public List<Clasif> esp= new ArrayList<Clasif>();
   public List<Clasif> hid= new ArrayList<Clasif>();
   public List<Clasif> prev= new ArrayList<Clasif>();
   public List<Clasif> inst= new ArrayList<Clasif>();
   
   private boolean geologicos=false;
   private boolean quimicos=false;
   private boolean especiales=false;
   private boolean hidros=false;
   private boolean prevencion=false;
   private boolean institucionales=false;


    public DisponiblesDTO() 
    {

    }

    public List<Clasif> getGeo() 
    {
        return geo;
    }

    public void setGeo(List<Clasif> geo) 
    {
        
        this.geo = geo;
    }

    public List<Clasif> getQuim() 
    {
        return quim;
    }

    public void setQuim(List<Clasif> quim) 
    {
        this.quim = quim;
    }

    public List<Clasif> getEsp() 
    {
        return esp;
    }

    public void setEsp(List<Clasif> esp) 
    {
        this.esp = esp;
    }

    public List<Clasif> getHid() 
    {
        return hid;
    }

    public void setHid(List<Clasif> hid) 
    {
        this.hid = hid;
    }

    public List<Clasif> getPrev() 
    {
        return prev;
    }

    public void setPrev(List<Clasif> prev) 
    {
        this.prev = prev;
    }

    public List<Clasif> getInst() 
    {
        return inst;
    }

    public void setInst(List<Clasif> inst) 
    {
        this.inst = inst;
    }
   
    
    public boolean isGeologicos() {
        return geologicos;
    }

    public void setGeologicos(boolean geologicos) {
        this.geologicos = geologicos;
    }

    public boolean isQuimicos() {
        return quimicos;
    }

    public void setQuimicos(boolean quimicos) {
        this.quimicos = quimicos;
    }

    public boolean isEspeciales() {
        return especiales;
    }

    public void setEspeciales(boolean especiales) {
        this.especiales = especiales;
    }

    public boolean isHidros() {
        return hidros;
    }

    public void setHidros(boolean hidros) {
        this.hidros = hidros;
    }

    public boolean isPrevencion() {
        return prevencion;
    }

    public void setPrevencion(boolean prevencion) {
        this.prevencion = prevencion;
    }

    public boolean isInstitucionales() {
        return institucionales;
    }

    public void setInstitucionales(boolean institucionales) {
        this.institucionales = institucionales;
    }
   
   
    //Este método me indica si hay alguna publicación seleccionada de la categoria geológicos
    public boolean seleccionGeo()
    {
        // Each getCantidad call parses the row's selected text; an empty selection counts as 0.
        for(Clasif ungeo:geo)
        {
            // getCantidad runs before isSeleccionado, so a row with non-numeric selected text
            // throws NumberFormatException even when it is not selected. A row with text "2" that
            // is unselected is skipped, while "2" and selected ends the scan with true.
            if(ungeo.getCantidad()>0 && ungeo.isSeleccionado())
            {
                return true;
            }
        }
        // An empty list, or one where every row has amount 0 or is unselected, gives false.
        return false;
    }
     //Este método me indica si hay alguna publicación seleccionada de la categoria hidros
    public boolean seleccionHid()
    {
        // This method and the four below repeat the seleccionGeo scan over their own lists: hid,
        // prev, inst, quim and esp.
        for(Clasif unhid:hid)
        {
            if(unhid.getCantidad()>0 && unhid.isSeleccionado())
            {
                return true;
            }
        }
        return false;
    }
    
    public boolean seleccionPrev()
    {
         for(Clasif unprev:prev)
        {
            if(unprev.getCantidad()>0 && unprev.isSeleccionado())
            {
                return true;
            }
        }
        return false;
    }
    
    public boolean seleccionInst()
    {
         for(Clasif uninst:inst)
        {
            if(uninst.getCantidad()>0 && uninst.isSeleccionado())
            {
                return true;
            }
        }
        return false;
    }
    public boolean seleccionQuim()
    {
         for(Clasif unquim:quim)
        {
            if(unquim.getCantidad()>0 && unquim.isSeleccionado())
            {
                return true;
            }
        }
        return false;
    }
    
    public boolean seleccionEsp()
    {
         for(Clasif unesp:esp)
        {
            if(unesp.getCantidad()>0 && unesp.isSeleccionado())
            {
                return true;
            }
        }
        return false;
    }

  
}
