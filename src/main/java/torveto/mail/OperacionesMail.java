/*
 * Builds two HTML e-mails for one publication request and sends each through its own MailSession,
 * and also supplies the request number and the dates those messages print. enviaMailUsuario sends
 * a confirmation to the requester's address that lists the selected items of each category held in
 * DisponiblesDTO. enviaMailFuncionario sends a printable delivery control sheet, with categories
 * laid out two per row, to fixed recipients. Both take a folio string; getFolio produces one as a
 * number and a two-digit year by incrementing a counter kept in the first line of a file.
 * getFechaEntrega walks forward through days judged by OperacionesFecha and stores its result on
 * the Usuario, so every call overwrites that value. getActualDate gives today's date as
 * dd/MM/yyyy.
 */
package torveto.mail;

import Calendario.OperacionesFecha;

import torveto.Mail;
import torveto.MailSession;
import torveto.dtos.Clasif;
import torveto.dtos.DisponiblesDTO;
import torveto.dtos.Usuario;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.ResourceBundle;

/**
 * The class has no fields, so every method builds its own formatters, streams and MailSession on
 * each call. The only state that calls share lives outside the object: the folio file and the
 * Usuario passed in, whose delivery date is rewritten by getFechaEntrega.
 */
public class OperacionesMail {
    
    
    /**
     * Builds the body as one HTML string in this order: a dark header row with two logos, a
     * greeting with the escaped full name, the folio, a paragraph chosen by getViveDF(), one
     * summary block for each category whose seleccionX() is true, fixed contact text, and a footer
     * logo row. ParseException can come from getFechaEntrega. Other checked exceptions leave
     * through throws Exception, such as the UnsupportedEncodingException declared by
     * String.getBytes(String).
     */
    public void enviaMailUsuario(DisponiblesDTO disponibles, Usuario usuario, String folio) throws ParseException, Exception
    {
        // A new session is created for each message but used only at the very end, so an exception
        // thrown while the body is being built means nothing is sent.
        MailSession mailSession = new MailSession();
        
        Mail email = new Mail();
        // The address goes into the Mail object unescaped because it is not part of the HTML here;
        // enviaMailFuncionario prints the same value inside its body and escapes it there.
        email.setTo(usuario.getCorreoElectronico());
        // All markup is appended piece by piece to this one builder; tags opened in one append are
        // closed in later appends, so keep opening and closing appends paired when editing.
        StringBuilder strbcontent = new StringBuilder("");
        strbcontent.append("<!DOCTYPE HTML>"); 
        strbcontent.append("<html>");
        strbcontent.append("<head>");
        strbcontent.append("</head>");
        strbcontent.append("<body>");
        strbcontent.append("<header>");
        strbcontent.append("</header>");
        // The fixed 560-pixel outer table has three rows (logo band, message, footer band), and
        // its cellpadding of 27 gives the message text its margin.
        strbcontent.append("<table width=\"560\" cellpadding=\"27\">");
        // The dark colour is set both as an inline background and in the row style, so the logo
        // band keeps its colour wherever the style attribute on the row is applied.
        strbcontent.append("<tr height=76 style=\"background:#393c3e;bgcolor:#393c3e;border:0px;border-collapse:collapse; border: none;\">");
            strbcontent.append("<td width=\"50%\"  style=\"background:#393c3e;padding:.73pt 27px .73pt 20px;height:57.0pt\" >");
                strbcontent.append("<img  src=\"http://www.difusion.example/PublicacionesWebGobMX/imagenesWeb/iconos/logo_gobmx_blanco.png\"   height=\"44\" border=\"0\"  />");
            strbcontent.append("</td>");
            strbcontent.append("<td width=\"50%\"  style=\"background:#393c3e;padding:.73pt 27px .73pt 20px;height:57.0pt\" >");
                strbcontent.append("<img  src=\"http://www.difusion.example/PublicacionesWebGobMX/imagenesWeb/iconos/logo_instituto_blanco.png\"    height=\"48\" border=\"0\" align=\"right\"  />");
            strbcontent.append("</td>");
        strbcontent.append("</tr>");
        // The middle row holds the whole message, including the nested summary table, inside a
        // single two-column-wide cell.
        strbcontent.append("<tr height=400>");
            strbcontent.append("<td colspan='2' valign=\"top\" >");
                strbcontent.append("<p marginwidth = \"27px\">");
                    strbcontent.append("<font color=\"#5A5A5A\"  face=\"Arial\" size=\"3.5\">");
                        strbcontent.append("<br>");
                        strbcontent.append("<br>");
                        // escapeHtml turns &, <, > and double quotes into entities, so these name
                        // parts cannot open tags in the message. A null part comes back as null,
                        // and string concatenation prints it as the word null.
                        strbcontent.append("<strong>Estimado(a) " + escapeHtml(usuario.getNombre())+" "+escapeHtml(usuario.getPrimerapellido())+" "+escapeHtml(usuario.getSegundoapellido())+"</strong><br>");
                        strbcontent.append("<br>");
                        strbcontent.append("<br>");
                        // The folio is printed exactly as the caller passed it. For example, a
                        // value from getFolio appears as the number, a slash and the two year
                        // digits.
                        strbcontent.append("Se hace de tu conocimiento que tu solicitud de servicio ha sido recibida satisfactoriamente con el n&uacute;mero de folio: "
                                + folio + ".<br>");
                        // Only the values 1 and 2 add a paragraph. Any other getViveDF() value
                        // goes straight to the summary with no delivery text.
                        if(usuario.getViveDF()==1)
                        {
                            strbcontent.append("<br>");
                            strbcontent.append("Te invitamos a acudir a nuestras instalaciones ");
                            // getFechaEntrega is called only on this branch, so this method
                            // overwrites the Usuario's stored delivery date only here. The text
                            // shown is whatever string that method returns.
                            strbcontent.append("a partir de la fecha "+getFechaEntrega(usuario)+", de 9:00 a 14:00 y de 16:00 a 18:00 horas. Posterior ");
                            strbcontent.append("a la fecha se\u00f1alada, la solicitud se dar\u00e1 por cancelada.<br>");
                        }
                        else if(usuario.getViveDF()==2)
                        {
                            strbcontent.append("<br>");
                            // The second branch states a fixed delivery period and shows no
                            // computed date, so getFechaEntrega is not called for it.
                            strbcontent.append("Recuerda que el plazo de entrega es de 20 a 30 d\u00edas h\u00e1biles posteriores a la fecha de la solicitud.");
                        }
                        strbcontent.append("<br><br>");
                        strbcontent.append("Resumen del material solicitado<br>");
                        // The summary is a nested table. Each category below adds its own heading
                        // row, column titles, item rows and spacer rows to it.
                        strbcontent.append("<table><font color=\"#5A5A5A\"  face=\"Arial\" size=\"3.5\">");
                        // Six category blocks follow in a fixed order: geo, hid, quim, esp, prev,
                        // inst. Each block is written only when its seleccionX() method returns
                        // true. Inside a block, only entries whose isSeleccionado() is true get a
                        // row, so a category with no marked entries would show just its heading
                        // and column titles.
                        if(disponibles.seleccionGeo())
                        {
                            // The heading literal is plain ASCII with an HTML entity, and ASCII
                            // bytes read the same in ISO-8859-1 and UTF-8, so the re-decoded
                            // string equals the literal. The accented letter comes from the
                            // entity, not from the Java string.
                            strbcontent.append("<tr><td colspan='2'><b>"+new String("Riesgos geol&oacute;gicos".getBytes("ISO-8859-1"),"UTF-8")+"</b></td></tr>");
                            // Column titles and a separator rule come before the items, one header
                            // per category, so the titles repeat in every block.
                            strbcontent.append("<tr><td>Material</td><td style='text-align: center;'>Cantidad</td></tr><tr><td colspan='2'><hr class=\"red\"></hr></td></tr>");
                            // Reads the public geo field directly. A null list would throw
                            // NullPointerException here, since a for-each loop dereferences it
                            // once seleccionGeo() has returned true.
                            for(Clasif clas:disponibles.geo)
                            {
                                if(clas.isSeleccionado())
                                {
                                    // Each marked entry gives a two-cell row: the publication text
                                    // and, centred, the quantity from getCantidadSeleccionada(),
                                    // converted to text by string concatenation.
                                    strbcontent.append("<tr><td>"+clas.getPublicacion()+"</td>");
                                    strbcontent.append("<td style='text-align: center;'>"+clas.getCantidadSeleccionada()+"</td></tr>");
                                }
                            }
                            // Two blank rows separate this block from the next category in the
                            // summary.
                            strbcontent.append("<tr><td colspan='2'>&nbsp;</td></tr><tr><td colspan='2'>&nbsp;</td></tr>");
                        }
                        if(disponibles.seleccionHid())
                        {
                            // Same structure over disponibles.hid. The six blocks are separate
                            // copies, so a change to the row markup has to be repeated in each
                            // one.
                            strbcontent.append("<tr><td colspan='2'><b>"+new String("Riesgos hidrometereol&oacute;gicos".getBytes("ISO-8859-1"),"UTF-8")+"</b></td></tr>");
                            strbcontent.append("<tr><td>Material</td><td style='text-align: center;'>Cantidad</td></tr><tr><td colspan='2'><hr class=\"red\"></hr></td></tr>");
                            for(Clasif clas:disponibles.hid)
                            {
                                if(clas.isSeleccionado())
                                {
                                    strbcontent.append("<tr><td>"+clas.getPublicacion()+"</td>");
                                    strbcontent.append("<td style='text-align: center;'>"+clas.getCantidadSeleccionada()+"</td></tr>");
                                }
                            }
                            strbcontent.append("<tr><td colspan='2'>&nbsp;</td></tr><tr><td colspan='2'>&nbsp;</td></tr>");
                        }
                        if(disponibles.seleccionQuim())
                        {
                            // The quim block uses the same ISO-8859-1/UTF-8 round trip on an ASCII
                            // literal, which again leaves the heading text unchanged.
                            strbcontent.append("<tr><td colspan='2'><b>"+new String("Riesgos qu&iacute;micos y sanitarios".getBytes("ISO-8859-1"),"UTF-8")+"</b></td></tr>");
                            strbcontent.append("<tr><td>Material</td><td style='text-align: center;'>Cantidad</td></tr><tr><td colspan='2'><hr class=\"red\"></hr></td></tr>");
                            for(Clasif clas:disponibles.quim)
                            {
                                if(clas.isSeleccionado())
                                {
                                    strbcontent.append("<tr><td>"+clas.getPublicacion()+"</td>");
                                    strbcontent.append("<td style='text-align: center;'>"+clas.getCantidadSeleccionada()+"</td></tr>");
                                }
                            }
                            strbcontent.append("<tr><td colspan='2'>&nbsp;</td></tr><tr><td colspan='2'>&nbsp;</td></tr>");
                        }
                        if(disponibles.seleccionEsp())
                        {
                            // The Series especiales and Institucionales headings have no accented
                            // letters, so their literals are appended directly without the charset
                            // round trip.
                            strbcontent.append("<tr><td colspan='2'><b>Series especiales</b></td></tr>");
                            strbcontent.append("<tr><td>Material</td><td style='text-align: center;'>Cantidad</td></tr><tr><td colspan='2'><hr class=\"red\"></hr></td></tr>");
                            for(Clasif clas:disponibles.esp)
                            {
                                if(clas.isSeleccionado())
                                {
                                    strbcontent.append("<tr><td>"+clas.getPublicacion()+"</td>");
                                    strbcontent.append("<td style='text-align: center;'>"+clas.getCantidadSeleccionada()+"</td></tr>");
                                }
                            }
                            strbcontent.append("<tr><td colspan='2'>&nbsp;</td></tr><tr><td colspan='2'>&nbsp;</td></tr>");
                        }
                        if(disponibles.seleccionPrev())
                        {
                            // The prev block's heading has two entities, one for each accented
                            // word, and passes through the same round trip as the other accented
                            // headings.
                            strbcontent.append("<tr><td colspan='2'><b>"+new String("Prevenci&oacute;n / Preparaci&oacute;n".getBytes("ISO-8859-1"),"UTF-8")+"</b></td></tr>");
                            strbcontent.append("<tr><td>Material</td><td style='text-align: center;'>Cantidad</td></tr><tr><td colspan='2'><hr class=\"red\"></hr></td></tr>");
                            for(Clasif clas:disponibles.prev)
                            {
                                if(clas.isSeleccionado())
                                {
                                    strbcontent.append("<tr><td>"+clas.getPublicacion()+"</td>");
                                    strbcontent.append("<td style='text-align: center;'>"+clas.getCantidadSeleccionada()+"</td></tr>");
                                }
                            }
                            strbcontent.append("<tr><td colspan='2'>&nbsp;</td></tr><tr><td colspan='2'>&nbsp;</td></tr>");
                        }
                        if(disponibles.seleccionInst())
                        {
                            strbcontent.append("<tr><td colspan='2'><b>Institucionales</b></td></tr>");
                            strbcontent.append("<tr><td>Material</td><td style='text-align: center;'>Cantidad</td></tr><tr><td colspan='2'><hr class=\"red\"></hr></td></tr>");
                            for(Clasif clas:disponibles.inst)
                            {
                                if(clas.isSeleccionado())
                                {
                                    strbcontent.append("<tr><td>"+clas.getPublicacion()+"</td>");
                                    strbcontent.append("<td style='text-align: center;'>"+clas.getCantidadSeleccionada()+"</td></tr>");
                                }
                            }
                            strbcontent.append("<tr><td colspan='2'>&nbsp;</td></tr><tr><td colspan='2'>&nbsp;</td></tr>");
                        }
                        strbcontent.append("</font></table>");
                        strbcontent.append("");
                        // The accented characters in this closing text are Java unicode escapes,
                        // not HTML entities, so they reach the mail as real non-ASCII characters
                        // and depend on the encoding MailSession applies.
                        strbcontent.append("Agradecemos tu inter\u00e9s. Para el INSTITUTO, es un gusto poder apoyar en el fomento de la cultura de la Protecci\u00f3n Civil.");
                        strbcontent.append("<br>");
                        // Fixed text follows the summary, the same for every request, whatever was
                        // selected.
                        strbcontent.append("No respondas a este correo, ya que es generado de manera autom\u00e1tica.");
                        strbcontent.append("<br>");
                        strbcontent.append("<br>");
                        strbcontent.append("Para cualquier aclaraci\u00f3n o informaci\u00f3n adicional: ");
                        strbcontent.append("<br>");
                        strbcontent.append("\u00c1rea de distribuci\u00f3n de publicaciones");
                        strbcontent.append("<br>");
                        strbcontent.append("Tel\u00e9fono: 00 00 00 00 Ext. 00000");
                        strbcontent.append("<br>");
                        strbcontent.append("Horario: lunes a viernes de 9:00 a 14:00 y de 16:00 a 18:00 horas");
                        strbcontent.append("<br>");
                    // These closing tags end the font, paragraph and cell opened before the
                    // greeting, returning to the outer three-row table.
                    strbcontent.append("</font>");
                strbcontent.append("</p>");
                            strbcontent.append("</td>");
        strbcontent.append("</tr>");  
        strbcontent.append("<tr  height=76>");
            // The footer band spans both columns and shows one smaller logo, set to the same dark
            // background as the header.
            strbcontent.append("<td colspan='2' width=\"50%\" style=\"width:50.0%;background:#393c3e;padding:.73pt 27px .73pt 22px;height:57.0pt\">");
                    strbcontent.append("<img src=\"http://www.difusion.example/PublicacionesWebGobMX/imagenesWeb/iconos/logo_gobmx_blanco.png\"  height=\"32\" border=\"0\" style='vertical-align:middle;'>");
            strbcontent.append("</td>");
        strbcontent.append("</tr>"); 

 
        // Closes the 560-pixel outer table, then the document.
        strbcontent.append("</table>");
        strbcontent.append("</body>");
        strbcontent.append("</html>");
        
        // The finished document becomes the mail content. The subject is a fixed text with no
        // folio, unlike the subject of the staff message.
        email.setContent(strbcontent.toString());
        email.setSubject("Solicitud de publicaciones impresas");
        // setFile and setFilename receive empty strings, the same values enviaMailFuncionario
        // passes.
        email.setFile("");
        email.setFilename("");
        // Sending is the last step, and any exception it throws reaches the caller unchanged
        // because this method catches nothing.
        mailSession.enviaMail(email);
    }
    
