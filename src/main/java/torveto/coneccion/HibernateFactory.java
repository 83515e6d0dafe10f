/*
 * Keeps one Hibernate SessionFactory for the whole application, built on first need, and adds
 * close and rollback helpers that accept null. buildIfNeeded must run before openSession, which
 * otherwise throws NullPointerException on the unset factory.
 */
package torveto.coneccion;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Una sola SessionFactory para toda la aplicación, construida desde hibernate.cfg.xml.
 */
public class HibernateFactory {

  private static SessionFactory sessionFactory;

  /**
   * Synchronized so that two threads making the first call at the same time still build the
   * factory only once.
   */
  public static synchronized void buildIfNeeded() {
    if (sessionFactory == null) {
      sessionFactory = new Configuration().configure().buildSessionFactory();
    }
  }

  public static Session openSession() {
    return sessionFactory.openSession();
  }

  public static void close(Session session) {
    if (session != null && session.isOpen()) {
      session.close();
    }
  }

  public static void rollback(Transaction tx) {
    if (tx != null && tx.isActive()) {
      tx.rollback();
    }
  }
}
