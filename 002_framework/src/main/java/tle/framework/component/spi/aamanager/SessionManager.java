/*
 * Manages user sessions through HTTP requests: openSession links a UserInfo to the request,
 * getUserInfo looks it up, and closeSession ends it.
 */
package tle.framework.component.spi.aamanager;

import javax.servlet.http.HttpServletRequest;

public interface SessionManager {
	void setAAManager(AAManager auManager);
	boolean openSession(UserInfo ui, HttpServletRequest req);
	boolean closeSession(HttpServletRequest req);
	UserInfo getUserInfo(HttpServletRequest req);
}
