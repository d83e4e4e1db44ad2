/*
 * Component that renders responses. It draws the normal view for a Result, a login form, a view
 * for a request that was not authorized, and error views built from either a failed Result or a
 * thrown exception.
 */
package tle.framework.component.spi.uicreator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tle.framework.component.Component;
import tle.framework.component.ComponentException;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.Result;

public interface UICreator extends Component {

	void createView(Result result, HttpServletRequest request, HttpServletResponse response)
			throws ComponentException;

	void createAuthenticationForm(HttpServletRequest request, HttpServletResponse response)
			throws ComponentException;

	void createNoAuthorizationView(RequestInfo ri, HttpServletRequest request, HttpServletResponse response)
			throws ComponentException;

	/**
	 * The two error overloads differ in their source: this one works from a Result that carries
	 * its own error details, the next from a Throwable alone.
	 */
	void createErrorView(Result result, HttpServletRequest request, HttpServletResponse response)
			throws ComponentException;

	void createErrorView(Throwable t, HttpServletRequest request, HttpServletResponse response)
			throws ComponentException;

}
