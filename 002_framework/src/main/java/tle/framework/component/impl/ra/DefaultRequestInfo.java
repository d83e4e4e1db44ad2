/*
 * Holds the result of request analysis: the command ID, parameter values, uploaded files, and
 * cookies indexed by name. It also gives access to the underlying request and response. Lookups
 * for absent keys return null.
 */
package tle.framework.component.impl.ra;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import tle.framework.component.spi.ra.FileItem;
import tle.framework.component.spi.ra.RequestInfo;

/**
 * <p>DefaultRequestAnalyzer가 분석한 요청 정보 클래스 입니다.</p>
 */
public class DefaultRequestInfo implements RequestInfo {
    /**
     * The maps passed in are stored as given.
     */
    private String commandID;
    // 인자 이름 → String[]
    private Map paramMap;
    // 인자 이름 → DefaultFileItem
    private Map fileItemMap;
    // 쿠키 이름 → Cookie
    private Map cookieMap = new HashMap();
    private HttpServletRequest request;
    private HttpServletResponse response;

    public DefaultRequestInfo(String commandID, Map paramMap, Map fileItemMap,
			      HttpServletRequest request, HttpServletResponse response) {
	this.commandID = commandID;
	this.paramMap = paramMap;
	this.fileItemMap = fileItemMap;
	this.request = request;
	this.response = response;
	// The cookie index is built once here. Later changes to the request's cookies are not
	// reflected in it.
	Cookie[] cookies = getCookies();
	// Guards against a request that has no cookies, where getCookies returns null. When two
	// cookies share a name, the later one wins.
	for (int i = 0; cookies != null && i < cookies.length; i++) {
	    cookieMap.put(cookies[i].getName(), cookies[i]);
	}
    }

    public String getCommandID() {
	return commandID;
    }

    public String getParameter(String key) {
	String[] values = getParameterValues(key);
	// Returns the first value, so for ["a", "b"] the result is "a". Both a missing key and an
	// empty array give null.
	return (values == null || values.length == 0) ? null : values[0];
    }

    public String[] getParameterValues(String key) {
	return (String[])paramMap.get(key);
    }

    public String[] getParameterNames() {
	String[] names = new String[paramMap.size()];
	// The order follows the HashMap and is not specified.
	paramMap.keySet().toArray(names);
	return names;
    }

    public String getHeader(String key) {
	return request.getHeader(key);
    }

    public String getCookieValue(String key) {
	Cookie cookie = getCookie(key);
	return cookie == null ? null : cookie.getValue();
    }

    public Cookie getCookie(String key) {
	return (Cookie)cookieMap.get(key);
    }

    public Cookie[] getCookies() {
	// Reads from the request on each call, unlike getCookie, which uses the index built in the
	// constructor.
	return request.getCookies();
    }

    public Map getCookieMap() {
	return cookieMap;
    }

    public FileItem getFileItem(String key) {
	return (FileItem)fileItemMap.get(key);
    }

    public FileItem[] getFileItems() {
	FileItem[] items = new FileItem[fileItemMap.size()];
	fileItemMap.values().toArray(items);
	return items;
    }

    public byte[] getFileByBytes(String key) throws Throwable {
	FileItem item = getFileItem(key);
	// Null when no file was uploaded under that name.
	return item == null ? null : item.getBytes();
    }

    public HttpServletRequest getRequest() {
	return request;
    }

    public HttpServletResponse getResponse() {
	return response;
    }

    public HttpSession getSession() {
	// HttpServletRequest.getSession() creates a session if none exists.
	return request.getSession();
    }
}
