/*
 * Holds one outgoing message for MailService: its recipients, subject, HTML content, an optional
 * file attachment and the settings of the server it leaves through. The class only stores values,
 * and MailService reads all of them in one pass inside its constructor.
 */
package torveto;

/**
 * Datos de un correo: destinatarios, contenido, adjunto y servidor por el que sale.
 */
public class Mail
{
    private String to;
    /**
     * Comma-separated addresses for InternetAddress.parse. Null or empty means the message gets no
     * CC header.
     */
    private String cc;
    /**
     * Same rule as cc: null or empty adds no blind copies.
     */
    private String bcc;
    private String subject;
    /**
     * HTML body, which MailService sends as text/html in UTF-8.
     */
    private String content;
    /**
     * Path of a file to attach. Null or empty sends only the body.
     */
    private String file;
    /**
     * Name the recipient sees for the attachment. It is set apart from the path in file.
     */
    private String filename;
    /**
     * Login is used only when this is exactly the string "true". The same value is also copied
     * into the mail.<protocol>.auth property.
     */
    private String aut;
    private String from;
    private String smtpHost;
    private String port;
    private String popHost;
    /**
     * Protocol name that also builds the property keys; for example, smtp gives mail.smtp.host and
     * mail.smtp.port.
     */
    private String protocol;
    private String user;
    /**
     * Read only when aut is "true", together with user.
     */
    private String password;

    public String getTo()
    {
        return to;
    }

    public void setTo(String to)
    {
        this.to = to;
    }

    public String getCc()
    {
        return cc;
    }

    public void setCc(String cc)
    {
        this.cc = cc;
    }

    public String getBcc()
    {
        return bcc;
    }

    public void setBcc(String bcc)
    {
        this.bcc = bcc;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getFile()
    {
        return file;
    }

    public void setFile(String file)
    {
        this.file = file;
    }

    public String getFilename()
    {
        return filename;
    }

    public void setFilename(String filename)
    {
        this.filename = filename;
    }

    public String getAut()
    {
        return aut;
    }

    public void setAut(String aut)
    {
        this.aut = aut;
    }

    public String getFrom()
    {
        return from;
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    public String getSmtpHost()
    {
        return smtpHost;
    }

    public void setSmtpHost(String smtpHost)
    {
        this.smtpHost = smtpHost;
    }

    public String getPort()
    {
        return port;
    }

    public void setPort(String port)
    {
        this.port = port;
    }

    public String getPopHost()
    {
        return popHost;
    }

    public void setPopHost(String popHost)
    {
        this.popHost = popHost;
    }

    public String getProtocol()
    {
        return protocol;
    }

    public void setProtocol(String protocol)
    {
        this.protocol = protocol;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String user)
    {
        this.user = user;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }
}
