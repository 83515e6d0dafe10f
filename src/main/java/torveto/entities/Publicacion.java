/*
 * Holds one publication record: catalogue fields, its classification and subcategory, and the sets
 * of attached files and author links, plus list-shaped fields that callers fill in. Several
 * getters compute instead of just returning a field: the file count and the first file come from
 * the archivos set, the title is decoded from HTML entities on every read, and the subcategory
 * description is read through the linked Subcategoria. ordenaArchivos copies the file set into a
 * sorted list, and setClasificacion derives the esInfoCartel flag from the classification id.
 */
package torveto.entities;

import Sistema.Comparador;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class Publicacion implements Serializable {

    private static final long serialVersionUID = 1L;
    private int idPublicacion;
    private Clasificacion clasificacion;
    private Subcategoria subcategoria;
    private String tituloPublicacion;
    private String descripcion;
    private String isbn;
    private String fechaPublicacion;
    private String editorial;
    private String idioma;
    private String numSerie;
    private Integer numPag;
    private String palabrasClave;
    private Boolean publicarWeb;
    /**
     * Raw set of attached files; getMasArchivos, getArchivito and ordenaArchivos all read this
     * set, so replacing it through setArchivos changes what they return.
     */
    private Set archivos = new HashSet(0);
    private Set autorxpublicacions = new HashSet(0);
    private List<String> tamanioArchivos = new ArrayList<String>();
    /**
     * Overwritten with archivos.size() on every getMasArchivos call, so a value given to
     * setMasArchivos lasts only until the next read.
     */
    private int masArchivos;
    private Archivo archivito;
    /**
     * Set to true by setClasificacion for ids 9 and 3; that setter never resets it to false, so
     * only setEsInfoCartel can clear it.
     */
    private boolean esInfoCartel = false;
    /**
     * Nullable here, but getExistencias unboxes it to int, so it must be set before that getter is
     * read.
     */
    private Integer existencias;
    private Integer numConsultas;
    /**
     * Holds data only after ordenaArchivos has run; until then it stays empty or keeps an earlier
     * result.
     */
    private List<Archivo> archivosOrdenados = new ArrayList<Archivo>();
    private List<Archivo> archivosPopo = new ArrayList<Archivo>();
    private List<String> archivosDistintos=new ArrayList<String>();
    /**
     * These four language counters start at 0 and change only through their setters.
     */
    private int idiomaEspaniol  = 0;
    private int  idiomaIngles   = 0;
    private int idiomaJapones   = 0;
    private int idiomaIndigena  = 0;
    private String tamaniotds = "";


    public Publicacion() {
    }

    public Publicacion(int idPublicacion) {
        this.idPublicacion = idPublicacion;
    }

    /**
     * Stores the given sets themselves rather than copies, so later changes to them by the caller
     * show up in this object.
     */
    public Publicacion(int idPublicacion, Clasificacion clasificacion, Subcategoria subcategoria,
            String tituloPublicacion, String descripcion, String isbn,
            String fechaPublicacion, String editorial, String idioma,
            String numSerie, Integer numPag, String palabrasClave,
            Boolean publicarWeb, Set archivos, Set autorxpublicacions) {
        this.idPublicacion = idPublicacion;
        this.clasificacion = clasificacion;
        this.subcategoria = subcategoria;
        this.tituloPublicacion = tituloPublicacion;
        this.descripcion = descripcion;
        this.isbn = isbn;
        this.fechaPublicacion = fechaPublicacion;
        this.editorial = editorial;
        this.idioma = idioma;
        this.numSerie = numSerie;
        this.numPag = numPag;
        this.palabrasClave = palabrasClave;
        this.publicarWeb = publicarWeb;
        this.archivos = archivos;
        this.autorxpublicacions = autorxpublicacions;
    }

    public List<String> getTamanioArchivos() {
        return tamanioArchivos;
    }

    public void setTamanioArchivos(List<String> tamanioArchivos) {
        this.tamanioArchivos = tamanioArchivos;
    }

    public int getMasArchivos() {
        // Recomputed from the set on each call; for a set of 3 files this stores and returns 3.
        this.masArchivos = this.archivos.size();
        return masArchivos;
    }

    public void setMasArchivos(int masArchivos) {
        this.masArchivos = masArchivos;
    }

    public Archivo getArchivito() {
        // The set must hold at least one file, or index 0 throws ArrayIndexOutOfBoundsException.
        // The element returned is whichever the set's iteration order puts first.
        Object[] archivitos = this.archivos.toArray();
        this.archivito = (Archivo) archivitos[0];
        return archivito;
    }

    public void setArchivito(Archivo archivito) {
        this.archivito = archivito;
    }

    public String getDescSubcategoria() {
        // The subcategory must be set, or this throws NullPointerException.
        return subcategoria.getDescSubcategoria();
    }

    public int getIdPublicacion() {
        return this.idPublicacion;
    }

    public void setIdPublicacion(int idPublicacion) {
        this.idPublicacion = idPublicacion;
    }

    public Clasificacion getClasificacion() {
        return this.clasificacion;
    }

    public void setClasificacion(Clasificacion clasificacion) {
        this.clasificacion = clasificacion;
        // The classification must not be null, because getIdClasificacion is called on it at once.
        if( clasificacion.getIdClasificacion() == 9 ||  clasificacion.getIdClasificacion() == 3){
            this.esInfoCartel = true;
        }
    }

    public Subcategoria getSubcategoria() {
        return this.subcategoria;
    }

    public void setSubcategoria(Subcategoria subcategoria) {
        this.subcategoria = subcategoria;
    }

    public String getTituloPublicacion() {
        // The stored title keeps its entities, and each read decodes them; a null title throws
        // NullPointerException here.
        return this.reemplazarinverso(this.tituloPublicacion);
    }

    public void setTituloPublicacion(String tituloPublicacion) {
        this.tituloPublicacion = tituloPublicacion;
    }

    public String getDescripcion() {
        return this.descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getIsbn() {
        return this.isbn;
    }

    public void setIsbn(String isbn) {
        this.isbn = isbn;
    }

    public String getFechaPublicacion() {
        return this.fechaPublicacion;
    }

    public void setFechaPublicacion(String fechaPublicacion) {
        this.fechaPublicacion = fechaPublicacion;
    }

    public String getEditorial() {
        return this.editorial;
    }

    public void setEditorial(String editorial) {
        this.editorial = editorial;
    }

    public String getIdioma() {
        return this.idioma;
    }

    public void setIdioma(String idioma) {
        this.idioma = idioma;
    }

    public String getNumSerie() {
        return this.numSerie;
    }

    public void setNumSerie(String numSerie) {
        this.numSerie = numSerie;
    }

    public Integer getNumPag() {
        return this.numPag;
    }

    public void setNumPag(Integer numPag) {
        this.numPag = numPag;
    }

    public String getPalabrasClave() {
        return this.palabrasClave;
    }

    public void setPalabrasClave(String palabrasClave) {
        this.palabrasClave = palabrasClave;
    }

    public Boolean getPublicarWeb() {
        return this.publicarWeb;
    }

    public void setPublicarWeb(Boolean publicarWeb) {
        this.publicarWeb = publicarWeb;
    }

    public Set getArchivos() {
        return this.archivos;
    }

    public void setArchivos(Set archivos) {
        this.archivos = archivos;
    }

    public Set getAutorxpublicacions() {
        return this.autorxpublicacions;
    }

    public void setAutorxpublicacions(Set autorxpublicacions) {
        this.autorxpublicacions = autorxpublicacions;
    }

    public int getExistencias() {
        // Unboxing a null existencias throws NullPointerException.
        return this.existencias;
    }

    public void setExistencias(Integer existencias) {
        this.existencias = existencias;
    }

    public int getIdiomaIndigena() {
        return this.idiomaIndigena;
    }

    public void setIdiomaIndigena(int idiomaIndigena) {
        this.idiomaIndigena = idiomaIndigena;
    }

    public boolean isEsInfoCartel() {
        return esInfoCartel;
    }

    public void setEsInfoCartel(boolean esInfoCartel) {
        this.esInfoCartel = esInfoCartel;
    }

    public List<Archivo> getArchivosOrdenados() {
        return archivosOrdenados;
    }

    public void setArchivosOrdenados(List<Archivo> archivosOrdenados) {
        this.archivosOrdenados = archivosOrdenados;
    }

    public List<Archivo> getArchivosPopo() {
        return archivosPopo;
    }

    public void setArchivosPopo(List<Archivo> archivosPopo) {
        this.archivosPopo = archivosPopo;
    }

    /**
     * Refills archivosOrdenados with the files and sorts that list with Comparador.
     */
    public void ordenaArchivos(){
        // The list is cleared first so that repeated calls rebuild it from the current set and do
        // not append duplicates.
        this.archivosOrdenados.clear();
        Iterator it = this.archivos.iterator();
        while (it.hasNext()) {
            Archivo value = (Archivo) it.next();
            this.archivosOrdenados.add(value);
        }
        Collections.sort(this.archivosOrdenados, new Comparador());
    }

    public Integer getNumConsultas() {
        return numConsultas;
    }

    public void setNumConsultas(Integer numConsultas) {
        this.numConsultas = numConsultas;
    }

    public int getIdiomaEspaniol() {
        return idiomaEspaniol;
    }

    public void setIdiomaEspaniol(int idiomaEspaniol) {
        this.idiomaEspaniol = idiomaEspaniol;
    }

    public int getIdiomaIngles() {
        return idiomaIngles;
    }

    public void setIdiomaIngles(int idiomaIngles) {
        this.idiomaIngles = idiomaIngles;
    }

    public int getIdiomaJapones() {
        return idiomaJapones;
    }

    public void setIdiomaJapones(int idiomaJapones) {
        this.idiomaJapones = idiomaJapones;
    }

    public String getTamaniotds() {
        return tamaniotds;
    }

    public void setTamaniotds(String tamaniotds) {
        this.tamaniotds = tamaniotds;
    }

    public List<String> getArchivosDistintos() {
        return archivosDistintos;
    }

    public void setArchivosDistintos(List<String> archivosDistintos) {
        this.archivosDistintos = archivosDistintos;
    }
    /**
     * Produces a lower-case form without accents or double quotes. Example: Canción "Ñandú"
     * becomes canción "ñandú" after toLowerCase, then cancion "nandu" after the replacements, then
     * cancion nandu once the quote is removed. The input must not be null.
     */
    public String reemplazar(String inicial) {

        String mediador = "";
        char c = '"';
        String comilla = "";
        comilla += c;
        // Lower-casing with the fixed ENGLISH locale keeps the result independent of the server's
        // default locale.
        inicial = inicial.toLowerCase(Locale.ENGLISH);

        mediador = inicial.replace("á", "a");
        mediador = mediador.replace("é", "e");
        mediador = mediador.replace("í", "i");
        mediador = mediador.replace("ó", "o");
        mediador = mediador.replace("ú", "u");
        mediador = mediador.replace("ñ", "n");
        mediador = mediador.replace("Á", "A");
        mediador = mediador.replace("É", "E");
        mediador = mediador.replace("Í", "I");
        mediador = mediador.replace("Ó", "O");
        mediador = mediador.replace("Ú", "U");
        mediador = mediador.replace("Ñ", "N");
        mediador = mediador.replace("A","a");
        // The quote string is built from a char so it holds exactly one double-quote character;
        // every occurrence is removed.
        mediador = mediador.replace(comilla, "");

        return mediador;

    }
    /**
     * Reverses HTML encoding for the named accented vowels, ñ/Ñ and &quot;. Example: "Se&ntilde;al
     * &quot;A&quot;" becomes "Señal \"A\"". Any other entity stays as it is.
     */
    public String reemplazarinverso(String inicial) {

        char c = '"';
        String comilla = "";
        comilla += c;
        String mediador = "";

        // Each replace runs on the previous result, so the input must not be null, and an entity
        // that is not in this table stays as it is.
        mediador = inicial.replace("&aacute;", "á");
        mediador = mediador.replace("&eacute;", "é");
        mediador = mediador.replace("&iacute;", "í");
        mediador = mediador.replace("&oacute;", "ó");
        mediador = mediador.replace("&uacute;","ú");
        mediador = mediador.replace("&ntilde;", "ñ");
        mediador = mediador.replace("&Aacute;", "Á");
        mediador = mediador.replace("&Eacute;", "É");
        mediador = mediador.replace("&Iacute;", "Í");
        mediador = mediador.replace("&Oacute;", "Ó");
        mediador = mediador.replace("&Uacute;", "Ú");
        mediador = mediador.replace("&Ntilde;", "Ñ");
        mediador = mediador.replace("&quot;", comilla);

        return mediador;

    }




}
