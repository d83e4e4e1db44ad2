/*
 * Runs the sample web app over real HTTP. Embedded Jetty serves src/main/webapp on a free port,
 * and the tests check page text for the login form, validation messages, greeting, logout, missing
 * authorization and unknown commands. A fresh default CookieManager before each test means every
 * test starts without a session, while requests within one test share their session cookie. The
 * MBean test runs in the same JVM, so it reads the states that the web app's controller
 * registered.
 */
package test.tle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.management.MBeanServer;
import javax.management.ObjectName;

import junit.framework.TestCase;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

import tle.framework.jmx.MBeanServerWrapper;

/**
 * The sample web app over HTTP, in an embedded Jetty with JSP support.
 */
public class SampleWebAppTest extends TestCase {

    /**
     * Zero means the server has not started yet. The field is static because JUnit 3 creates a new
     * instance for each test method, and the one server must serve them all.
     */
    private static int port = 0;

    protected void setUp() throws Exception {

        if (port == 0) {
            // Port 0 asks for any free port; the real port is read from the connector after start.
            Server server = new Server(0);
            // Adding the annotation configuration lets servlet container initializers run, which
            // Jetty uses to start its JSP support.
            Configuration.ClassList.setServerDefault(server).addBefore(
                "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
                "org.eclipse.jetty.annotations.AnnotationConfiguration");
            WebAppContext context = new WebAppContext("src/main/webapp", "/");
            // 프레임워크의 META-INF/tle.tld 를 찾게 한다.
            context.setAttribute("org.eclipse.jetty.server.webapp.ContainerIncludeJarPattern",
                ".*/tle-framework-[^/]*\\.jar$|.*/002_framework/target/classes/?$");
            server.setHandler(context);
            server.start();
            port = ((ServerConnector)server.getConnectors()[0]).getLocalPort();
        }
        // 테스트마다 새 세션
        CookieHandler.setDefault(new CookieManager());

    }

    /**
     * Sends a POST with the form as the body when form is non-null, because setDoOutput switches
     * HttpURLConnection to POST; otherwise it sends a GET. It returns the body decoded as UTF-8.
     */
    private static String get(String path, String form) throws Exception {

        HttpURLConnection connection =
            (HttpURLConnection)new URL("http://localhost:" + port + path).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        // Statuses of 400 and above are read from the error stream, so error pages can still be
        // checked by their text.
        InputStream in = connection.getResponseCode() < 400
            ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, n);
        }
        in.close();
        return body.toString("UTF-8");

    }

    public void testLoginForm() throws Exception {

        assertTrue(get("/greeting.do", null).indexOf("action=\"login.do\"") >= 0);
        // An empty ID fails the form check and the login form comes back with its message.
        String empty = get("/login.do", "ID=&password=");
        assertTrue(empty.indexOf("action=\"login.do\"") >= 0);
        assertTrue(empty.indexOf("ID를 입력하십시오.") >= 0);
        String wrong = get("/login.do", "ID=hong&password=wrong");
        assertTrue(wrong.indexOf("잘못된 암호") >= 0);

    }

    public void testGreetingAndLogout() throws Exception {

        // The session cookie from this login is kept by the CookieManager and sent with the next
        // requests.
        assertTrue(get("/login.do", "ID=hong&password=hong1234").indexOf("hong 님, 환영합니다.") >= 0);
        String greeting = get("/greeting.do", null);
        assertTrue(greeting.indexOf("안녕하세요.") >= 0);
        assertTrue(greeting.indexOf("<h1>오늘의 인사</h1>") >= 0);

        get("/logout.do", null);
        // After logout the greeting again needs authentication, so the login form is shown.
        assertTrue(get("/greeting.do", null).indexOf("action=\"login.do\"") >= 0);

    }

    public void testNoAuthorization() throws Exception {

        get("/login.do", "ID=guest&password=guest1234");
        // guest can log in but lacks the role that greeting requires.
        assertTrue(get("/greeting.do", null).indexOf("권한이 없습니다") >= 0);

    }

    public void testUnknownCommand() throws Exception {

        assertTrue(get("/nothing.do", null).indexOf("오류가 발생했습니다.") >= 0);

    }

    public void testRegisteredMBeans() throws Exception {

        // This reads the same MBeanServerWrapper singleton the running web app registered into;
        // each name pairs a class with the component ID given in the app's configuration.
        MBeanServer server = MBeanServerWrapper.getInstance().getMBeanServer();
        assertEquals("STARTED", server.getAttribute(
            new ObjectName("TLE:type=tle.framework.TLEController,ID=tle"), "State"));
        String[] names = {
            "tle.framework.component.impl.ra.DefaultRequestAnalyzer,ID=ra",
            "tle.framework.component.impl.rp.DefaultRequestProcessor,ID=rp",
            "tle.framework.component.impl.uicreator.DefaultUICreator,ID=ui",
            "tle.framework.component.impl.aamanager.DefaultAAManager,ID=aa" };
        for (int i = 0; i < names.length; i++) {
            assertEquals("STARTED", server.getAttribute(new ObjectName("TLE:type=" + names[i]), "State"));
        }

    }

}
