/*
 * Tests DefaultAAManager wired to the test UserManagerImpl and AuthenticatorImpl. Role and service
 * files are written to a fresh temporary directory named by context.path. greeting is limited to
 * listed roles and open accepts any role, so authentication, authorization, unlisted commands,
 * sessions and reloading can be checked without a container. The last test runs NullAAManager
 * through its component life cycle and MBean registration.
 */
package test.tle.aamanager;

import java.io.File;
import java.util.HashMap;

import javax.management.ObjectName;

import junit.framework.TestCase;

import test.tle.command.DefaultRequestProcessorTest;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import tle.framework.TLEProperties;
import tle.framework.component.impl.ComponentConfigImpl;
import tle.framework.component.impl.aamanager.DefaultAAManager;
import tle.framework.component.impl.aamanager.NullAAManager;
import tle.framework.component.impl.ra.DefaultRequestInfo;
import tle.framework.component.spi.aamanager.AuthenticationException;
import tle.framework.component.spi.aamanager.NullService;
import tle.framework.component.spi.aamanager.NullUser;
import tle.framework.component.spi.aamanager.Service;
import tle.framework.component.spi.aamanager.User;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.jmx.MBeanServerWrapper;

public class DefaultAAManagerTest extends TestCase {

    private File dir;
    private DefaultAAManager manager;

    protected void setUp() throws Exception {

        // A new directory per test keeps one test's rewritten services.xml from reaching another.
        dir = DefaultRequestProcessorTest.tempDir();
        // The "{context.path}" prefix in the two config file parameters below is resolved from
        // this property.
        TLEProperties.setProperty("context.path", dir.getPath());
        DefaultRequestProcessorTest.write(dir, "roles.xml", "<roles><role id='member' name='m' description='m'/>"
            + "<role id='guest' name='g' description='g'/></roles>");
        // At first greeting allows only member; because allRolesUsable is false, the listed roles
        // decide who may use it.
        writeServices("<role id='member'/>");
        ComponentConfigImpl config = new ComponentConfigImpl();
        config.addInitParameter("roleManager", "tle.framework.component.impl.aamanager.role.DefaultRoleManager");
        config.addInitParameter("serviceManager", "tle.framework.component.impl.aamanager.service.DefaultServiceManager");
        config.addInitParameter("sessionManager", "tle.framework.component.impl.aamanager.DefaultSessionManager");
        config.addInitParameter("userManager", "test.tle.aamanager.UserManagerImpl");
        config.addInitParameter("authenticator", "test.tle.aamanager.AuthenticatorImpl");
        config.addInitParameter("roleConfigFile", "{context.path}/roles.xml");
        config.addInitParameter("serviceConfigFile", "{context.path}/services.xml");
        manager = new DefaultAAManager();
        // init must come before start, the same order TLEController follows.
        manager.init(config);
        manager.start();

    }

    private void writeServices(String greetingRoles) throws Exception {

        DefaultRequestProcessorTest.write(dir, "services.xml", "<services>"
            + "<service commandID='greeting' name='n' description='d' needAuthentication='true' allRolesUsable='false'>"
            + greetingRoles + "</service>"
            + "<service commandID='open' name='n' description='d' needAuthentication='true' allRolesUsable='true'/>"
            + "</services>");

    }

    /**
     * Authenticates through the proxy, as LoginCommandHandler does, and returns the user with
     * roles resolved.
     */
    private User login(String ID, String password) throws Exception {

        UserAuthenticationInfoImpl info = new UserAuthenticationInfoImpl();
        info.setID(ID);
        info.setPassword(password);
        return manager.getAAManagerProxy().authenticate(info);

    }

    private Service service(String commandID) throws Exception {

        // Only the command ID matters for the service lookup; the parameter maps stay empty and
        // the servlet objects are mocks.
        RequestInfo ri = new DefaultRequestInfo(commandID, new HashMap(), new HashMap(),
            new MockHttpServletRequest(), new MockHttpServletResponse());
        return manager.getService(ri);

    }

    public void testAuthenticate() throws Exception {

        User hong = login("hong", "hong1234");
        // hong's record lists one role ID, so exactly one Role results.
        assertEquals(1, hong.getRoles().length);
        assertTrue(hong.isRole(manager.getRole("member")));
        assertFalse(hong.isRole(manager.getRole("guest")));
        try {
            login("hong", "wrong");
            fail("wrong password");
        }
        catch (AuthenticationException expected) {
        }

    }

    public void testCheckAuthorization() throws Exception {

        assertTrue(manager.checkAuthorization(login("hong", "hong1234"), service("greeting")));
        // guest holds no role listed for greeting, so authorization fails even though
        // authentication succeeded.
        assertFalse(manager.checkAuthorization(login("guest", "guest1234"), service("greeting")));
        assertTrue(manager.checkAuthorization(login("guest", "guest1234"), service("open")));

    }

    public void testUnlistedCommand() throws Exception {

        // A command missing from services.xml maps to the shared NullService, which needs no
        // authentication.
        assertSame(NullService.intance, service("other"));
        assertFalse(service("other").isNeedAuthentication());

    }

    public void testSession() throws Exception {

        // Session state lives on this one mock request, so all three checks must use the same
        // request object.
        MockHttpServletRequest request = new MockHttpServletRequest();
        assertNull(manager.getSessionUser(request));
        User hong = login("hong", "hong1234");
        manager.getAAManagerProxy().openSession(hong, request, new MockHttpServletResponse());
        assertSame(hong, manager.getSessionUser(request));
        manager.getAAManagerProxy().closeSession(request, new MockHttpServletResponse());
        assertNull(manager.getSessionUser(request));

    }

    public void testReloadServiceConfiguration() throws Exception {

        // The file is rewritten before the reload; checkAuthorization changes only after
        // reloadServiceConfiguration reads it again.
        writeServices("<role id='member'/><role id='guest'/>");
        manager.reloadServiceConfiguration();
        assertTrue(manager.checkAuthorization(login("guest", "guest1234"), service("greeting")));

    }

    public void testNullAAManagerAsComponent() throws Exception {

        ComponentConfigImpl config = new ComponentConfigImpl();
        config.setComponentID("null");
        NullAAManager nullManager = new NullAAManager();
        nullManager.init(config);
        nullManager.start();
        MBeanServerWrapper.getInstance().registComponent(nullManager);
        // The object name joins the class name with the component ID set above.
        ObjectName name = new ObjectName("TLE:type=" + NullAAManager.class.getName() + ",ID=null");
        assertEquals("STARTED", MBeanServerWrapper.getInstance().getMBeanServer().getAttribute(name, "State"));
        assertSame(NullUser.intance, nullManager.getSessionUser(new MockHttpServletRequest()));
        // Even the null user is refused for the null service.
        assertFalse(nullManager.checkAuthorization(NullUser.intance, NullService.intance));
        nullManager.stop();
        // stop comes before close, and unregistering after them removes the MBean.
        nullManager.close();
        MBeanServerWrapper.getInstance().unregistComponent(nullManager);
        assertTrue(nullManager.isClosed());
        assertFalse(MBeanServerWrapper.getInstance().getMBeanServer().isRegistered(name));

    }

}
