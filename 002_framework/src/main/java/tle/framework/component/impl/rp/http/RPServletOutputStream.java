package tle.framework.component.impl.rp.http;

import java.io.IOException;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;

public class RPServletOutputStream extends ServletOutputStream {

    /**
     * All output reaches this single-byte method, so overriding it alone discards everything
     * written.
     */
    public void write(int param) throws IOException {
        // output is discarded
    }

    /**
     * Output is discarded at once, so the stream is always ready.
     */
    public boolean isReady() {
        return true;
    }

    public void setWriteListener(WriteListener writeListener) {
        // output is discarded, so there is nothing to listen for
    }
}
