/*
 * Management view of a component: ID, description and state text.
 */
package tle.framework.component;

public interface ComponentMBean {
    public String getID();
    public String getDescription();
    public String getState();
}
