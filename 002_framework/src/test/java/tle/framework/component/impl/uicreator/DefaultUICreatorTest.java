/*
 * Drives a real DefaultUICreator against a ui-config written in setUp and checks the forwarded URL
 * and request attributes. The Mobile client maps to set m and the Opera client to set pc. Set pc
 * loads greeting, login and error views from views.xml and has no no-auth view; set m has only its
 * own greeting view. Command greeting uses view greeting, and result code input uses view login.
 * The tests cover the view chosen by result code and by User-Agent, an unknown command, the
 * special views, and the string value tag.
 */
package tle.framework.component.impl.uicreator;

import java.io.File;
import java.util.HashMap;

import junit.framework.TestCase;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

import tle.framework.TLEProperties;
import tle.framework.component.ComponentException;
import tle.framework.component.impl.ComponentConfigImpl;
import tle.framework.component.impl.ConfigurationDigesterTest;
import tle.framework.component.impl.ra.DefaultRequestInfo;
import tle.framework.component.impl.rp.DefaultResult;
import tle.framework.component.impl.uicreator.config.ViewConfig;
import tle.framework.component.impl.uicreator.customtag.StringValueTag;

public class DefaultUICreatorTest extends TestCase {

    private DefaultUICreator creator;
    /**
     * JUnit 3 creates a new TestCase instance for each test method, so every test starts with an
     * empty request and response.
     */
    private MockHttpServletRequest request = new MockHttpServletRequest();
    private MockHttpServletResponse response = new MockHttpServletResponse();

    protected void setUp() throws Exception {
        File dir = ConfigurationDigesterTest.tempDir();
        TLEProperties.setProperty("context.path", dir.getPath());
        ConfigurationDigesterTest.write(dir, "views.xml", "<views>"
            + "<view viewID='greeting' path='/pc/greeting.jsp'><string name='title' value='인사'/></view>"
            + "<view viewID='login' path='/pc/login.jsp'/><view viewID='error' path='/pc/error.jsp'/></views>");
        ConfigurationDigesterTest.write(dir, "ui.xml", "<ui-config>"
            + "<client type='Mobile' viewSetID='m'/><client type='Opera' viewSetID='pc'/>"
            + "<view-set viewSetID='pc' authFormViewID='login' errorViewID='error'>"
            + "<view-list file='{context.path}/views.xml'/></view-set>"
            + "<view-set viewSetID='m'><view viewID='greeting' path='/m/greeting.jsp'/></view-set>"
            + "<command commandID='greeting' viewID='greeting'><result code='input' viewID='login'/></command>"
            + "</ui-config>");
        ComponentConfigImpl config = new ComponentConfigImpl();
        // initComponent resolves the placeholder to the temporary directory set just above.
        config.addInitParameter("configFile", "{context.path}/ui.xml");
        creator = new DefaultUICreator();
        creator.init(config);
        creator.start();
    }

    private DefaultResult result(String commandID) {
        // Only the command id matters to these tests; both maps are left empty.
        return new DefaultResult(new DefaultRequestInfo(commandID, new HashMap(), new HashMap(), request, response));
    }

    public void testViewByResultCode() throws Exception {
        request.addHeader("User-Agent", "Opera");
        DefaultResult result = result("greeting");
        result.setData("greeting", "안녕하세요.");
        // The input code sends the greeting command to the login view instead of its default.
        result.setCode("input");

        creator.createView(result, request, response);

        // "Opera" matches only the second client, pc, so login resolves to /pc/login.jsp.
        assertEquals("/pc/login.jsp", response.getForwardedUrl());
        // copyDataTo exposed the result data under its own key as a request attribute.
        assertEquals("안녕하세요.", request.getAttribute("greeting"));
        assertSame(result, request.getAttribute("DefaultUICreator.Result"));
        assertEquals("login", ((ViewConfig) request.getAttribute("DefaultUICreator.ViewConfig")).getViewID());
    }

    public void testViewSetByUserAgent() throws Exception {
        request.addHeader("User-Agent", "Opera");
        creator.createView(result("greeting"), request, response);
        assertEquals("/pc/greeting.jsp", response.getForwardedUrl());

        MockHttpServletRequest mobile = new MockHttpServletRequest();
        mobile.addHeader("User-Agent", "Mozilla/5.0 (Mobile)");
        MockHttpServletResponse mobileResponse = new MockHttpServletResponse();
        creator.createView(result("greeting"), mobile, mobileResponse);
        // "Mobile" is a substring of this header, so the first client, m, wins and its own
        // greeting path is used.
        assertEquals("/m/greeting.jsp", mobileResponse.getForwardedUrl());

        MockHttpServletResponse otherResponse = new MockHttpServletResponse();
        creator.createView(result("greeting"), new MockHttpServletRequest(), otherResponse);
        // A request with no User-Agent falls back to the first client, m.
        assertEquals("/m/greeting.jsp", otherResponse.getForwardedUrl());
    }

    public void testUnknownCommand() throws Exception {
        try {
            creator.createView(result("nothing"), request, response);
            fail("unknown command");
        } catch (ComponentException expected) {
        }
        // The exception is thrown before forward, so nothing is dispatched.
        assertNull(response.getForwardedUrl());
    }

    public void testSpecialViews() throws Exception {
        request.addHeader("User-Agent", "Opera");
        Exception failure = new Exception("broken");
        creator.createErrorView(failure, request, response);
        assertEquals("/pc/error.jsp", response.getForwardedUrl());
        // The throwable is exposed to the error page under DefaultUICreator.Exception.
        assertSame(failure, request.getAttribute("DefaultUICreator.Exception"));

        MockHttpServletResponse authResponse = new MockHttpServletResponse();
        creator.createAuthenticationForm(request, authResponse);
        assertEquals("/pc/login.jsp", authResponse.getForwardedUrl());

        try {
            // Set pc defines no no-auth view, so forward receives null and throws; the RequestInfo
            // argument may be null here.
            creator.createNoAuthorizationView(null, request, new MockHttpServletResponse());
            fail("no noauth view configured");
        } catch (ComponentException expected) {
        }
    }

    public void testStringValueTag() throws Exception {
        request.addHeader("User-Agent", "Opera");
        // This createView call stores the greeting ViewConfig in the request, which the tag then
        // reads.
        creator.createView(result("greeting"), request, response);
        MockHttpServletResponse page = new MockHttpServletResponse();
        page.setCharacterEncoding("UTF-8");
        StringValueTag tag = new StringValueTag();
        tag.setPageContext(new MockPageContext(new MockServletContext(), request, page));

        tag.setName("title");
        tag.doStartTag();
        // An unknown name writes nothing, so the page output is only the title value.
        tag.setName("unknown");
        tag.doStartTag();

        assertEquals("인사", page.getContentAsString());
    }
}
