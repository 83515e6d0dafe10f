/*
 * Sends e-mail through JavaMail helper objects. Each call reloads the "smtp" resource bundle,
 * copies the server, port, protocol, sender and credential settings from it into a fresh Mail, and
 * adds the recipient and content. The message is then handed to a new MailService. Both overloads
 * either return true or throw a plain Exception that carries only the original message.
 */
package torveto;

import java.util.ResourceBundle;

import javax.mail.MessagingException;
import javax.mail.internet.AddressException;

public class MailSession
{
    /**
     * Sends a plain message to a single address, with empty cc, bcc and attachment fields.
     */
    public boolean enviaMail(String dirCorreo, String asunto, String mensaje ) throws Exception
    {
        boolean successful=false;
        try
        {
          // Cargamos los bundles
          ResourceBundle props=ResourceBundle.getBundle("smtp");

          
          Mail email=new Mail();
          // A missing key makes getString throw MissingResourceException, which the generic catch
          // below turns into an Exception.
          email.setAut(props.getString("mail.smtp.auth"));
          email.setFrom(props.getString("mail.smtp.mail.sender"));
          email.setSmtpHost(props.getString("mail.host"));
          email.setPort(props.getString("mail.smtp.port"));
          email.setPopHost(props.getString("mail.smtp.pop.host"));
          email.setProtocol(props.getString("mail.transport.protocol"));
          email.setUser(props.getString("mail.user"));
          email.setPassword(props.getString("mail.password"));

          email.setTo(dirCorreo);
          email.setCc("");
          email.setBcc("");
          email.setSubject(asunto);
          email.setContent(mensaje);
          email.setFile("");
          email.setFilename("");
          // The MailService constructor takes the finished Mail, and successful is set only if
          // this line returns without throwing.
          new MailService(email);
          successful=true;
        }
        catch (AddressException ae)
        {
          // Each catch prints and rethrows, so the caller sees a generic Exception rather than the
          // specific messaging type.
          System.out.println("Adress"+ae);
          ae.printStackTrace();
          throw new Exception(ae.getMessage());
        }
        catch (MessagingException me)
        {
          System.out.println("MessagingException"+me);
          me.printStackTrace();
          throw new Exception(me.getMessage());
        }
        catch (Exception e)
        {
          System.out.println("MessagingException"+e);
          e.printStackTrace();
          throw new Exception(e.getMessage());
        }
        // This is reached only after success, so false is never returned.
        return  successful;

    }
    /**
    * Envia mail utilizando un objeto Mail
    * @param datosMail datos del correo
    * @return objeto boolean bandera de envio de email
    */
    public boolean enviaMail( Mail datosMail ) throws Exception
    {
        boolean successful=false;
        try
        {
          // Cargamos los bundles
          ResourceBundle props=ResourceBundle.getBundle("smtp");
          // Server settings always come from the bundle, and only recipient and content fields are
          // taken from datosMail.
          Mail email=new Mail();
          email.setAut(props.getString("mail.smtp.auth"));
          email.setFrom(props.getString("mail.smtp.mail.sender"));
          email.setSmtpHost(props.getString("mail.host"));
          email.setPort(props.getString("mail.smtp.port"));
          email.setPopHost(props.getString("mail.smtp.pop.host"));
          email.setProtocol(props.getString("mail.transport.protocol"));
          email.setUser(props.getString("mail.user"));
          email.setPassword(props.getString("mail.password"));
          email.setTo(datosMail.getTo());
          // Null cc, bcc, file and filename become empty strings, while to, subject and content
          // are copied unchanged.
          email.setCc(datosMail.getCc()!=null?datosMail.getCc():"");
          email.setBcc(datosMail.getBcc()!=null?datosMail.getBcc():"");
          email.setSubject(datosMail.getSubject());
          email.setContent(datosMail.getContent());
          email.setFile(datosMail.getFile()!=null?datosMail.getFile():"");
          email.setFilename(datosMail.getFilename()!=null?datosMail.getFilename():"");
          new MailService(email);
          successful=true;
        }
        catch (AddressException ae)
        {
          System.out.println(ae);
          ae.printStackTrace();
          throw new Exception(ae.getMessage());
        }
        catch (MessagingException me)
        {
            System.out.println(me);
            me.printStackTrace();
            throw new Exception(me.getMessage());
        }
        catch (Exception e)
        {
          System.out.println(e);
          e.printStackTrace();
          throw new Exception(e.getMessage());
        }
        return  successful;
        }
}
