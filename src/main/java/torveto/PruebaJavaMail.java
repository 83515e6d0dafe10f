/*
 * Builds a sample Mail by hand, with a recipient, an HTML body and a subject that mix HTML
 * entities with Unicode accented characters, plus empty attachment fields.
 */
package torveto;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

public class PruebaJavaMail {
    
    public static void main(String[] args) throws AddressException, MessagingException {
        try {
            new MailSession();
            Mail email=new Mail();
            email.setTo("usuario@correo.example");
            email.setContent("<html>texto en <b>negritas y con &aacute;centos y con e\u00f1es y con t\u00edldes</b></html>");
            email.setSubject("Titulo con acent&oacute;s y e\u00f1es y t\u00e9xtos mal escritos");
            email.setFile("");
            email.setFilename("");
        } catch (Exception ex) {
            // Any exception raised while building the sample is logged at SEVERE under this
            // class's logger.
            Logger.getLogger(PruebaJavaMail.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
