package tle.framework.component.spi.aamanager;

import tle.framework.component.ComponentException;

/**
 * Failure inside an AAManager or one of its parts.
 */
public class AAManagerException extends ComponentException {
	public AAManagerException(String msg) {
		super(msg);
	}

	public AAManagerException(String msg, Throwable t) {
		super(msg, t);
	}
}
