/*
 * Returns the "lenguas" result name for every request, doing nothing else.
 */
package torveto.action;

import com.opensymphony.xwork2.ActionSupport;

public class LenguasIndigenasAction extends ActionSupport {

    @Override
    public String execute() {

        return "lenguas";
    }

}
