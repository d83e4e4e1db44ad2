/*
 * Wraps one AAManager, given at construction. It exposes only authenticate, openSession and
 * closeSession, and passes each call on unchanged. Any AAManagerException from the manager reaches
 * the caller as it is.
 */
package tle.framework.component.spi.aamanager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * What command handlers may call of the AAManager; each call is handed on to it.
 */
public class AAManagerProxy {

	private AAManager aaManager;

	/**
	 * There is no null check, so a null manager fails only at the first call.
	 */
	public AAManagerProxy(AAManager aaManager) {
		this.aaManager = aaManager;
	}

	public User authenticate(UserAuthenticationInfo info) throws AAManagerException {
		return aaManager.authenticate(info);
	}

	public void openSession(User user, HttpServletRequest request, HttpServletResponse response)
			throws AAManagerException {
		aaManager.openSession(user, request, response);
	}

	public void closeSession(HttpServletRequest request, HttpServletResponse response)
			throws AAManagerException {
		aaManager.closeSession(request, response);
	}
}
