/*
 * Signals that authentication could not be carried out, keeping the underlying cause alongside the
 * message.
 */
package tle.framework.component.spi.aamanager;

import tle.framework.component.ComponentException;

public class CanNotAuthenticateException extends ComponentException {
	public CanNotAuthenticateException(String message, Throwable cause) {
		super(message, cause);
	}
}
