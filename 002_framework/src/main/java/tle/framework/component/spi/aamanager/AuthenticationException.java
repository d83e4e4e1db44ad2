/*
 * Exception for authentication failures, a kind of AAManagerException.
 */
package tle.framework.component.spi.aamanager;

public class AuthenticationException extends AAManagerException {
	public AuthenticationException(String msg) {
		super(msg);
	}

	public AuthenticationException(Throwable t) {
		// Uses the cause's message as its own message and keeps the cause attached.
		super(t.getMessage(), t);
	}
}
