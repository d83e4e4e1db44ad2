/*
 * Mutable holder for a component's class name, ID, description and string init parameters. Setters
 * fill it, and it is read back through ComponentConfig.
 */
package tle.framework.component.impl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import tle.framework.component.ComponentConfig;

public class ComponentConfigImpl implements ComponentConfig {
    private String id;
    private String description;
    private String className;
    /**
     * Keyed by parameter name. Adding the same name again replaces its value, and an unknown name
     * reads back as null.
     */
    private Map paramMap = new HashMap();

    public void setComponentClass(String name) {
        this.className = name;
    }

    public String getComponentClass() {
        return className;
    }

    public void setComponentID(String id) {
        this.id = id;
    }

    public String getComponentID() {
        return this.id;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    public void addInitParameter(String name, String value) {
        this.paramMap.put(name, value);
    }

    public String getInitParameter(String name) {
        return (String) this.paramMap.get(name);
    }

    /**
     * Iterates the live key set in no fixed order; adding parameters during iteration can make the
     * iterator fail.
     */
    public Iterator getInitParameterNames() {
        return this.paramMap.keySet().iterator();
    }
}
