/*
 * Runs DefaultRequestAnalyzer against Spring mock requests. The cases are a plain GET with a
 * repeated parameter, a header and a cookie; a multipart upload with a text field and a file; and
 * a multipart body over the configured max. analyzer builds an analyzer with UTF-8 encoding and
 * the given max, then inits and starts it. multipart builds a hand-written multipart POST.
 */
package tle.framework.component.impl.ra;

import javax.servlet.http.Cookie;

import junit.framework.TestCase;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

import tle.framework.component.impl.ComponentConfigImpl;
import tle.framework.component.spi.ra.FileItem;
import tle.framework.component.spi.ra.RequestAnalyzerException;
import tle.framework.component.spi.ra.RequestInfo;

public class DefaultRequestAnalyzerTest extends TestCase {

    private static DefaultRequestAnalyzer analyzer(String max) throws Exception {
        ComponentConfigImpl config = new ComponentConfigImpl();
        config.addInitParameter("encoding", "UTF-8");
        // The tests pass -1 where the body must be accepted, and 100 where it must be rejected.
        config.addInitParameter("max", max);
        DefaultRequestAnalyzer analyzer = new DefaultRequestAnalyzer();
        analyzer.init(config);
        analyzer.start();
        return analyzer;
    }

    private static MockHttpServletRequest multipart(String fileContent) throws Exception {
        // Parts are separated by "--XX" lines with CRLF endings, and "--XX--" closes the body. The
        // filename is a Windows path, so the analyzer must split the bare name from the full path.
        String body = "--XX\r\nContent-Disposition: form-data; name=\"title\"\r\n\r\n안녕\r\n"
            + "--XX\r\nContent-Disposition: form-data; name=\"upload\"; filename=\"C:\\docs\\a.txt\"\r\n"
            + "Content-Type: text/plain\r\n\r\n" + fileContent + "\r\n--XX--\r\n";
        MockHttpServletRequest request = new MockHttpServletRequest("POST", "/upload.do") {
            // Overridden so the content type carries the boundary parameter XX that the body uses.
            public String getContentType() {
                return "multipart/form-data; boundary=XX";
            }
        };
        request.setServletPath("/upload.do");
        // Encoded as UTF-8 to match the analyzer's encoding, so the field value 안녕 decodes back
        // intact.
        request.setContent(body.getBytes("UTF-8"));
        return request;
    }

    public void testPlainRequest() throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("GET", "/sub/greeting.do");
        request.setServletPath("/sub/greeting.do");
        request.addParameter("name", new String[] { "a", "b" });
        request.addHeader("User-Agent", "Test");
        request.setCookies(new Cookie[] { new Cookie("lang", "ko") });

        RequestInfo ri = analyzer("-1").analyzeRequest(request, new MockHttpServletResponse());

        // The command id comes from the servlet path "/sub/greeting.do" with the directory and the
        // ".do" suffix dropped.
        assertEquals("greeting", ri.getCommandID());
        // The analyzer sets the configured encoding on the request itself.
        assertEquals("UTF-8", request.getCharacterEncoding());
        // A multi-valued parameter returns its first value here and both values through
        // getParameterValues.
        assertEquals("a", ri.getParameter("name"));
        assertEquals(2, ri.getParameterValues("name").length);
        assertEquals("name", ri.getParameterNames()[0]);
        assertEquals("Test", ri.getHeader("User-Agent"));
        assertEquals("ko", ri.getCookieValue("lang"));
        assertEquals("ko", ((Cookie) ri.getCookieMap().get("lang")).getValue());
        assertSame(request, ri.getRequest());
    }

    public void testMultipartRequest() throws Throwable {
        RequestInfo ri = analyzer("-1").analyzeRequest(multipart("hello"), new MockHttpServletResponse());

        assertEquals("upload", ri.getCommandID());
        assertEquals("안녕", ri.getParameter("title"));
        FileItem item = ri.getFileItem("upload");
        // getFileName gives only the last path segment, and getFilePath keeps the path as sent.
        assertEquals("a.txt", item.getFileName());
        assertEquals("C:\\docs\\a.txt", item.getFilePath());
        assertEquals("hello", new String(ri.getFileByBytes("upload"), "UTF-8"));
        assertEquals(1, ri.getFileItems().length);
    }

    public void testBodyOverMax() throws Exception {
        try {
            // The part headers and the text field alone already exceed 100 bytes before the
            // 40-character file content is added, so this body is over the max.
            analyzer("100").analyzeRequest(multipart("0123456789012345678901234567890123456789"),
                new MockHttpServletResponse());
            fail("body over max");
        } catch (RequestAnalyzerException expected) {
        }
    }
}
