/*
 * Base data-access class for Hibernate. Each operation calls startOperation to open a session and
 * begin a transaction into the shared session and tx fields, runs one save, update, delete, get or
 * HQL query, commits where it writes, and closes the session in a finally block. A
 * HibernateException rolls back tx and is rethrown as DataAccessLayerException. The keyword search
 * methods drop common Spanish stop words, reduce each term to a rough singular with reemplazar and
 * build an OR/AND HQL clause over the publication's keywords. The list and count variants share
 * the same filters so that paging and totals match.
 */
package torveto.coneccion;

import torveto.entities.Publicacion;
import torveto.pagination.Pagination;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public abstract class AbstractDao {

  /**
   * Each startOperation call replaces both fields, so operations on one instance share them and
   * must run one at a time.
   */
  protected Session session;
  protected Transaction tx;

  /**
   * Makes sure the session factory exists before any subclass operation opens a session.
   */
  public AbstractDao() {
    HibernateFactory.buildIfNeeded();
  }

  /**
   * The commit sits inside the try, so a failing save or commit is rolled back and rethrown, and
   * the session is closed in every case.
   */
  protected void save(Object obj) {
    try {
      startOperation();
      session.save(obj);
      tx.commit();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
  }

  protected void update(Object obj) {
    try {
      startOperation();
      session.update(obj);
      tx.commit();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
  }

  protected void delete(Object obj) {
    try {
      startOperation();
      session.delete(obj);
      tx.commit();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
  }

  /**
   * Reads the row with session.get, which returns null when it does not exist, and closes the
   * session like every other operation.
   */
  protected Object find(Class clazz, int id) {
    Object obj = null;
    try {
      startOperation();
      obj = session.get(clazz, id);
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
    if (obj == null) {
      System.out.println("No encontró en la base");
    }
    return obj;
  }

  /**
   * Builds HQL from the fully qualified class name, so clazz must be a mapped entity; returns
   * every row.
   */
  protected List findAll(Class clazz) {
    List objects = null;
    try {
      startOperation();
      Query query = session.createQuery("from " + clazz.getName());
      objects = query.list();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
    return objects;
  }

  /**
   * Returns rows whose existencias is at least 300, the only threshold this query uses.
   */
  protected List findDisponibles(Class clazz) {
    List objects = null;
    try {
      startOperation();
      String safeHQLQuery = "FROM " + clazz.getName() + " p where p.existencias >= :nexistencias ";
      Query hqlQuery = session.createQuery(safeHQLQuery);
      objects = hqlQuery.setInteger("nexistencias", 300).list();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
    return objects;
  }

  /**
   * Lists publications whose subcategory description or keywords contain palabraOriginal, or whose
   * keywords contain all the filtered terms. For palabrasClave ["riesgos", "de", "sismo"] it keeps
   * "riesgos" and "sismo", adds " OR ( (... like :palabra0)AND (... like :palabra1) ) ", and binds
   * "%riesgo%" and "%sismo%".
   */
  protected List findPorPalabraClave(Class clazz, String palabraClave, Pagination pagination, String[] palabrasClave, String palabraOriginal) {
    List objects = null;
    palabraOriginal = palabraOriginal.toLowerCase(Locale.ENGLISH);
    StringBuilder queryto = new StringBuilder("");
    List<String> lstPalabras = new ArrayList<String>();
    try {

      startOperation();
      // The word array is used only when palabraClave is longer than one character; otherwise
      // palabraClave alone, when non-empty, becomes the single term.
      if (palabrasClave != null && palabraClave.length() > 1) {
        for (String palabrasClave1 : palabrasClave) {
          // Stop words are compared ignoring case, so "De" or "LOS" are dropped too.
          if (!palabrasClave1.equalsIgnoreCase("de") && !palabrasClave1.equalsIgnoreCase("los") && !palabrasClave1.equalsIgnoreCase("y")
              && !palabrasClave1.equalsIgnoreCase("del") && !palabrasClave1.equalsIgnoreCase("las") && !palabrasClave1.equalsIgnoreCase("en")) {
            lstPalabras.add(palabrasClave1);
          }
        }
      } else if (!(palabraClave == null || palabraClave.equals(""))) {
        lstPalabras.add(palabraClave);
      }
      // This base clause is always present, so with no terms left the query still matches on
      // palabraOriginal.
      queryto.append("FROM Publicacion pub WHERE ( lower(pub.subcategoria.descSubcategoria) LIKE :subcategoria OR lower(pub.palabrasClave) like  :palabraOriginalx )");
      for (int i = 0; i < lstPalabras.size(); i++) {

        // The opening bracket is added only before the first term and closed after the last, so an
        // empty term list adds no brackets at all.
        if (i == 0) {
          queryto.append(" OR (");
        }

        if (i > 0) {
          queryto.append("AND");
        }
        // Accents are stripped from the lowered column only, so an unaccented term also finds
        // accented keywords.
        queryto.append(" ((REPLACE( REPLACE( REPLACE( REPLACE( REPLACE ( LOWER(pub.palabrasClave),'á','a'), 'é','e'),'í','i'),'ó','o'),'ú','u'))  like  ").append(":palabra").append(i).append(")");
        if (i == lstPalabras.size()-1) {
        queryto.append(" ) ");

        }

      }
      queryto.append(" ORDER BY  pub.idPublicacion desc");
      Query safeHQLQuery = session.createQuery(queryto.toString());
      // Both base parameters get the same lowered, singularized text: "Sismos" becomes "sismos",
      // then "sismo", then "%sismo%".
      safeHQLQuery.setParameter("subcategoria", "%" + reemplazar(palabraOriginal) + "%");
      safeHQLQuery.setParameter("palabraOriginalx", "%" + reemplazar(palabraOriginal) + "%");
      for (int i = 0; i < lstPalabras.size(); i++) {
        safeHQLQuery.setParameter("palabra" + i, "%" + reemplazar(lstPalabras.get(i)) + "%");
      }
      // The offset and row limit come straight from pagination.getStart() and pagination.getEnd().
      safeHQLQuery.setFirstResult(pagination.getStart());
      safeHQLQuery.setMaxResults(pagination.getEnd());
      objects = safeHQLQuery.list();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
    return objects;
  }

  /**
   * Repeats findPorPalabraClave's term filtering and WHERE clause exactly, so the total agrees
   * with the paged list; a change to one must be copied to the other.
   */
  protected int getNumPublicacionesPC(Class clazz, String palabraClave, String[] palabrasClave, String palabraOriginal) {
    int numero = 0;
    palabraOriginal = palabraOriginal.toLowerCase(Locale.ENGLISH);
    StringBuilder queryto = new StringBuilder("");
    try {
      startOperation();
      List<String> lstPalabras = new ArrayList<String>();
      if (palabrasClave != null && palabraClave.length() > 1) {
        for (String palabrasClave1 : palabrasClave) {
          if (!palabrasClave1.equalsIgnoreCase("de") && !palabrasClave1.equalsIgnoreCase("los") && !palabrasClave1.equalsIgnoreCase("y")
              && !palabrasClave1.equalsIgnoreCase("del") && !palabrasClave1.equalsIgnoreCase("las") && !palabrasClave1.equalsIgnoreCase("en")) {
            lstPalabras.add(palabrasClave1);
          }
        }
      } else if (!(palabraClave == null || palabraClave.equals(""))) {
        lstPalabras.add(palabraClave);
      }

      queryto.append("SELECT COUNT (*) AS CUENTA FROM Publicacion pub WHERE ( (lower(pub.subcategoria.descSubcategoria)) LIKE :subcategoria OR lower(pub.palabrasClave) LIKE  :palabraOriginalx ) ");
      for (int i = 0; i < lstPalabras.size(); i++) {
        if (i == 0) {
          queryto.append(" OR (");
        }
        if (i > 0) {
          queryto.append("AND");
        }
        queryto.append(" ((REPLACE( REPLACE( REPLACE( REPLACE( REPLACE ( LOWER(pub.palabrasClave),'á','a'), 'é','e'),'í','i'),'ó','o'),'ú','u'))  like  ").append(":palabra").append(i).append(")");
        if (i == lstPalabras.size()-1) {
        queryto.append(" ) ");

        }
      }
      Query safeHQLQuery = session.createQuery(queryto.toString());
      safeHQLQuery.setParameter("subcategoria", "%" + reemplazar(palabraOriginal) + "%");
      safeHQLQuery.setParameter("palabraOriginalx", "%" + reemplazar(palabraOriginal) + "%");
      for (int i = 0; i < lstPalabras.size(); i++) {
        safeHQLQuery.setParameter("palabra" + i, "%" + reemplazar(lstPalabras.get(i)) + "%");
      }
      // COUNT returns a single Long row, which iterate().next() reads before converting it to int.
      numero = ((Long) safeHQLQuery.iterate().next()).intValue();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
    return numero;
  }

  /**
   * Matches the lowered subcategory description against the value as given; unlike the keyword
   * search, this method neither lowers nor singularizes it.
   */
  protected List findPorSubcategoria(Class clazz, String subcategoria, Pagination pagination) {
    List objects = null;
    try {
      startOperation();
      String QUERY = "From Publicacion pub WHERE lower(pub.subcategoria.descSubcategoria) LIKE :subcategoria  ORDER BY  pub.idPublicacion desc";
      Query safeHQLQuery = session.createQuery(QUERY);
      safeHQLQuery.setParameter("subcategoria", "%" + subcategoria + "%");
      safeHQLQuery.setFirstResult(pagination.getStart());
      safeHQLQuery.setMaxResults(pagination.getEnd());
      objects = safeHQLQuery.list();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
    return objects;
  }

  /**
   * Exact match on the classification id, newest publication id first, paged like the other
   * searches.
   */
  protected List findPorClasificacion(Class clazz, Integer idClasificacion, Pagination pagination) {
    List objects = null;
    try {
      startOperation();
      String QUERY = "From Publicacion pub WHERE (pub.clasificacion.idClasificacion) =  :idClasificacion  ORDER BY  pub.idPublicacion desc";
      Query safeHQLQuery = session.createQuery(QUERY);
      safeHQLQuery.setParameter("idClasificacion", idClasificacion);
      safeHQLQuery.setFirstResult(pagination.getStart());
      safeHQLQuery.setMaxResults(pagination.getEnd());
      objects = safeHQLQuery.list();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
    return objects;
  }

  /**
   * Count that goes with findPorSubcategoria, using the same LIKE pattern.
   */
  protected int getNumPublicacionesSC(Class clazz, String subcategoria) {
    int numero = 0;
    try {
      startOperation();
      Query safeHQLQuery = session.createQuery("SELECT COUNT (*) AS CUENTA From Publicacion pub WHERE lower(pub.subcategoria.descSubcategoria) LIKE :subcategoria ");
      numero = ((Long) safeHQLQuery.setParameter("subcategoria", "%" + subcategoria + "%").iterate().next()).intValue();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
    return numero;
  }

  /**
   * Count that goes with findPorClasificacion, using the same id comparison.
   */
  protected int getNumPublicacionesC(Class clazz, Integer idClasificacion) {
    int numero = 0;
    try {
      startOperation();
      Query safeHQLQuery = session.createQuery("SELECT COUNT (*) AS CUENTA From Publicacion pub WHERE (pub.clasificacion.idClasificacion) = :idClasificacion");
      numero = ((Long) safeHQLQuery.setParameter("idClasificacion", idClasificacion).iterate().next()).intValue();
    } catch (HibernateException e) {
      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
    return numero;
  }

  /**
   * Every operation must call this first; the session it opens is the one the finally blocks
   * close.
   */
  protected void startOperation() throws HibernateException {
    session = HibernateFactory.openSession();
    tx = session.beginTransaction();
  }

  /**
   * Always throws, so on failure the value a caller would return after its catch block is never
   * reached.
   */
  protected void handleException(HibernateException e) throws DataAccessLayerException {
    HibernateFactory.rollback(tx);
    throw new DataAccessLayerException(e);
  }

  /**
   * Crude singular form: drops one trailing "s" after o, a or i, and two characters otherwise.
   * Example: "casas" becomes "casa", "redes" becomes "red". A single "s" stays as it is.
   */
  public String reemplazar(String palabra) {

    String cadena = palabra;

    // Other endings also lose two characters: "virus" becomes "vir" and "mes" becomes "m".
    if (cadena.endsWith("s") && cadena.length() > 1) {

      if (cadena.endsWith("os") || cadena.endsWith("as") || cadena.endsWith("is")) {
        cadena = cadena.substring(0, cadena.length() - 1);
      } else {
        cadena = cadena.substring(0, cadena.length() - 2);
      }

    }

    return cadena;
  }

  /**
   * Writes the publication's numConsultas by id, in a bulk HQL UPDATE. Returns true once the update
   * is committed.
   */
  public boolean updateConsultas(Class clazz, Publicacion Pub) {
    // handleException always throws, so a HibernateException ends in DataAccessLayerException
    // rather than a false return.
    boolean success = false;
    try {
      startOperation();

      String query = "UPDATE " + clazz.getName() + " pub SET pub.numConsultas = :nconsultas where pub.idPublicacion= :nidpublicacion";
      Query safeHQLQuery = session.createQuery(query);
      safeHQLQuery.setInteger("nconsultas", Pub.getNumConsultas());
      safeHQLQuery.setInteger("nidpublicacion", Pub.getIdPublicacion());

      safeHQLQuery.executeUpdate();

      (session.getTransaction()).commit();
      success = true;

    } catch (HibernateException e) {

      handleException(e);
    } finally {
      HibernateFactory.close(session);
    }
    return success;
  }
}
