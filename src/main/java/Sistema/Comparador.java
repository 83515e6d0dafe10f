package Sistema;

import torveto.entities.Archivo;

import java.io.Serializable;
import java.util.Comparator;

/**
 *      Clase para comparar objetos archivo por su id y su idioma.
 */
public class Comparador implements Comparator<Archivo>, Serializable{

    /*
     *  Atributos
     */
    private static final long serialVersionUID=1L;
    
    @Override
    /**
     * Metodo para la comparación de archivos basado en el id y su idioma
     * @param o1 
     * @param o2 
     * @return valor negativo, cero o positivo segun el orden de ambos archivos
     */
    public int compare(Archivo o1, Archivo o2) {
        // Orders by the text of id followed by language, so the ordering is lexical, not numeric.
        // Equal concatenations compare as 0.
        return (o1.getIdArchivo()+o1.getIdioma()).compareTo(o2.getIdArchivo()+o2.getIdioma());
    } 
}
