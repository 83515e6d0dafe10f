package torveto.action;

import com.opensymphony.xwork2.ActionSupport;

import java.sql.Connection;

/**
 * Action that only routes to the "lenguas" result.
 */
public class LenguasIndigenasAction extends ActionSupport {

    @Override
    public String execute() {

        // The connection is never opened or used.
        Connection conexion = null;
        return "lenguas";
    }

}
