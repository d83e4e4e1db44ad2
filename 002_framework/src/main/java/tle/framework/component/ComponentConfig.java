/*
 * Read-only view of a component's class, ID, description and named string init parameters.
 */
package tle.framework.component;

import java.util.Iterator;

public interface ComponentConfig {
    public String getComponentClass();
    public String getComponentID();
    public String getDescription();

    public String getInitParameter(String name);
    public Iterator getInitParameterNames();
}
