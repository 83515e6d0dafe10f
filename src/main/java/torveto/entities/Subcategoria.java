/*
 * Subcategory entity holding an id, its parent Categoria, a description and the set of
 * publications filed under it. Publicacion reads the description through getDescSubcategoria.
 */
package torveto.entities;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

public class Subcategoria implements Serializable {

    private static final long serialVersionUID = 1L;
    private int idSubcategoria;
    private Categoria categoria;
    private String descSubcategoria;
    private Set publicacions = new HashSet(0);

    public Subcategoria() {
    }

    /**
     * Leaves categoria null and publicacions as an empty set.
     */
    public Subcategoria(int idSubcategoria, String descSubcategoria) {
        this.idSubcategoria = idSubcategoria;
        this.descSubcategoria = descSubcategoria;
    }

    /**
     * Stores the given set itself, not a copy.
     */
    public Subcategoria(int idSubcategoria, Categoria categoria, String descSubcategoria, Set publicacions) {
        this.idSubcategoria = idSubcategoria;
        this.categoria = categoria;
        this.descSubcategoria = descSubcategoria;
        this.publicacions = publicacions;
    }

    public int getIdSubcategoria() {
        return this.idSubcategoria;
    }

    public void setIdSubcategoria(int idSubcategoria) {
        this.idSubcategoria = idSubcategoria;
    }  

    public Categoria getCategoria() {
        return this.categoria;
    }

    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }

    public String getDescSubcategoria() {
        return this.descSubcategoria;
    }

    public void setDescSubcategoria(String descSubcategoria) {
        this.descSubcategoria = descSubcategoria;
    }

    public Set getPublicacions() {
        return this.publicacions;
    }

    /**
     * Replaces the set reference. The previous set is not changed.
     */
    public void setPublicacions(Set publicacions) {
        this.publicacions = publicacions;
    }
}
