/*
 * Builds and sends one message inside its constructor, using the data of a Mail. It puts together
 * JavaMail properties keyed by the message's protocol, then a session with or without a login,
 * then a MIME multipart with an HTML body and an optional attachment. It then connects, sends and
 * closes the session's transport. Any address or transport failure reaches the caller as a
 * MessagingException or a subclass of it, and nothing is retried.
 */
package torveto;

import java.util.Properties;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * Envia por JavaMail el correo que recibe, a traves del servidor que el mismo indica
 */
public class MailService
{
    public MailService(Mail mail) throws AddressException, MessagingException
    {
        Properties props = new Properties();
        props.put("mail.transport.protocol", mail.getProtocol());
        // With protocol "smtp", these keys become mail.smtp.host, mail.smtp.port and
        // mail.smtp.auth.
        props.put("mail." + mail.getProtocol() + ".host", mail.getSmtpHost());
        props.put("mail." + mail.getProtocol() + ".port", mail.getPort());
        // Properties is a Hashtable, so a null value in any of these four puts throws
        // NullPointerException. Protocol, host, port and aut must all be set.
        props.put("mail." + mail.getProtocol() + ".auth", mail.getAut());
        Session session;
        // Only the exact text "true" adds the authenticator. Any other value, null included, opens
        // a session without one.
        if ("true".equals(mail.getAut()))
        {
            session = Session.getInstance(props, new MailAutenticator(mail.getUser(), mail.getPassword()));
        }
        else
        {
            session = Session.getInstance(props);
        }

        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(mail.getFrom()));
        // Unlike cc and bcc below, the to field has no null or empty guard before it is parsed.
        message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(mail.getTo()));
        if (mail.getCc() != null && !mail.getCc().equals(""))
        {
            message.setRecipients(Message.RecipientType.CC, InternetAddress.parse(mail.getCc()));
        }
        if (mail.getBcc() != null && !mail.getBcc().equals(""))
        {
            message.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(mail.getBcc()));
        }
        message.setSubject(mail.getSubject(), "UTF-8");

        Multipart partes = new MimeMultipart();
        MimeBodyPart cuerpo = new MimeBodyPart();
        cuerpo.setContent(mail.getContent(), "text/html; charset=UTF-8");
        partes.addBodyPart(cuerpo);
        // FileDataSource reads the file only when the message is written out. A path that cannot
        // be read therefore fails during sendMessage, not here.
        if (mail.getFile() != null && !mail.getFile().equals(""))
        {
            MimeBodyPart adjunto = new MimeBodyPart();
            adjunto.setDataHandler(new DataHandler(new FileDataSource(mail.getFile())));
            adjunto.setFileName(mail.getFilename());
            partes.addBodyPart(adjunto);
        }
        message.setContent(partes);

        Transport transport = session.getTransport();
        transport.connect();
        try
        {
            // getAllRecipients joins the TO, CC and BCC lists, so the blind copies are delivered
            // too.
            transport.sendMessage(message, message.getAllRecipients());
        }
        finally
        {
            // The transport is closed in finally, so the connection is released even when sending
            // fails. The failure is still thrown to the caller.
            transport.close();
        }
    }
}
