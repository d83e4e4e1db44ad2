/*
 * Tests DefaultRequestProcessor from its XML configuration. Each test writes an rp.xml into a
 * fresh temporary directory, or reads the web app's real rp-config.xml, and then builds a
 * processor with init and start. The tests cover command mapping, form checks, the default handler
 * types, invalid mappings and configuration reloading. They also cover handler classes compiled at
 * run time and loaded from their own class path, and a JSP handler whose output must not reach the
 * response. tempDir and write are also used by DefaultAAManagerTest.
 */
package test.tle.command;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.tools.ToolProvider;

import junit.framework.TestCase;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import tle.framework.TLEProperties;
import tle.framework.component.ComponentException;
import tle.framework.component.impl.ComponentConfigImpl;
import tle.framework.component.impl.ra.DefaultRequestInfo;
import tle.framework.component.impl.rp.DefaultRequestProcessor;
import tle.framework.component.impl.rp.handler.GoViewCommandHandler;
import tle.framework.component.impl.rp.handler.NoHandlerCommandHandler;
import tle.framework.component.spi.rp.Result;

public class DefaultRequestProcessorTest extends TestCase {

    private File dir;
    private MockHttpServletRequest request = new MockHttpServletRequest();
    private MockHttpServletResponse response = new MockHttpServletResponse();

    protected void setUp() throws Exception {

        dir = tempDir();

    }

    /**
     * createTempFile reserves a unique name as a file, so the file is deleted and a directory is
     * made under that same name.
     */
    public static File tempDir() throws IOException {

        File dir = File.createTempFile("tle", "");
        dir.delete();
        dir.mkdir();
        return dir;

    }

    /**
     * The text is written as UTF-8 and replaces any existing file of that name.
     */
    public static void write(File dir, String name, String text) throws IOException {

        FileOutputStream out = new FileOutputStream(new File(dir, name));
        out.write(text.getBytes("UTF-8"));
        out.close();

    }

    /**
     * The configFile value may hold "{context.path}", which the processor resolves from
     * TLEProperties.
     */
    private DefaultRequestProcessor processor(String configFile) throws Exception {

        ComponentConfigImpl config = new ComponentConfigImpl();
        config.addInitParameter("configFile", configFile);
        DefaultRequestProcessor processor = new DefaultRequestProcessor();
        processor.init(config);
        processor.start();
        return processor;

    }

    /**
     * Every generated config maps handler ID greeting to GreetingCommandHandler; attributes go on
     * the root element and elements are added after that handler.
     */
    private DefaultRequestProcessor processor(String attributes, String elements) throws Exception {

        write(dir, "rp.xml", "<rp-config " + attributes + ">"
            + "<handler id='greeting' class='test.tle.command.GreetingCommandHandler'/>" + elements + "</rp-config>");
        return processor(new File(dir, "rp.xml").getPath());

    }

    /**
     * Each call uses this test's shared request and response mocks and an empty second map.
     */
    private Result process(DefaultRequestProcessor processor, String commandID, Map params) throws Exception {

        return processor.process(new DefaultRequestInfo(commandID, params, new HashMap(), request, response));

    }

    public void testMappedCommand() throws Exception {

        TLEProperties.setProperty("context.path", new File("src/main/webapp").getAbsolutePath());
        Result result = process(processor("{context.path}/WEB-INF/tle/rp-config.xml"), "greeting", new HashMap());
        assertEquals("안녕하세요.", result.getData("greeting"));

    }

    /**
     * With an empty ID and a three-character password the form check fails before any handler
     * runs.
     */
    public void testFailingFormTest() throws Exception {

        TLEProperties.setProperty("context.path", new File("src/main/webapp").getAbsolutePath());
        Map params = new HashMap();
        params.put("ID", new String[] { "" });
        params.put("password", new String[] { "abc" });
        Result result = process(processor("{context.path}/WEB-INF/tle/rp-config.xml"), "login", params);

        // LoginCommandHandler would have failed for lack of the AAManagerProxy.
        assertEquals("input", result.getCode());
        // Both messages come back in the order of the checks, ID first and password second.
        assertEquals(2, result.getErrorMessage().length);
        assertEquals("ID를 입력하십시오.", result.getErrorMessage()[0]);
        assertEquals("암호는 4자 이상입니다.", result.getErrorMessage()[1]);
        // A failed form check shows up as the "input" code, not as an error, so the controller
        // would show the form view.
        assertFalse(result.isErrorOccured());

    }

    public void testDefaultHandlerType() throws Exception {

        // Type 1 sends unmapped commands to GoViewCommandHandler, which returns a result that
        // still carries the command ID.
        DefaultRequestProcessor goView = processor("defaultHandlerType='1'", "");
        assertEquals(GoViewCommandHandler.class.getName(), goView.getHandlerIDForCommandID("unmapped"));
        assertEquals("unmapped", process(goView, "unmapped", new HashMap()).getCommandID());

        DefaultRequestProcessor noHandler = processor("defaultHandlerType='2'", "");
        assertEquals(NoHandlerCommandHandler.class.getName(), noHandler.getHandlerIDForCommandID("unmapped"));

        // Type 3 gives no default, so an unmapped command raises a ComponentException.
        DefaultRequestProcessor none = processor("defaultHandlerType='3'", "");
        try {
            process(none, "unmapped", new HashMap());
            fail("no handler at all");
        }
        catch (ComponentException expected) {
        }

    }