    /**
     * Sends the staff copy: a printable control sheet with the folio, today's date, a delivery
     * date left partly blank, the requester's escaped contact data (with address rows only when
     * getViveDF() is 2), the selected items of each category laid out two per row, and signature
     * lines. Unlike enviaMailUsuario, this method always calls getFechaEntrega, so the Usuario's
     * stored delivery date is overwritten on every call.
     */
    public void enviaMailFuncionario(DisponiblesDTO disponibles, Usuario usuario,String folio) throws ParseException, Exception{
        
        // Counts the category cells placed in the current row of the item grid, and is reset to 0
        // each time a row is closed.
        int cols=0;
        MailSession mailSession = new MailSession();
        // This builder accumulates the whole sheet, head styles included, before any Mail object
        // is created.
        StringBuilder srtbcontent = new StringBuilder("");
        // Captured once for the subject line at the end. The request date printed in the body
        // comes from a second call that uses the same dd/MM/yyyy format.
        String fecha=this.getActualDate();
        
        //<!--Estilos para div css -->
        srtbcontent.append("<html>");
        srtbcontent.append("<head>");
        // Requests the Open Sans web font named by the styles below. Where it does not load, the
        // later names in each font-family list apply.
        srtbcontent.append("<link href='http://fonts.googleapis.com/css?family=Open+Sans:400,400italic,300italic,300,600,600italic,700,800,800italic' rel='stylesheet' type='text/css'>");
        srtbcontent.append("<style>");
        // Class rules for the six category headings follow. Each heading cell further down also
        // carries an inline background, and where both apply, the inline value is the one that
        // takes effect under CSS precedence.
        srtbcontent.append("/* Riesgos geol\u00f3gicos */\n");
        srtbcontent.append(".color_fondo_categoria_1 {\n");
        srtbcontent.append("background: #731103;");                          
        srtbcontent.append("}\n");                          
        srtbcontent.append("\n");
        srtbcontent.append("/* Riesgos hidrometereol\u00f3gicos */\n");
        srtbcontent.append(".color_fondo_categoria_2 {\n");
        srtbcontent.append("  background:#005b78;  ");
        srtbcontent.append("}\n");
        srtbcontent.append("\n");
        srtbcontent.append("/* Riesgos qu\u00edmicos */\n");
        srtbcontent.append(".color_fondo_categoria_3 {\n");
        // This rule has no semicolon before its closing brace, which CSS allows for a rule's last
        // declaration.
        srtbcontent.append("  background:#e95f32");
        srtbcontent.append("}\n");
        srtbcontent.append("\n");
        srtbcontent.append("/* Prevenci\u00f3n / Preparaci\u00f3n */\n");
        srtbcontent.append(".color_fondo_categoria_4 {\n");
        srtbcontent.append("  background: #658520;");
        srtbcontent.append("}\n");
        srtbcontent.append("\n");
        srtbcontent.append("/* Series especiales */\n");
        srtbcontent.append(".color_fondo_categoria_5 {\n");
        srtbcontent.append("   background: #5e002f;");
        srtbcontent.append("}\n");
        srtbcontent.append("\n");
        srtbcontent.append("/* Institucionales */\n");
        srtbcontent.append(".color_fondo_categoria_6 {\n");
        srtbcontent.append("background:#71797d ;}");
        srtbcontent.append(".textoTrajan_blanco_14{\n");
        srtbcontent.append("    font-family: \"Open Sans\",\"Times New Roman\",Tahoma,Arial,Helvetica ;\n");
        srtbcontent.append("    font-size: 14px ;\n");
        srtbcontent.append("    color: #ffffff ;\n");
        srtbcontent.append("    line-height: 15px ;\n");
        srtbcontent.append("    font-style: normal ;\n");
        srtbcontent.append("    text-decoration: none ;\n");
        srtbcontent.append("    letter-spacing: 0px ;\n");
        srtbcontent.append("    word-spacing: 0px;\n");
        srtbcontent.append("}");
        srtbcontent.append(".envio{");
        srtbcontent.append("font-size:12px;");
        srtbcontent.append("}");
        srtbcontent.append(".numberCircle {");
        srtbcontent.append("border-style: solid;\n");
        srtbcontent.append("border-width: 1px;");
        srtbcontent.append("}");
        // The body defaults set here (font, 13-pixel size, line height) are repeated inline on the
        // body tag just below.
        srtbcontent.append("body {\n");
        srtbcontent.append("font-family: \"Open Sans\", sans-serif;\n");
        srtbcontent.append("font-size: 13px;\n");
        srtbcontent.append("line-height: 1.42857;\n");
        srtbcontent.append("}");
        srtbcontent.append("</style>");
        srtbcontent.append("</head>");
        srtbcontent.append("<body style=\"font-family: 'Open Sans'; line-height: 1.42857;\" > ");
        // Full-width outer table. The header, title, folio and date block, contact block, item
        // grid, note and signatures are all stacked inside it.
        srtbcontent.append("<table border=\"0\" width=\"100%\" height=\"100%\" style=\"font-size: 10px\">");
            srtbcontent.append("<tr>");
                srtbcontent.append("<td align=\"center\" valign=\"top\">");
                srtbcontent.append("<table border=\"0\" cellpading=\"0\" cellspacing=\"0\" width=\"100%\">");
                srtbcontent.append("<tr>");
                    srtbcontent.append("<table width=\"65%\" align=\"center\">");
                        srtbcontent.append("<tr>");
                            // A three-cell header row: a logo on the left, two centred title lines
                            // in the middle, and a second logo on the right.
                            srtbcontent.append("<td align=\"left\" valign=\"middle\" width=\"15%\"><img src=\"http://www.difusion.example/es/imagenesWeb/pagina_encabezado/logoSEGOB_correo.png\" border=\"0\"></td>");
                        srtbcontent.append("<td align=\"center\" valign=\"middle\" width=\"70%\">");
                            srtbcontent.append("<table border=\"0\" cellpading=\"0\" cellspacing=\"0\" width=\"100%\">");
                                srtbcontent.append("<tr>");
                                    srtbcontent.append("<td align=\"center\" valign=\"top\" width=\"100%\" nowrap>");
                                        srtbcontent.append("<span Style=\"font-size: 13px\">DIRECCI&Oacute;N DE DIFUSI&Oacute;N</span>");
                                    srtbcontent.append("</td>");
                                srtbcontent.append("</tr>");
                                srtbcontent.append("<tr>");
                                    srtbcontent.append("<td align=\"center\" valign=\"top\" width=\"100%\" nowrap>");
                                        srtbcontent.append("<span style=\"font-size: 12px\">&Aacute;REA DE DISTRIBUCI&Oacute;N DE PUBLICACIONES</span>");
                                    srtbcontent.append("</td>");
                                srtbcontent.append("</tr>"); 
                            srtbcontent.append("</table>");
                        srtbcontent.append("</td>");
                         srtbcontent.append("<td align=\"right\" valign=\"middle\" width=\"15%\"><img src=\"http://www.difusion.example/es/imagenesWeb/pagina_encabezado/logoINSTITUTO_correo.png\" border=\"0\">");
                        srtbcontent.append("</td>");
                      srtbcontent.append("</tr>");
                    srtbcontent.append("</table>");
                srtbcontent.append("<tr>");
                // The sheet title sits in its own centred row, with nowrap keeping it on one line.
                srtbcontent.append("     <td align=\"center\" nowrap><span style=\"font-size: 12px\"><b>CONTROL EXTERNO PARA LA ENTREGA DE PUBLICACIONES</b></span></td>");
                srtbcontent.append("</tr>");
                srtbcontent.append("<tr><td height=\"10px\">&nbsp;</td></tr>");
                srtbcontent.append("<tr>");
                    srtbcontent.append("<td align=\"center\" valign=\"top\">");
                        srtbcontent.append("<table width=\"100%\">");
                            srtbcontent.append("<tr>");
                                // The folio is printed as passed; in this message it appears both
                                // here and in the subject.
                                srtbcontent.append("<td width=\"30%\" align=\"left\"><b>Folio: "+folio+"</b></td>");
                                srtbcontent.append("<td align=\"center\" width=\"30%\"></td>");
                                srtbcontent.append("<td width=\"40%\" align=\"right\">");
                                    // The request date is recomputed here rather than reusing
                                    // fecha, in the same dd/MM/yyyy format.
                                    srtbcontent.append("<b>Fecha  de Solicitud: "+this.getActualDate()+"</b>");
                                srtbcontent.append("</td>");
                            srtbcontent.append("</tr>");
                            srtbcontent.append("<tr>");
                                srtbcontent.append("<td align=\"center\" width=\"60%\" colspan=\"2\"></td>");
                                srtbcontent.append("<td width=\"40%\" align=\"right\" nowrap>");
                                    // Day and month are left as runs of non-breaking spaces for
                                    // hand entry, and only the part of getFechaEntrega's string
                                    // after its first five characters is printed. A result shorter
                                    // than five characters would throw
                                    // StringIndexOutOfBoundsException. This call also overwrites
                                    // the Usuario's stored delivery date.
                                    srtbcontent.append("<b>Fecha  de Entrega: &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;/&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;/"+this.getFechaEntrega(usuario).substring(5)+" </b>");
                                srtbcontent.append("</td>");
                            srtbcontent.append("</tr>");
                            srtbcontent.append("<tr><td height=\"20px\">&nbsp;</td></tr>");
                        srtbcontent.append("</table>");
                    srtbcontent.append("</td>");
                srtbcontent.append("</tr>");
                srtbcontent.append("<tr>");
                    srtbcontent.append("<td align=\"center\" valign=\"top\">");
                        srtbcontent.append("<table width=\"100%\">");
                            srtbcontent.append("<tr>");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\" width=\"20%\">");
                                    // The contact block is a four-column grid: label, grey value
                                    // cell, label, grey value cell. Each value is wrapped in its
                                    // own small table that carries the grey background.
                                    srtbcontent.append("Nombre Completo: </td>");                                            
                                srtbcontent.append("<td align=\"left\" valign=\"middle\" width=\"30%\">");
                                srtbcontent.append("<table bgcolor=\"#E6E6E6\" width=\"100%\">");  
                                    // Each user-entered value passes through escapeHtml before it
                                    // goes into a grey cell, so a null field prints as the text
                                    // null.
                                    srtbcontent.append("<tr><td align=\"left\" valign=\"middle\" width=\"100%\">"+escapeHtml(usuario.getNombre())+" "+escapeHtml(usuario.getPrimerapellido())+" "+escapeHtml(usuario.getSegundoapellido())+"</td></tr>");
                                srtbcontent.append("</table>"); 
                                srtbcontent.append("</td>");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\" width=\"20%\">");
                                    srtbcontent.append("Tel&eacute;fono: </td>");                                            
                                srtbcontent.append("<td align=\"left\" valign=\"middle\" width=\"30%\">");
                                srtbcontent.append("<table bgcolor=\"#E6E6E6\" width=\"100%\" >");  
                                    srtbcontent.append("<tr><td align=\"left\" valign=\"middle\" width=\"100%\">"+escapeHtml(usuario.getTelefono())+"</td></tr>");
                                srtbcontent.append("</table>"); 
                                srtbcontent.append("</td>");
                             srtbcontent.append("</tr>");
                            srtbcontent.append("<tr>");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                    srtbcontent.append("Correo Electr&oacute;nico: </td>");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                    srtbcontent.append("<table bgcolor=\"#E6E6E6\" width=\"100%\">");  
                                        // The address appears escaped here, unlike in
                                        // enviaMailUsuario, because here it is printed inside the
                                        // HTML body.
                                        srtbcontent.append("<tr><td align=\"left\" valign=\"middle\" width=\"100%\" >"+escapeHtml(usuario.getCorreoElectronico())+"</td></tr>");
                                    srtbcontent.append("</table>"); 
                                srtbcontent.append("</td>");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                    srtbcontent.append("Vive en el Distrito Federal: </td>");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                    srtbcontent.append("<table bgcolor=\"#E6E6E6\" width=\"100%\" >");  
                                        // getViveEnDF() is printed as text, separate from
                                        // getViveDF(), which is the value compared with 1 and 2 to
                                        // choose branches.
                                        srtbcontent.append("<tr><td align=\"left\" valign=\"middle\" width=\"100%\" >"+escapeHtml(usuario.getViveEnDF())+"</td></tr>");
                                    srtbcontent.append("</table>"); 
                                srtbcontent.append("</td>");
                            srtbcontent.append("</tr>");
                            // Postal address rows (street, colonia, postal code, city, state) are
                            // written only when getViveDF() is 2, the same value that gives the
                            // delivery-period paragraph in enviaMailUsuario.
                            if(usuario.getViveDF()==2){
                                srtbcontent.append("<tr><td width=\"20px\">&nbsp;</td></tr>");
                                srtbcontent.append("<tr>");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                    srtbcontent.append("Calle y N&uacute;mero: </td>");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                    srtbcontent.append("<table bgcolor=\"#E6E6E6\" width=\"100%\">");  
                                        srtbcontent.append("<tr><td align=\"left\" valign=\"middle\" width=\"100%\">"+escapeHtml(usuario.getCalleNumero())+"</td></tr>");
                                    srtbcontent.append("</table>"); 
                                srtbcontent.append("</td>");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                    srtbcontent.append("Colonia: </td>");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                    srtbcontent.append("<table bgcolor=\"#E6E6E6\"  width=\"100%\" >");
                                        srtbcontent.append("<tr><td align=\"left\" valign=\"middle\"  width=\"100%\">"+escapeHtml(usuario.getColonia())+"</td></tr>");
                                    srtbcontent.append("</table>"); 
                                srtbcontent.append("</td>");
                         srtbcontent.append("</tr>");
                          srtbcontent.append("<tr>");
                            srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                srtbcontent.append("C&oacute;digo Postal: </td>");
                            srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                srtbcontent.append("<table bgcolor=\"#E6E6E6\" width=\"100%\">");
                                    srtbcontent.append("<tr><td align=\"left\" valign=\"middle\" width=\"100%\">"+escapeHtml(usuario.getCodigoPostal())+"</td></tr>");
                                srtbcontent.append("</table>"); 
                            srtbcontent.append("</td>");
                            srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                srtbcontent.append("Ciudad: </td>");
                            srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                srtbcontent.append("<table bgcolor=\"#E6E6E6\" width=\"100%\">");
                                    srtbcontent.append("<tr><td align=\"left\" valign=\"middle\" width=\"100%\">"+escapeHtml(usuario.getCiudad())+"</td></tr>");
                                srtbcontent.append("</table>"); 
                        srtbcontent.append("</td>");
                         srtbcontent.append("</tr>");
                        srtbcontent.append("<tr>");
                            srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                                srtbcontent.append("Estado: </td>");
                            srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                            srtbcontent.append("<table bgcolor=\"#E6E6E6\" >");
                                srtbcontent.append("<tr><td align=\"left\" valign=\"middle\" >"+escapeHtml(usuario.getEstado())+"</td></tr>");
                            srtbcontent.append("</table>"); 
                        srtbcontent.append("</td>");
                        // Two empty cells pad the state row out to the four columns of the rows
                        // above.
                        srtbcontent.append("<td align=\"left\" valign=\"middle\" >");
                            srtbcontent.append(" </td>");
                        srtbcontent.append("<td align=\"left\" valign=\"middle\">");
                            srtbcontent.append("</td>");
                     srtbcontent.append("</tr>");
                            }
                         // Closes the contact grid whether or not the address rows were added, so
                         // both paths leave the markup balanced.
                         srtbcontent.append("</table>");
                      srtbcontent.append("</td>");
                  srtbcontent.append("</tr>");
                  // A 50-pixel spacer row separates the contact data from the item grid.
                  srtbcontent.append("<tr><td height=\"50px\">&nbsp;</td></tr>");
                  srtbcontent.append("<tr>");
                    srtbcontent.append("<td align=\"left\" valign=\"top\" width=\"100%\">\n");
                        // Item grid: each selected category becomes a cell 40% wide, and the cols
                        // counter closes the current row after every second cell.
                        srtbcontent.append("                        <table border=\"0\"  cellpadding=\"0\" cellspacing=\"0\"  width=\"100%\">\n");
                            srtbcontent.append("                            <tr>\n");
                            cols=0;
                            //<!-- Riesgos Geologicos 1 -->
                            if(disponibles.seleccionGeo())
                            {
                                // cols is raised before the cell is written, so the cols==2 test
                                // after each block decides whether the next category starts a new
                                // row.
                                cols++;
                                srtbcontent.append("<td align=\"left\" valign=\"top\" width=\"40%\">\n");
                                srtbcontent.append("<table border=\"0\"   cellpadding=\"0\" cellspacing=\"0\"  width=\"95%\">\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append(" <td align=\"left\" valign=\"top\" >\n");
                                srtbcontent.append("<table cellpadding=\"0\"  cellspacing=\"0\" border=\"0\" width=\"100%\">\n");
                                srtbcontent.append("<tr>\n");
                                // The heading cell repeats its colour inline next to the class
                                // name, so the colour shows even where the style block is not
                                // applied.
                                srtbcontent.append("<td width=\"100%\" height=\"25\" align=\"center\" class=\"color_fondo_categoria_1\" style=\"background: #731103;\">\n");
                                srtbcontent.append("<span  style=\"font-size: 14px ; color: #ffffff ; line-height: 15px ; font-style: normal ;\">\n");
                                srtbcontent.append(" RIESGOS GEOL&Oacute;GICOS\n");
                                srtbcontent.append("</span>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\">\n");
                                // Inside each category cell, a spacer row, the item table and a
                                // second spacer row sit between the coloured heading and the
                                // cell's bottom edge.
                                srtbcontent.append("<table cellpading=\"0\" border=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\" >\n");
                                srtbcontent.append("<tr><td width=\"20\">&nbsp;</td></tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"middle\">\n");
                                srtbcontent.append("<table width=\"100%\" border=\"0\" >\n");
                                // As in the user message, only entries marked by isSeleccionado()
                                // are listed, each one as a bullet, the publication text and its
                                // quantity.
                                for(Clasif clas:disponibles.geo)
                                {
                                    if(clas.isSeleccionado())
                                    {
                                        srtbcontent.append("<tr>\n");
                                        srtbcontent.append("<td align=\"left\" width=\"5%\" valign=\"top\">&bull;</td>\n");
                                        srtbcontent.append("<td width=\"80%\"><span>"+clas.getPublicacion()+"</span></td>\n");
                                        // The quantity is boxed with a one-pixel border, and the
                                        // leading space falls inside the box.
                                        srtbcontent.append("<td width=\"15%\" align=\"right\" valign=\"middle\"><span style=\"border: 1px solid black;\"> "+clas.getCantidadSeleccionada()+"</span></td>\n");
                                        srtbcontent.append("</tr>\n");
                                    }
                                }
                                    // The closing tags here unwind the nested tables opened for
                                    // this cell, innermost first, ending with the grid cell
                                    // itself.
                                    srtbcontent.append("</table>\n");
                                    srtbcontent.append(" </td>\n");
                                srtbcontent.append("</tr>\n");
                                  srtbcontent.append(" <tr><td width=\"20\">&nbsp;</td></tr>\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                            }
                            //aqui va si hay otra columna
                            if(cols==2)
                            {
                                // Worked case: with geo, hid and quim selected, geo makes cols 1,
                                // hid makes 2 so this test writes </tr><tr> and resets to 0, quim
                                // makes 1, and the final </tr> after the last block closes the
                                // second row. With exactly two or four categories selected, the
                                // last break opens a row that the final </tr> closes with no cells
                                // in it.
                                cols=0;
                                srtbcontent.append("</tr>");
                                srtbcontent.append("<tr>");
                            }
                             //<!-- Riesgos HidrometereolOgicos 2 -->
                            if(disponibles.seleccionHid())
                            {
                                cols++;
                                // The hid cell repeats the geo layout with its own heading and
                                // colour, and it reads disponibles.hid.
                                srtbcontent.append("<td align=\"left\" valign=\"top\" width=\"40%\" >\n");
                                srtbcontent.append("<table border=\"0\"  cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"95%\"  >\n");
                                srtbcontent.append("<tr >\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\" width=\"100%\">\n");
                                srtbcontent.append("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" height=\"100%\" width=\"100%\">\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td width=\"100%\" height=\"25\" align=\"center\" class=\"color_fondo_categoria_2\" style=\"background:#005b78;color: #ffffff; \">\n");
                                srtbcontent.append("<span  style=\"font-size: 14px ; color: #ffffff ; line-height: 15px ; font-style: normal ;\">\n");
                                srtbcontent.append("RIESGOS HIDROMETEREOL&Oacute;GICOS\n");
                                    srtbcontent.append("</span>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("\n");
                                srtbcontent.append(" <td align=\"left\" valign=\"top\">\n");
                                srtbcontent.append("<table cellpading=\"0\" border=\"0\" cellspacing=\"0\" width=\"100%\" >\n");
                                srtbcontent.append("<tr><td width=\"20\">&nbsp;</td></tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\">\n");
                                srtbcontent.append("<table width=\"100%\" border=\"0\" >\n");
                                // Iterates the public hid list; a null list throws
                                // NullPointerException once seleccionHid() has returned true.
                                for(Clasif clas:disponibles.hid)
                                {
                                    if(clas.isSeleccionado())
                                    {
                                        srtbcontent.append("<tr>\n");
                                        srtbcontent.append("<td width=\"5%\" align=\"left\" valign=\"top\">&bull;</td>\n");
                                        srtbcontent.append("<td width=\"80%\"><span>"+clas.getPublicacion()+"</span></td>\n");
                                        srtbcontent.append("<td width=\"15%\" align=\"right\" valign=\"middle\"><span style=\"border: 1px solid black;\"> "+clas.getCantidadSeleccionada()+"</span></td>\n");
                                        srtbcontent.append("</tr>\n");
                                    }
                                }
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("<tr><td width=\"20\">&nbsp;</td></tr> \n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                            }
                            //aqui va si hay otra columna
                            if(cols==2)
                            {
                                // Same row break as above, applied after the hydrometeorological
                                // cell.
                                cols=0;
                                srtbcontent.append("</tr>");
                                srtbcontent.append("<tr>");
                            }
                            //<!--Reisgos Quimicos y sanitarios Quimicos 3 -->
                            if(disponibles.seleccionQuim())
                            {
                                cols++;
                                srtbcontent.append("<td align=\"left\" valign=\"top\" height=\"100%\" width=\"40%\">\n");
                                srtbcontent.append("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"95%\" >\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\">\n");
                                srtbcontent.append("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td width=\"100%\" height=\"25\" align=\"center\" class=\"color_fondo_categoria_3\" style=\"background:#e95f32; color: #ffffff;\">\n");
                                srtbcontent.append("<span class=\"textoOpen_blanco_15\" style=\"font-size: 14px ; color: #ffffff ; line-height: 15px ; font-style: normal ;\">\n");
                                srtbcontent.append("RIESGOS QU&Iacute;MICOS Y SANITARIOS\n");
                                srtbcontent.append("  </span>\n");
                                srtbcontent.append(" </td>\n");
                                srtbcontent.append(" </tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\">\n");
                                srtbcontent.append("<table width=\"100%\" cellspacing=\"0\" cellpading=\"0\">\n");
                                srtbcontent.append("<tr><td width=\"20\">&nbsp;</td></tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\">\n");
                                srtbcontent.append("<table width=\"100%\" border=\"0\" >\n");                  
                                // The quim cell follows the same pattern and reads
                                // disponibles.quim.
                                for(Clasif clas:disponibles.quim)
                                {
                                    if(clas.isSeleccionado()  )
                                    {
                                        srtbcontent.append("<tr>\n");
                                        srtbcontent.append("<td width=\"5%\" align=\"left\" valign=\"top\">&bull;</td>\n");
                                        srtbcontent.append(" <td width=\"80%\"><span>"+clas.getPublicacion()+"</span></td>\n");
                                        srtbcontent.append("<td width=\"15%\" align=\"right\" valign=\"middle\"><span style=\"border: 1px solid black;\"> "+clas.getCantidadSeleccionada()+"</span></td>\n");
                                        srtbcontent.append(" </tr>\n");
                                    }
                                }
                                srtbcontent.append(" </table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("<tr><td width=\"20\">&nbsp;</td></tr>\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append(" </tr>\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                            }
                            //aqui va si hay otra columna
                            if(cols==2)
                            {
                                // Same row break, applied after the chemical and sanitary cell.
                                cols=0;
                                srtbcontent.append("</tr>");
                                srtbcontent.append("<tr>");
                            }
                            //<!--Series especiales 4-->
                            if(disponibles.seleccionEsp())
                            {
                                cols++;
                                srtbcontent.append("<td align=\"left\" valign=\"top\" height=\"100%\" width=\"40%\">\n");
                                srtbcontent.append("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"95%\" >\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\" width=\"100%\">\n");
                                srtbcontent.append("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td width=\"100%\" height=\"25\" align=\"center\" class=\"color_fondo_categoria_5\" style=\"background: #658520;\">\n");
                                srtbcontent.append("<span class=\"textoOpen_blanco_15\" style=\"font-size: 14px ; color: #ffffff ; line-height: 15px ; font-style: normal ;\">\n");
                                srtbcontent.append("SERIES ESPECIALES\n");
                                srtbcontent.append("</span>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"center\" valign=\"top\">\n");
                                srtbcontent.append("<table width=\"100%\" border=\"0\" cellpading=\"0\" cellspacing=\"0\"> \n");
                                srtbcontent.append("<tr><td width=\"20\">&nbsp;</td></tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\">\n");
                                srtbcontent.append("<table width=\"100%\" border=\"0\" >\n");
                                // The esp cell follows the same pattern and reads disponibles.esp.
                                for(Clasif clas:disponibles.esp)
                                {
                                    if(clas.isSeleccionado())
                                    {
                                        srtbcontent.append("<tr>\n");
                                        srtbcontent.append("<td width=\"5%\" align=\"left\" valign=\"top\">&bull;</td>\n");
                                        srtbcontent.append("<td width=\"80%\"><span>"+clas.getPublicacion()+"</span></td>\n");
                                        srtbcontent.append("<td width=\"15%\" align=\"right\" valign=\"middle\"><span style=\"border: 1px solid black;\"> "+clas.getCantidadSeleccionada()+"</span></td>\n");
                                        srtbcontent.append("</tr>\n");
                                    }
                                }                  
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("<tr><td width=\"20\">&nbsp;</td></tr>\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("</table>\n");
                                srtbcontent.append("</td>\n");
                            }
                            //aqui va si hay otra columna
                            if(cols==2)
                            {
                                // Same row break, applied after the special series cell.
                                cols=0;
                                srtbcontent.append("</tr>");
                                srtbcontent.append("<tr>");
                            }
                            //<!-- Prevencion y Preparacion 5 -->
                            if(disponibles.seleccionPrev())
                            {
                                cols++;
                                srtbcontent.append("<td align=\"left\" valign=\"top\" height=\"100%\" width=\"40%\">\n");
                                srtbcontent.append("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"95%\">\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\">\n");
                                srtbcontent.append( "<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td width=\"100%\" height=\"25\" align=\"center\" class=\"color_fondo_categoria_4\" style=\"background:#5e002f;\">\n");
                                srtbcontent.append( "<span class=\"textoOpen_blanco_15\" style=\"font-size: 14px ; color: #ffffff ; line-height: 15px ; font-style: normal ;\">\n");
                                srtbcontent.append("PREVENCI&Oacute;N / PREPARACI&Oacute;N\n");
                                srtbcontent.append("</span>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\">\n");
                                srtbcontent.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpading=\"0\">\n");
                                srtbcontent.append("<tr><td width=\"20\">&nbsp;</td></tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\">\n");
                                srtbcontent.append("<table width=\"100%\" border=\"0\" >\n");
                                // The prev cell follows the same pattern and reads
                                // disponibles.prev.
                                for(Clasif clas:disponibles.prev)
                                {
                                    if(clas.isSeleccionado())
                                    {
                                        srtbcontent.append("<tr>\n");
                                        srtbcontent.append("<td width=\"5%\" align=\"left\" valign=\"top\">&bull;</td>\n");
                                        srtbcontent.append("<td width=\"80%\"><span>"+clas.getPublicacion()+"</span></td>\n");
                                        srtbcontent.append("<td width=\"15%\" align=\"right\" valign=\"middle\"><span style=\"border: 1px solid black;\"> "+clas.getCantidadSeleccionada()+"</span></td>\n");
                                        srtbcontent.append("</tr>\n");
                                    }
                                }
                              srtbcontent.append("</table>\n");
                              srtbcontent.append("</td>\n");
                              srtbcontent.append("</tr>\n");
                              srtbcontent.append("<tr><td width=\"20\">&nbsp;</td></tr>\n");
                              srtbcontent.append("</table>\n");
                              srtbcontent.append("</td>\n");
                              srtbcontent.append("</tr>\n");
                              srtbcontent.append("</table>\n");
                              srtbcontent.append("</td>\n");
                              srtbcontent.append("</tr>\n");
                              srtbcontent.append("</table>\n");
                              srtbcontent.append("</td>\n");
                            }
                            //aqui va si hay otra columna
                            if(cols==2)
                            {
                                // Same row break, applied after the prevention cell.
                                cols=0;
                                srtbcontent.append("</tr>");
                                srtbcontent.append("<tr>");
                            }
                            //<!-- Institucionales 6 -->
                            if(disponibles.seleccionInst())
                            {
                                // No row-break test follows this last block. The </tr> after it
                                // closes whatever row is open, whether this cell sits alone or
                                // beside another.
                                cols++;
                                srtbcontent.append("<td align=\"left\" valign=\"top\" height=\"100%\" width=\"40%\">\n");
                                srtbcontent.append("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"95%\">\n");
                                srtbcontent.append("\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\" width=\"100%\">\n");
                                srtbcontent.append("<table cellpadding=\"0\" cellspacing=\"0\" border=\"0\" width=\"100%\">\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td width=\"100%\" height=\"25\" align=\"center\" class=\"color_fondo_categoria_6\" style=\"background: #71797d ; color: #ffffff;\">\n");
                                srtbcontent.append("<span class=\"textoOpen_blanco_15\" style=\"font-size: 14px ; color: #ffffff ; line-height: 15px ; font-style: normal ;\">\n");
                                srtbcontent.append("INSTITUCIONALES\n");
                                srtbcontent.append("</span>\n");
                                srtbcontent.append("</td>\n");
                                srtbcontent.append("</tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"center\" valign=\"top\">\n");
                                srtbcontent.append("<table width=\"100%\" border=\"0\" cellspacing=\"0\" cellpading=\"0\">\n");
                                srtbcontent.append("<tr><td width=\"20\">&nbsp;</td></tr>\n");
                                srtbcontent.append("<tr>\n");
                                srtbcontent.append("<td align=\"left\" valign=\"top\">\n");
                                srtbcontent.append("<table width=\"100%\" border=\"0\" >\n");
                                // The inst cell follows the same pattern and reads
                                // disponibles.inst.
                                for(Clasif clas:disponibles.inst)
                                {
                                    if(clas.isSeleccionado())
                                    {
                                        srtbcontent.append("<tr>\n");
                                        srtbcontent.append("<td width=\"5%\" align=\"left\" valign=\"top\">&bull;</td>\n");
                                        srtbcontent.append("<td width=\"80%\"><span>"+clas.getPublicacion()+"</span></td>\n");
                                        srtbcontent.append("<td width=\"15%\" align=\"right\" valign=\"middle\"><span style=\"border: 1px solid black;\"> "+clas.getCantidadSeleccionada()+"</span></td>\n");
                                        srtbcontent.append("</tr>\n");
                                    }
                                }
                              srtbcontent.append(" </table>\n");
                              srtbcontent.append(" </td>\n");
                              srtbcontent.append("</tr>\n");
                              srtbcontent.append("</table>\n");
                              srtbcontent.append("</td>\n");
                              srtbcontent.append("</tr>\n");
                              srtbcontent.append("</table>\n");
                              srtbcontent.append("</td>\n");
                              srtbcontent.append("</tr>\n");
                              srtbcontent.append("</table>\n");
                              srtbcontent.append("</td>\n");
                            }
                            // Closes the last grid row (possibly an empty one opened by a row
                            // break), then the grid table and its outer cell.
                            srtbcontent.append("</tr>\n");
                          srtbcontent.append("</table>\n");
                          srtbcontent.append("</td>");
                        srtbcontent.append("</tr>"); 
                        // A NOTA label row, followed by a 50-pixel blank row before the signature
                        // block.
                        srtbcontent.append("<tr><td align=\"left\">NOTA:</td></tr>");
                        srtbcontent.append("<tr><td height=\"50\">&nbsp;</td></tr>");
                        srtbcontent.append("<tr>");
                srtbcontent.append("<td align=\"center\" valign=\"top\" width=\"100%\">");
                    srtbcontent.append("<table width=\"100%\">");
                   srtbcontent.append("<tr>");
                        srtbcontent.append("<td width=\"30%\" align=\"center\" valign=\"top\">");
                            // Two signature columns separated by an empty 40% cell. The left
                            // column also carries a line for a shipping guide number, in the
                            // smaller envio class.
                            srtbcontent.append("______________________________<br>");
                            srtbcontent.append("Nombre y firma de quien recibe<br>");
                            srtbcontent.append("<span class=\"envio\">-N\u00famero de Gu&iacute;a en caso de env&iacute;o</span>");
                        srtbcontent.append("</td>");
                        srtbcontent.append("<td width=\"40%\" >");
                            srtbcontent.append("&nbsp;");
                        srtbcontent.append("</td>");
                        srtbcontent.append("<td width=\"30%\" align=\"center\" valign=\"top\">");
                            srtbcontent.append("______________________________<br>");
                            srtbcontent.append("Nombre y firma del<br>");
                            srtbcontent.append("Servidor p&uacute;blico que entrega");
                        srtbcontent.append("</td>");
                    srtbcontent.append("</tr>");
                    srtbcontent.append("</table>");
                srtbcontent.append("</td>");
            srtbcontent.append("</tr>"); 
       // These unindented closing tags end the outer table, the body and the document, matching
       // the tags opened at the start of the builder.
       srtbcontent.append("</table>");
   srtbcontent.append("</body>");
srtbcontent.append("</html>");  
		// The message object is created only after the body is complete, so any exception while
		// building leaves nothing to send.
		Mail email = new Mail();
        
        // Recipients are fixed literals rather than values taken from usuario, so every request
        // goes to the same To, Cc and Bcc addresses.
        email.setTo("responsable@difusion.example");
        email.setCc("responsable@difusion.example");
	    email.setBcc("desarrollo@difusion.example");
        
        email.setContent(srtbcontent.toString());
        // The subject carries the folio and the date captured at the start, each separated by
        // three spaces.
        email.setSubject("SOLICITUD DE PUBLICACIONES IMPRESAS   "+folio+"   "+fecha);
        email.setFile("");
        email.setFilename("");
        // Any exception from sending propagates to the caller unchanged.
        mailSession.enviaMail(email);   
    }
    /**
     * Computes the delivery date as a string, stores it on usuario with setFechaEntrega and
     * returns it. It walks forward one day at a time from today, counting each day for which
     * OperacionesFecha.isDiaFestivo returns false, until five such days are counted. Which days
     * count as festivo is decided entirely by that helper.
     */
    public String getFechaEntrega(Usuario usuario) throws ParseException
    {
        // Starts at 1, so the loop condition stops it once the counter reaches 6, that is, after
        // five counted days.
        int diasHabiles=1;
        // yyyy/MM/dd is the text form handed to the OperacionesFecha helpers, and the caller
        // receives whatever fechaVN returns from it.
        SimpleDateFormat sdf =new SimpleDateFormat("yyyy/MM/dd");
        Calendar c = GregorianCalendar.getInstance();
        String dt = sdf.format(c.getTime());
        // Trace with no festivo days: today counts (counter 2) and c moves to day+1, then 3 at +2,
        // 4 at +3, 5 at +4, 6 at +5. The loop ends with dt at today plus five days, the day after
        // the last counted one. Each festivo day along the way adds one more day to the walk.
        do
        {
            //validar 5 dias habiles para el correo
            if(   (!OperacionesFecha.isDiaFestivo(dt))  )//si no es dia festivo es dia habil
            {
                diasHabiles++;//se considera dia habil
            }
            // dt is re-formatted from c after this call, so the walk advances only through changes
            // getNextDay makes to c.
            OperacionesFecha.getNextDay(c);
            dt = sdf.format(c.getTime());
        }while(diasHabiles<6);
        // The loop leaves dt on the first day it did not count, which can itself be festivo. In
        // that case dt is replaced by the string doDiaHabil returns.
        if(OperacionesFecha.isDiaFestivo(dt))
        {
            dt=OperacionesFecha.doDiaHabil(dt);
        } 
        // The date passes through fechaVN before being stored and returned; enviaMailFuncionario
        // prints this result from its sixth character onward.
        dt=OperacionesFecha.fechaVN(dt);                     
        // Side effect: every call overwrites the user's stored delivery date, including calls made
        // from enviaMailFuncionario.
        usuario.setFechaEntrega(dt);        
        return dt;
    }
    /**
     * Today's date in the JVM default time zone as dd/MM/yyyy. Positions 8 and 9 hold the last two
     * digits of the year, which getFolio takes with substring(8).
     */
    public String getActualDate()
    {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Date date = new Date();
        String dt =dateFormat.format(date);
        return dt;
    }
    /**
     * Returns the next request number as count/YY, where YY is the last two digits of the current
     * year. It also saves count-YY as the only content of the file whose path is the rutaFolio key
     * of the archivo bundle. Reading, incrementing and rewriting happen in sequence within this
     * one call.
     */
    public String getFolio() throws IOException, Exception
    {
        
        String [] numerosComoArray=null;
        // The two-digit year used both in the stored line and in the returned folio.
        String fecha=this.getActualDate().substring(8);
        int folito=0;
        InputStream fis= null;
        BufferedReader br=null;
        Writer w=null;
        PrintWriter pw=null;
        InputStreamReader ins = null;
        // A missing bundle or key throws MissingResourceException here, before any file is opened
        // and outside the try blocks.
        ResourceBundle bundle = ResourceBundle.getBundle("archivo");
        String folioPath = bundle.getString("rutaFolio");
        try
        {
            try
            {
                // A missing file throws FileNotFoundException. It is wrapped once here and again
                // as a plain Exception by the outer catch.
                fis = new FileInputStream(folioPath);
            }
            catch(IOException e)
            {
                throw new IOException(e);
            }
            try
            {
                // The file is read as UTF-8, matching the UTF-8 writer used to rewrite it below.
                ins = new InputStreamReader(fis, Charset.forName("UTF-8"));
            }
            catch(Exception e)
            {
                throw new IOException(e);
            }
            StringBuilder line;
            try
            {
                br = new BufferedReader(ins);
                // Only the first line of the file is used; anything after it is ignored and then
                // lost on rewrite. An empty file reads as an empty line.
                line=new StringBuilder(Objects.toString(br.readLine(), ""));
            }
            catch(Exception e)
            {
                throw new Exception(e);
            }
            finally
            {
                // Closing br also closes ins and fis beneath it. The outer finally closes them
                // again, and a second close on these JDK streams does nothing further.
                if(br!=null)
                    br.close();
            }
            // An empty file or first line starts the count at 1, and the increment below makes the
            // first folio 2. A first segment that is not an integer throws NumberFormatException,
            // which is not an IOException, so it escapes unwrapped.
            if(!line.toString().equals(""))
            {
                // Example: a first line made of 41, a hyphen and two year digits splits into 41
                // and the year. 41 is parsed, and the next folio is 42. Only the part before the
                // first hyphen is read, so the stored year does not affect the count.
                numerosComoArray=line.toString().split("-");
                folito=Integer.parseInt(numerosComoArray[0]);
            }
            else
                folito=1;
            folito++;
            // The new line is the incremented count and the current year, which replaces whatever
            // year was stored before.
            line=new StringBuilder(folito+"-"+fecha);
            // The file was opened for reading above, so this check fails only if the path has
            // disappeared since then. In that case nothing is written, but the incremented number
            // is still returned.
            if((new File(folioPath)).exists())
            {        
                File f = new File(folioPath);
                // FileOutputStream without append truncates the file, so this single line replaces
                // all previous content, and no line terminator is written after it.
                w = new OutputStreamWriter(new FileOutputStream(f),"UTF-8");
                pw = new PrintWriter(w);
                pw.write(line.toString());
                // PrintWriter does not throw IOException on write errors, so such failures do not
                // reach the catch below. Closing pw also closes w and the underlying stream.
                pw.close();
            }
        }
        catch (IOException ioe)
        {
            // IOExceptions from the open and reader steps end up here and are wrapped as a plain
            // Exception. The read-step wrapper and NumberFormatException pass this catch
            // untouched.
            throw new Exception(ioe);
        }
        finally
        {
            if(fis!=null)
                fis.close();
            if(ins!=null)
                ins.close();
        }
        // The returned form uses a slash where the file uses a hyphen, for example 42, a slash and
        // the two year digits. getActualDate is called again rather than reusing fecha.
        return ""+folito+"/"+this.getActualDate().substring(8);
    }

    // Escapa los datos capturados por el usuario antes de insertarlos en el HTML del correo
    private static String escapeHtml(Object valor)
    {
        // Null stays null, and once concatenated into the message it prints as the text null.
        if(valor==null)
            return null;
        // & is replaced first, because replacing it later would turn the &lt; and similar entities
        // just produced into &amp;lt;. Any Object is accepted and converted with String.valueOf,
        // so numbers pass through unchanged.
        return String.valueOf(valor).replace("&","&amp;").replace("<","&lt;").replace(">","&gt;").replace("\"","&quot;");
    }
}
