/*
 * Handles the login command. It copies the request's values into an UserAuthenticationInfoImpl and
 * takes the AAManagerProxy that TLEController puts in the servlet context under the proxy's class
 * name. It then authenticates and opens a session. An AAManagerException from either step sets the
 * result code to "input" and adds the exception's message, so the login form is shown again.
 */
package test.tle.command;

import test.tle.aamanager.UserAuthenticationInfoImpl;
import tle.framework.component.impl.rp.DefaultResult;
import tle.framework.component.impl.rp.handler.CommandHandler;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.AAManagerProxy;
import tle.framework.component.spi.aamanager.User;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.util.BeanUtil;

public class LoginCommandHandler implements CommandHandler {

    public DefaultResult process(RequestInfo requestInfo, DefaultResult result) {

        // 요청에서 ID와 암호를 얻는다.
        UserAuthenticationInfoImpl authInfo = new UserAuthenticationInfoImpl();
        BeanUtil.copyProperty(requestInfo, authInfo);

        // The attribute is stored by TLEController.init, so this handler works only inside a
        // started controller.
        AAManagerProxy proxy = (AAManagerProxy)requestInfo.getRequest()
            .getServletContext().getAttribute(AAManagerProxy.class.getName());
        try {

            // 인증하고 세션을 연다.
            User user = proxy.authenticate(authInfo);
            // The session opens only after authenticate returns a user; if openSession itself
            // fails, the same catch sends the user back to the form.
            proxy.openSession(user, requestInfo.getRequest(), requestInfo.getResponse());

        }
        catch (AAManagerException e) {

            // 실패하면 입력 화면으로 돌아간다.
            result.setCode("input");
            result.addErrorMessage(e.getMessage());

        }

        // 결과를 반환한다.
        return result;

    }// end of process(RequestInfo, DefaultResult)

}// end of class
