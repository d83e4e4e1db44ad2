/*
 * ComponentException subtype whose constructors forward the message and optional cause unchanged.
 */
package tle.framework.component;

public class ComponentAleadyExistsException extends ComponentException {
    public ComponentAleadyExistsException(String msg) {
        super(msg);
    }
    public ComponentAleadyExistsException(String msg, Throwable t) {
        super(msg, t);
    }
}
