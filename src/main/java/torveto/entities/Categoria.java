package torveto.entities;

import java.io.Serializable;

/**
 * Categoria that groups subcategories; its description picks the section of the available list.
 */
public class Categoria implements Serializable {

    private static final long serialVersionUID = 1L;
    private int idCategoria;
    /**
     * Matched as text to pick a section. A description that matches no section leaves its
     * publications out of every list, as "Otra categoría" shows in AccionesTest.
     */
    private String descCategoria;

    public Categoria() {
    }

    public int getIdCategoria() {
        return this.idCategoria;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public String getDescCategoria() {
        return this.descCategoria;
    }

    public void setDescCategoria(String descCategoria) {
        this.descCategoria = descCategoria;
    }
}
