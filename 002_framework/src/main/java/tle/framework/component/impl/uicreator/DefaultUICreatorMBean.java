/*
 * Management interface that adds to ComponentMBean a getter for the config file and a reload that
 * can throw ComponentException.
 */
package tle.framework.component.impl.uicreator;

import tle.framework.component.ComponentException;
import tle.framework.component.ComponentMBean;

/**
 * UICreatorの管理用MBeanインタフェースです。
 */
public interface DefaultUICreatorMBean extends ComponentMBean {
    public String getConfigFile();

    public void reloadConfiguration() throws ComponentException;
}
