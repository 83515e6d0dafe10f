package Sistema;

import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 *
 * Clase que envuelve una respuesta http para impedir que se vacie su buffer.
 */
public class DisallowFlushResponseWrapper extends HttpServletResponseWrapper {

    public DisallowFlushResponseWrapper(HttpServletResponse r) {
        super(r);
    }

    // Flushing would commit the response. Throwing keeps it uncommitted, so wrapped content can
    // still be buffered or reset. Any code that calls flushBuffer through this wrapper gets the
    // exception.
    @Override
    public void flushBuffer() {
        throw new UnsupportedOperationException("Don't call this!");
    }
}
