package tle.framework.component;

import tle.framework.TLEFrameworkException;

/**
 * Failure of a component, with or without a cause.
 */
public class ComponentException extends TLEFrameworkException {
    public ComponentException(String msg) {
        super(msg);
    }
    public ComponentException(String msg, Throwable t) {
        super(msg, t);
    }
}
