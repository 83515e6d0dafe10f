package Sistema;

import torveto.entities.Publicacion;

/**
 * Conversiones de texto que usan las acciones de búsqueda.
 */
public class Util {

    /**
     * Same rule as Publicacion.reemplazar: lower case, accents, ñ and double quotes out.
     */
    public String reemplazar(String inicial) {
        // Delegating keeps search terms and stored text on one normalising rule. A new Publicacion
        // is built on each call only to reach the method.
        return new Publicacion().reemplazar(inicial);
    }

    /**
     * Same rule as Publicacion.reemplazarinverso: HTML entities back to characters.
     */
    public String reemplazarinverso(String inicial) {
        return new Publicacion().reemplazarinverso(inicial);
    }

    /**
     * Reverse of reemplazarinverso: the characters back to their HTML entities, the form the
     * descriptions are stored in.
     */
    public String reemplazar2(String inicial) {

        String mediador = "";

        // No "&" is escaped, so text that already holds entities keeps them unchanged. A null
        // input throws NullPointerException here.
        mediador = inicial.replace("á", "&aacute;");
        mediador = mediador.replace("é", "&eacute;");
        mediador = mediador.replace("í", "&iacute;");
        mediador = mediador.replace("ó", "&oacute;");
        mediador = mediador.replace("ú", "&uacute;");
        mediador = mediador.replace("ñ", "&ntilde;");
        mediador = mediador.replace("Á", "&Aacute;");
        mediador = mediador.replace("É", "&Eacute;");
        mediador = mediador.replace("Í", "&Iacute;");
        mediador = mediador.replace("Ó", "&Oacute;");
        mediador = mediador.replace("Ú", "&Uacute;");
        mediador = mediador.replace("Ñ", "&Ntilde;");
        mediador = mediador.replace("\"", "&quot;");

        return mediador;
    }
}
