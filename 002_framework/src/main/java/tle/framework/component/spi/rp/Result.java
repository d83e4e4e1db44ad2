/*
 * Outcome of processing one command: a result code, keyed data and error details. The copyDataTo
 * overloads put the data into request, page, application or session scope, where JSP views can
 * read it.
 */
package tle.framework.component.spi.rp;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import tle.framework.component.spi.ra.RequestInfo;

public interface Result {

	String getCommandID();

	String getCode();

	Object getData(String key);

	void copyDataTo(ServletRequest request);

	void copyDataTo(PageContext pageContext);

	void copyDataTo(ServletContext context);

	void copyDataTo(HttpSession session);

	boolean isErrorOccured();

	Throwable getException();

	String[] getErrorMessage();

	RequestInfo getRequestInfo();

}
