package torveto.coneccion;

import org.hibernate.HibernateException;

/**
 * Error de acceso a datos; no se declara, así que sube sin tocar las firmas de los DAOs.
 */
public class DataAccessLayerException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  /**
   * Accepts only HibernateException. The original stays reachable through getCause().
   */
  public DataAccessLayerException(HibernateException e) {
    super(e);
  }
}