    public void testInvalidMapping() throws Exception {

        // Command c names a handler ID that is not defined.
        DefaultRequestProcessor strict = processor("useDefaultOnInvalidMapping='false'", "<command id='c' handler='missing'/>");
        try {
            process(strict, "c", new HashMap());
            fail("unknown handler");
        }
        catch (ComponentException expected) {
        }
        // In lenient mode the bad mapping falls back to the default handler, which does not set
        // greeting, so the data is null.
        DefaultRequestProcessor lenient = processor("useDefaultOnInvalidMapping='true'", "<command id='c' handler='missing'/>");
        assertTrue(lenient.isUseDefaultOnInvalidMapping());
        assertNull(process(lenient, "c", new HashMap()).getData("greeting"));

    }

    public void testReloadConfiguration() throws Exception {

        DefaultRequestProcessor processor = processor("", "");
        assertNull(process(processor, "hello", new HashMap()).getData("greeting"));
        // This call is made to overwrite rp.xml with a hello mapping; the processor it builds is
        // not used.
        processor("", "<command id='hello' handler='greeting'/>");
        // The first processor sees the new mapping only after reloadConfiguration; until then
        // hello had no greeting data.
        processor.reloadConfiguration();
        assertEquals("greeting", processor.getHandlerIDForCommandID("hello"));
        assertEquals("안녕하세요.", process(processor, "hello", new HashMap()).getData("greeting"));

    }

    /**
     * Writes DynamicHandler with the given greeting as a string literal and compiles it into
     * dir/handlers against the test class path; 0 from the compiler means success. It needs a JDK,
     * since a JRE offers no system compiler.
     */
    private void compileHandler(String greeting) throws Exception {

        write(dir, "DynamicHandler.java", "public class DynamicHandler implements tle.framework.component.impl.rp.handler.CommandHandler {"
            + " public tle.framework.component.impl.rp.DefaultResult process(tle.framework.component.spi.ra.RequestInfo ri,"
            + " tle.framework.component.impl.rp.DefaultResult result) { result.setData(\"greeting\", \"" + greeting + "\");"
            + " return result; } }");
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null, new String[] {
            "-classpath", System.getProperty("java.class.path"), "-d", new File(dir, "handlers").getPath(),
            new File(dir, "DynamicHandler.java").getPath() });
        assertEquals(0, rc);

    }

    public void testReloadHandlerClasses() throws Exception {

        new File(dir, "handlers").mkdir();
        compileHandler("one");
        TLEProperties.setProperty("context.path", dir.getPath());
        // The classpath element points the processor at the handlers directory, so DynamicHandler
        // loads from there and not from the test class path.
        DefaultRequestProcessor processor = processor("",
            "<classpath path='{context.path}/handlers'/><handler id='dynamic' class='DynamicHandler'/>"
            + "<command id='dynamic' handler='dynamic'/>");
        assertTrue(processor.isUsingHandlerIndependentClassPath());
        assertEquals("one", process(processor, "dynamic", new HashMap()).getData("greeting"));

        // The recompiled class stays unseen until reloadHandlerClasses, because the loaded class
        // is still in use.
        compileHandler("two");
        assertEquals("one", process(processor, "dynamic", new HashMap()).getData("greeting"));
        processor.reloadHandlerClasses();
        assertEquals("two", process(processor, "dynamic", new HashMap()).getData("greeting"));
        // A class with no package has a full name of just DynamicHandler.
        assertEquals("DynamicHandler", processor.getHandlerFullName("dynamic"));

    }

    public void testJSPHandler() throws Exception {

        // The array lets the anonymous dispatcher hand back the response it was given.
        final ServletResponse[] included = new ServletResponse[1];
        // The request's dispatcher checks the included page and writes output to the response the
        // handler passes in.
        request = new MockHttpServletRequest() {
            public RequestDispatcher getRequestDispatcher(final String path) {
                return new RequestDispatcher() {
                    public void forward(ServletRequest req, ServletResponse res) {
                    }
                    public void include(ServletRequest req, ServletResponse res) throws IOException {
                        assertEquals("/WEB-INF/jsp/handler.jsp", path);
                        res.setContentType("text/plain");
                        res.getWriter().print("dropped");
                        res.getWriter().flush();
                        included[0] = res;
                    }
                };
            }
        };
        DefaultRequestProcessor processor = processor("",
            "<jsp-handler id='jsp' page='/WEB-INF/jsp/handler.jsp'/><command id='jsp' handler='jsp'/>");
        Result result = process(processor, "jsp", new HashMap());

        // The include ran, and the result was put on the request for the page to read.
        assertNotNull(included[0]);
        assertSame(result, request.getAttribute("JSPCommandHandler.Result"));
        // The real response has no body and no content type, so the handler included into a
        // separate response and dropped its output.
        assertEquals("", response.getContentAsString());
        assertNull(response.getContentType());
        assertFalse(result.isErrorOccured());

    }

}
