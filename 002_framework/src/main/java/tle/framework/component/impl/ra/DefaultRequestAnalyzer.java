/*
 * Turns an HTTP request into a DefaultRequestInfo. The command ID comes from the servlet path.
 * Parameters come either from the container or, for multipart requests, from commons-fileupload,
 * which also gathers the uploaded files. The temporary directory, size limit and encoding are set
 * from init parameters. The MBean setters can change them later, and each new request uses the
 * current values.
 */
package tle.framework.component.impl.ra;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentException;
import tle.framework.component.impl.ComponentBase;
import tle.framework.component.spi.ra.RequestAnalyzer;
import tle.framework.component.spi.ra.RequestAnalyzerException;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.util.TLEConfigPathUtil;

/**
 * <p>요청을 분석하여 DefaultRequestInfo를 만드는 컴포넌트 입니다.
 * multipart/form-data 요청은 commons-fileupload로 해석합니다.</p>
 */
public class DefaultRequestAnalyzer extends ComponentBase
    implements RequestAnalyzer, DefaultRequestAnalyzerMBean {

    /**
     * When null, DiskFileItemFactory keeps its default repository.
     */
    private String tempDir = null;
    // -1 은 제한 없음
    private long   max = -1;
    private String encoding = null;

    protected void initComponent(ComponentConfig config) throws ComponentException {
	// The value passes through TLEConfigPathUtil.replace before use.
	this.tempDir = TLEConfigPathUtil.replace(config.getInitParameter("tempDir"));
	String maxParam = config.getInitParameter("max");
	if (maxParam != null) {
	    // A value that is not a number throws NumberFormatException, which is not a
	    // ComponentException.
	    this.max = Long.parseLong(maxParam);
	}
	// When null, the container's default decoding is used.
	this.encoding = config.getInitParameter("encoding");
    }

    public RequestInfo analyzeRequest(HttpServletRequest req, HttpServletResponse res)
	throws RequestAnalyzerException {
	// "/greeting.do" 는 "greeting"
	String path = req.getServletPath();
	// The ID is the text between the last '/' and the last '.', so "/shop/list.do" becomes "list".
	// A path with no '.' after its last '/' makes substring throw StringIndexOutOfBoundsException.
	String commandID = path.substring(path.lastIndexOf('/') + 1, path.lastIndexOf('.'));

	Map paramMap = new HashMap();
	Map fileItemMap = new HashMap();
	try {
	    if (ServletFileUpload.isMultipartContent(req)) {
		parseMultipart(req, paramMap, fileItemMap);
	    } else {
		if (encoding != null) {
		    // Must come before getParameterMap, because the servlet container decodes parameters
		    // when they are first read.
		    req.setCharacterEncoding(encoding);
		}
		// The container's String[] values are copied into the local map.
		paramMap.putAll(req.getParameterMap());
	    }
	} catch (FileUploadException e) {
	    throw new RequestAnalyzerException("fail to parse multipart request", e);
	} catch (UnsupportedEncodingException e) {
	    throw new RequestAnalyzerException("unsupported encoding : " + encoding, e);
	}
	return new DefaultRequestInfo(commandID, paramMap, fileItemMap, req, res);
    }

    private void parseMultipart(HttpServletRequest req, Map paramMap, Map fileItemMap)
	throws FileUploadException, UnsupportedEncodingException {
	DiskFileItemFactory factory = new DiskFileItemFactory();
	if (tempDir != null) {
	    factory.setRepository(new File(tempDir));
	}
	ServletFileUpload upload = new ServletFileUpload(factory);
	// A value of -1 means no limit in commons-fileupload.
	upload.setSizeMax(max);
	// A null encoding leaves header decoding to the request's own encoding.
	upload.setHeaderEncoding(encoding);

	List items = upload.parseRequest(req);
	Iterator iter = items.iterator();
	while (iter.hasNext()) {
	    org.apache.commons.fileupload.FileItem item = (org.apache.commons.fileupload.FileItem)iter.next();
	    if (item.isFormField()) {
		// Without a configured encoding, getString() uses the library's default charset.
		String value = encoding == null ? item.getString() : item.getString(encoding);
		String[] values = (String[])paramMap.get(item.getFieldName());
		String[] newValues;
		if (values == null) {
		    newValues = new String[] { value };
		} else {
		    // Repeated field names accumulate. For a field "tag" sent as a and then b, the value
		    // goes from ["a"] to ["a", "b"], in the order the parts arrived.
		    newValues = new String[values.length + 1];
		    System.arraycopy(values, 0, newValues, 0, values.length);
		    newValues[values.length] = value;
		}
		paramMap.put(item.getFieldName(), newValues);
	    } else {
		DefaultFileItem fileItem = new DefaultFileItem();
		fileItem.init(item);
		// Keyed by field name, so a second file under the same name replaces the first.
		fileItemMap.put(item.getFieldName(), fileItem);
	    }
	}
    }

    public String getTempDir() {
	return tempDir;
    }

    /**
     * Applies to requests analysed after the call.
     */
    public void setTempDir(String dir) {
	this.tempDir = dir;
    }

    public long getMax() {
	return max;
    }

    public void setMax(long max) {
	this.max = max;
    }

    public String getEncoding() {
	return encoding;
    }

    public void setEncoding(String encode) {
	this.encoding = encode;
    }
}
