/*
 * Checked exception; getCause returns the constructor's cause, or null after the message-only
 * constructor.
 */
package tle.framework;

public class TLEFrameworkException extends Exception {
    private Throwable cause = null;

    public TLEFrameworkException(String msg, Throwable e) {
		super(msg);
		cause = e;
	}

	public TLEFrameworkException(String msg) {
		super(msg);
	}

	public Throwable getCause() {
		return cause;
	}
}
