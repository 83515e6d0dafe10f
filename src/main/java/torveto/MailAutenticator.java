/*
 * Gives JavaMail a fixed user name and password: whenever the session requests authentication, it
 * gets the pair passed to the constructor.
 */
package torveto;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 *
 * Clase encargada de realizar la autenticacion
 */
public class MailAutenticator extends Authenticator
{
    private String user = null;
    private String password = null;
    public MailAutenticator(String nam, String pass)
    {
        this.user = nam;
        this.password = pass;
    }

    public PasswordAuthentication getPasswordAuthentication()
    {
        return ( new PasswordAuthentication(user,password) );
    }
}
