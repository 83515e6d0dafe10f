/*
 * Serves the captcha challenge of the caller's HTTP session as a PNG image. The session id selects
 * the challenge in CaptchaServiceSingleton, and the request locale is passed along with it.
 */
package Sistema;

import java.io.IOException;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Escribe como PNG la imagen del captcha de la sesion del usuario.
 */
public class CaptchaServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
        // The content type is set before anything is written to the output stream, so the header
        // is in place when the bytes go out.
        response.setContentType("image/png");
        // getSession() with no argument creates a session when there is none, so every request has
        // an id to look up its challenge.
        ImageIO.write(CaptchaServiceSingleton.getInstance().getImageChallengeForID(request.getSession().getId(), request.getLocale()), "png", response.getOutputStream());
    }
}
