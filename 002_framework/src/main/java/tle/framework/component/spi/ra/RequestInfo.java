/*
 * Parsed view of one HTTP request: the command ID, parameters, headers, cookies and uploaded
 * files. It also gives access to the underlying request, response and session. RIRequestWrapper
 * reads parameters from here before it falls back to the raw request.
 */
package tle.framework.component.spi.ra;

import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public interface RequestInfo {
	public String getCommandID();

	public String getParameter(String key);

	public String[] getParameterValues(String key);

	public String[] getParameterNames();

	public String getHeader(String key);

	public String getCookieValue(String key);

	public Cookie getCookie(String key);

	public Cookie[] getCookies();

	public Map getCookieMap();

	public FileItem getFileItem(String key);

	public FileItem[] getFileItems();

	/**
	 * Declares Throwable, so callers must be ready to catch every kind of failure, errors
	 * included.
	 */
	public byte[] getFileByBytes(String key) throws Throwable;

	public HttpServletRequest getRequest();

	public HttpServletResponse getResponse();

	public HttpSession getSession();
}
