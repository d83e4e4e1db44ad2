/*
 * Decides whether a request is authenticated, raising CanNotAuthenticateException when the check
 * itself fails; implementations receive their AAManager through setAAManager.
 */
package tle.framework.component.spi.aamanager;

import tle.framework.component.spi.ra.RequestInfo;

public interface Authenticator {
	void setAAManager(AAManager auManager);
	boolean authenticate(RequestInfo requestInfo) throws CanNotAuthenticateException;
}
