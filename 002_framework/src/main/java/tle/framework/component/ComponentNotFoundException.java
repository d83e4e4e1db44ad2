/*
 * ComponentException subtype that only forwards its message and optional cause to the superclass.
 */
package tle.framework.component;

public class ComponentNotFoundException extends ComponentException {
    public ComponentNotFoundException(String msg) {
        super(msg);
    }
    public ComponentNotFoundException(String msg, Throwable t) {
        super(msg, t);
    }
}
