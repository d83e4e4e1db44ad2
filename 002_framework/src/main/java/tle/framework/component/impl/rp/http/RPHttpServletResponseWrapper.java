package tle.framework.component.impl.rp.http;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpServletResponseWrapper;

/**
 * Swallows the response body, while headers and status still reach the wrapped response through
 * the inherited methods.
 */
public class RPHttpServletResponseWrapper extends
        HttpServletResponseWrapper {

    /**
     * Defaults to false, so content types pass through until this flag is set.
     */
    private boolean ignoreContentType = false;

    private ServletOutputStream outputStream = null;

    private PrintWriter writer = null;

    public RPHttpServletResponseWrapper(HttpServletResponse response) {
        super(response);
        // The stream and writer are created here, so both getters always return the same non-null
        // objects.
        initWriter();
    }

    /**
     * Creates the output stream and writer that discard everything written to them.
     */
    private void initWriter() {
        this.outputStream = new RPServletOutputStream();
        this.writer = new PrintWriter(outputStream);
    }

    /**
     * Sets whether calls to setContentType are ignored.
     * @param flag
     */
    public void setIgnoreContentType(boolean flag) {
        this.ignoreContentType = flag;
    }

    /**
     * Returns the discarding output stream instead of the wrapped response's.
     */
    public ServletOutputStream getOutputStream() throws IOException {
        return outputStream;
    }

    /**
     * Returns the discarding PrintWriter instead of the wrapped response's.
     */
    public PrintWriter getWriter() throws IOException {
        // The writer sits on the discarding stream, so text written to it is dropped as well.
        return writer;
    }

    /**
     * Passes the content type on unless it is being ignored.
     */
    public void setContentType(String type) {
        if (!ignoreContentType) {
            super.setContentType(type);
        }
    }
}
