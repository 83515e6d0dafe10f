/*
 * Runs the captcha servlet through Spring's mock request and response, and checks that the
 * response wrapper refuses to flush its buffer.
 */
package Sistema;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;
import javax.servlet.annotation.WebServlet;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * El servlet del captcha y la envoltura de respuesta.
 */
public class WebTest {

    @Test
    public void captchaRespondeUnaImagenPng() throws Exception {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // service sends the GET to doGet. The mock request creates a session on demand, which
        // gives the challenge its id.
        new CaptchaServlet().service(new MockHttpServletRequest("GET", "/captcha.png"), response);
        assertEquals("image/png", response.getContentType());
        // The image is decoded from the bytes written to the response, so output that is not a
        // valid PNG would leave imagen null.
        BufferedImage imagen = ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray()));
        assertEquals(200, imagen.getWidth());
        assertEquals(60, imagen.getHeight());
    }

    @Test(expected = UnsupportedOperationException.class)
    public void envolturaNoVaciaElBuffer() {
        // Es una envoltura, no un servlet que el contenedor deba registrar.
        assertNull(DisallowFlushResponseWrapper.class.getAnnotation(WebServlet.class));
        // The test passes only if this call throws UnsupportedOperationException, after the
        // annotation check above has held.
        new DisallowFlushResponseWrapper(new MockHttpServletResponse()).flushBuffer();
    }
}
