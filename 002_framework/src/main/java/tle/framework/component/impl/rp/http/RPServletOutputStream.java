package tle.framework.component.impl.rp.http;

import java.io.IOException;

import javax.servlet.ServletOutputStream;

public class RPServletOutputStream extends ServletOutputStream {

    /**
     * All output reaches this single-byte method, so overriding it alone discards everything
     * written.
     */
    public void write(int param) throws IOException {
        // output is discarded
    }
}
