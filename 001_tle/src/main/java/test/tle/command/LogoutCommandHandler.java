/*
 * Handles the logout command by asking the AAManagerProxy from the servlet context to close the
 * current session. A failure is recorded on the result as an exception rather than as an "input"
 * code, so no form is shown again.
 */
package test.tle.command;

import tle.framework.component.impl.rp.DefaultResult;
import tle.framework.component.impl.rp.handler.CommandHandler;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.AAManagerProxy;
import tle.framework.component.spi.ra.RequestInfo;

public class LogoutCommandHandler implements CommandHandler {

    public DefaultResult process(RequestInfo requestInfo, DefaultResult result) {

        AAManagerProxy proxy = (AAManagerProxy)requestInfo.getRequest()
            .getServletContext().getAttribute(AAManagerProxy.class.getName());
        try {

            // 세션을 닫는다.
            proxy.closeSession(requestInfo.getRequest(), requestInfo.getResponse());

        }
        catch (AAManagerException e) {

            result.setException(e);

        }
        return result;

    }// end of process(RequestInfo, DefaultResult)

}// end of class
