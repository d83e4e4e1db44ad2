package tle.framework.component.impl.rp.handler;

import tle.framework.component.impl.rp.DefaultResult;
import tle.framework.component.impl.rp.http.RPHttpServletResponseWrapper;
import tle.framework.component.spi.ra.RequestInfo;

/**
 * Runs a JSP page as a command handler. The page gets the result in the request attribute
 * "JSPCommandHandler.Result"; what it writes is dropped.
 */
public class JSPCommandHandler implements CommandHandler {

	private String page;

	public JSPCommandHandler(String page) {
		this.page = page;
	}

	public DefaultResult process(RequestInfo reqInfo, DefaultResult result) {
		reqInfo.getRequest().setAttribute("JSPCommandHandler.Result", result);
		RPHttpServletResponseWrapper response = new RPHttpServletResponseWrapper(reqInfo.getResponse());
		response.setIgnoreContentType(true);
		try {
			reqInfo.getRequest().getRequestDispatcher(page).include(reqInfo.getRequest(), response);
		} catch (Exception e) {
			result.setException(e);
		}
		return result;
	}
}
