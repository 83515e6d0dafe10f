/*
 * Submits the request form to /suscription.action. A local GreenMail SMTP server receives the
 * mail, and target/folio.txt holds the request counter. A valid request raises the counter, adds
 * the current two-digit year, sends one confirmation to the requester and sends three messages to
 * the office domain. Missing required fields, or a stopped server, end in the error result with a
 * message for the user.
 */
package torveto.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.mail.Message;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.apache.struts2.junit.StrutsJUnit4TestCase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.opensymphony.xwork2.ActionProxy;

/**
 * La solicitud por correo, corrida por su URL con los parámetros que envía el formulario.
 */
public class SolicitudTest extends StrutsJUnit4TestCase<BuscaAction> {

    /**
     * Mail is delivered only if the action's configured host and port match this SMTP test setup.
     */
    private final GreenMail greenMail = new GreenMail(ServerSetupTest.SMTP);
    /**
     * The action reads and rewrites this counter. The path is relative to the working directory.
     */
    private final Path folio = Paths.get("target/folio.txt");
    /**
     * The two-digit year, formatted the same way as the expected folio, so the comparison holds
     * within the current year.
     */
    private final String annio = new SimpleDateFormat("yy").format(new Date());

    @Before
    public void preparaFolio() throws Exception {
        // Reset before each test. A successful request turns 41-26 into 42 followed by the current
        // year: the number rises by one and the year part is replaced.
        Files.write(folio, "41-26".getBytes(StandardCharsets.UTF_8));
        greenMail.start();
    }

    @After
    public void detiene() {
        greenMail.stop();
    }

    private BuscaAction solicita(String resultado, String... datosUsuario) throws Exception {
        // Geo row 0 and esp row 0 are checked and have quantities. Geo row 1 has a quantity but no
        // check, so it must stay out of the mail.
        String[] formulario = {
            "disponibles.geo[0].seleccionado", "true", "disponibles.geo[0].publicacion", "Volcán", "disponibles.geo[0].cantidadSeleccionada", "3",
            "disponibles.geo[1].publicacion", "Lava", "disponibles.geo[1].cantidadSeleccionada", "1",
            "disponibles.esp[0].seleccionado", "true", "disponibles.esp[0].publicacion", "Plan familiar", "disponibles.esp[0].cantidadSeleccionada", "2",
            "usuario.nombre", "Ana", "usuario.primerapellido", "López", "usuario.segundoapellido", "Ruiz",
            "usuario.telefono", "5555555555", "usuario.correoElectronico", "ana@correo.example", "usuario.viveEnDF", "Sí"};
        initServletMockObjects();
        // The common form fields are set first, so any test-specific pair with the same name
        // replaces the value.
        for (String[] pares : new String[][]{formulario, datosUsuario}) {
            for (int i = 0; i < pares.length; i += 2) {
                request.setParameter(pares[i], pares[i + 1]);
            }
        }
        ActionProxy proxy = getActionProxy("/suscription.action");
        assertEquals(resultado, proxy.execute());
        // Both success and error forward to the same message page.
        assertEquals("/WEB-INF/jsp/mensaje.jsp", response.getForwardedUrl());
        return (BuscaAction) proxy.getAction();
    }

    private static String texto(MimeMessage mensaje) throws Exception {
        // The body is read as the first part of the multipart.
        return ((MimeMultipart) mensaje.getContent()).getBodyPart(0).getContent().toString();
    }

    @Test
    public void solicitudLlegaAlLectorYALaOficina() throws Exception {
        // Un renglón sin marcar y sin cantidad no cuenta como selección.
        BuscaAction accion = solicita("suscription", "usuario.viveDF", "1",
                "disponibles.hid[0].publicacion", "Lluvias", "disponibles.hid[0].cantidadSeleccionada", "");
        assertEquals("Tu solicitud de publicaciones fue realizada con éxito. En breve recibirás un correo de confirmación.", accion.getMensaje());
        // The file keeps a hyphen between number and year.
        assertEquals("42-" + annio, new String(Files.readAllBytes(folio), StandardCharsets.UTF_8));

        MimeMessage[] lector = greenMail.getReceivedMessagesForDomain("correo.example");
        assertEquals(1, lector.length);
        String cuerpo = texto(lector[0]);
        // In the mail the folio shows with a slash, as 42/yy.
        assertTrue(cuerpo.contains("folio: 42/" + annio + "."));
        assertTrue(cuerpo.contains("<tr><td>Volcán</td><td style='text-align: center;'>3</td></tr>"));
        assertTrue(cuerpo.contains("<tr><td>Plan familiar</td><td style='text-align: center;'>2</td></tr>"));
        // Lava has a quantity but no check, and Lluvias has neither, so neither is counted as
        // selected.
        assertTrue(!cuerpo.contains("Lava") && !cuerpo.contains("Lluvias"));
        // viveDF 1 makes the confirmation invite the requester to come in person.
        assertTrue(cuerpo.contains("Te invitamos a acudir"));

        MimeMessage[] oficina = greenMail.getReceivedMessagesForDomain("difusion.example");
        // GreenMail stores one copy per delivered recipient. The TO, the CC and the blind copy
        // each count, even when TO and CC are the same address.
        assertEquals(3, oficina.length);
        MimeMessage hoja = oficina[0];
        // The subject joins the folio and today's date as dd/MM/yyyy, with three spaces around
        // each.
        assertEquals("SOLICITUD DE PUBLICACIONES IMPRESAS   42/" + annio + "   " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()), hoja.getSubject());
        assertEquals("responsable@difusion.example", hoja.getRecipients(Message.RecipientType.TO)[0].toString());
        assertEquals("responsable@difusion.example", hoja.getRecipients(Message.RecipientType.CC)[0].toString());
        // GreenMail crea el buzón de cada destinatario, el oculto incluido, al entregarle.
        assertTrue(greenMail.getUserManager().getUserByEmail("desarrollo@difusion.example") != null);
        assertTrue(texto(hoja).contains("Volcán") && texto(hoja).contains("Plan familiar"));
    }

    @Test
    public void camposObligatoriosVaciosNoEnvianNada() throws Exception {
        // An empty phone fails even for in-person delivery. With viveDF 2 the form sends no
        // address fields, so the same message appears.
        assertEquals("Uno o más campos obligatorios son inválidos", solicita("error", "usuario.viveDF", "1", "usuario.telefono", "").getMensaje());
        assertEquals("Uno o más campos obligatorios son inválidos", solicita("error", "usuario.viveDF", "2").getMensaje());
        // Neither rejected request reaches the mail server.
        assertEquals(0, greenMail.getReceivedMessages().length);
    }

    @Test
    public void sinServidorDeCorreoTerminaEnError() throws Exception {
        // Stopping the server before the request makes the connection fail. The action turns that
        // failure into its error message and error result.
        greenMail.stop();
        assertTrue(solicita("error", "usuario.viveDF", "1").getMensaje().startsWith("Tu solicitud no ha podido procesarse en este momento "));
    }
}
