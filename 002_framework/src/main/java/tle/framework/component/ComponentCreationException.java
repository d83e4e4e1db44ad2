/*
 * ComponentException subtype; both constructors pass the message and optional cause straight
 * upward.
 */
package tle.framework.component;

public class ComponentCreationException extends ComponentException {
    public ComponentCreationException(String msg) {
        super(msg);
    }
    public ComponentCreationException(String msg, Throwable t) {
        super(msg, t);
    }
}
