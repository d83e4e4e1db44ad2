/*
 * Contract for authentication and authorization. It turns credentials into a User, binds that user
 * to an HTTP session and reads it back later. It also maps an analyzed request to a Service and
 * decides whether a user may use that service.
 */
package tle.framework.component.spi.aamanager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tle.framework.component.Component;
import tle.framework.component.spi.ra.RequestInfo;

public interface AAManager extends Component {
	User authenticate(UserAuthenticationInfo info) throws AAManagerException;

	void openSession(User user, HttpServletRequest request, HttpServletResponse response)
			throws AAManagerException;

	void closeSession(HttpServletRequest request, HttpServletResponse response)
			throws AAManagerException;

	/**
	 * Returns the user that openSession bound to the session; how a request with no bound user is
	 * reported is left to the implementation.
	 */
	User getSessionUser(HttpServletRequest request) throws AAManagerException;

	boolean checkAuthorization(User user, Service service) throws AAManagerException;

	Service getService(RequestInfo ri) throws AAManagerException;

	Role getRole(String id) throws AAManagerException;

	AAManagerProxy getAAManagerProxy();
}
