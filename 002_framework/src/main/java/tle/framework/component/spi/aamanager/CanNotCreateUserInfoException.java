/*
 * Signals that a user's information could not be built, carrying the message and the underlying
 * cause.
 */
package tle.framework.component.spi.aamanager;

import tle.framework.component.ComponentException;

public class CanNotCreateUserInfoException extends ComponentException {
	public CanNotCreateUserInfoException(String message, Throwable cause) {
		super(message, cause);
	}
}
