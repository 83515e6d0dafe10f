package torveto.constants;

public class Constantes
{
  /**
   * Upper bound on how many copies a reader may pick; Clasif.getLista offers 1 to this many once
   * the stock reaches 300 plus this many.
   */
  public final static int CANTIDADEXISTENCIAS = 5;
    
  public final static String RUTAFOLIO = "/www/html/es/Publicaciones/counter/folio.txt";
  /**
   * Unlike RUTAFOLIO this path has no leading slash, so it resolves against the process working
   * directory.
   */
  public final static String RUTACONTADOR = "www/html/es/Publicaciones/counter/countpublicacion.txt";
  public final static String CORREOFUNCIONARIO = "funcionario@institucion.example";
  public final static String CORREOFUNCIONARIO_COPIA = "funcionario@institucion.example";
  public final static String CORREOPROGRAMADOROCULTO = "desarrollo@institucion.example";
  public final static String RUTAIMAGENES = "https://www.institucion.example/es/Publicaciones/images/";
  public final static String RUTAIMGSIZE = "/www/html/es/Publicaciones/images/";
  public final static String RUTAARCHIVOS = "https://www.institucion.example/es/Publicaciones/archivos/";
  public final static String RUTAIMAGENESINFOGRAFIAS = "https://www.institucion.example/es/Publicaciones/images/miniaturas/";
}
