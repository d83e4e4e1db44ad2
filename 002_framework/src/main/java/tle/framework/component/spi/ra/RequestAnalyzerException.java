/*
 * Framework exception for a request that could not be analyzed, with or without an underlying
 * cause.
 */
package tle.framework.component.spi.ra;

import tle.framework.TLEFrameworkException;

public class RequestAnalyzerException extends TLEFrameworkException {
	public RequestAnalyzerException(String msg, Throwable e) {
		super(msg, e);
	}

	public RequestAnalyzerException(String msg) {
		super(msg);
	}
}
