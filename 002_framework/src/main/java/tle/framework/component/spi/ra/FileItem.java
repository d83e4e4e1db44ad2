/*
 * One uploaded file from a request, keyed by its form parameter name. It can be read as bytes or
 * as a stream, and written to a file or to an output stream.
 */
package tle.framework.component.spi.ra;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface FileItem {

	String getParameterName();

	String getFilePath();

	String getFileName();

	long getSize();

	byte[] getBytes();

	InputStream getInputStream() throws IOException;

	void write(File file) throws Exception;

	void write(OutputStream fos) throws Exception;
}
