/*
 * Checks AuthenticatorImpl against the users in users.properties. A correct ID and password pass,
 * while a wrong password and an unknown ID each raise an AuthenticationException with its own
 * message.
 */
package test.tle.aamanager;

import junit.framework.TestCase;
import tle.framework.component.spi.aamanager.AuthenticationException;

public class AuthenticatorImplTest extends TestCase {

    /**
     * Fills both fields directly, without a request.
     */
    private static UserAuthenticationInfoImpl info(String ID, String password) {

        UserAuthenticationInfoImpl info = new UserAuthenticationInfoImpl();
        info.setID(ID);
        info.setPassword(password);
        return info;

    }

    public void testAuthenticate() throws Exception {

        AuthenticatorImpl authenticator = new AuthenticatorImpl();
        authenticator.authenticate(info("hong", "hong1234"));
        try {
            authenticator.authenticate(info("hong", "guest1234"));
            fail("wrong password");
        }
        catch (AuthenticationException e) {
            assertEquals("잘못된 암호", e.getMessage());
        }
        try {
            authenticator.authenticate(info("nobody", "hong1234"));
            fail("unknown ID");
        }
        catch (AuthenticationException e) {
            assertEquals("잘못된 ID", e.getMessage());
        }

    }

}
