/*
 * Declares nothing beyond ComponentMBean's ID, description and state getters.
 */
package tle.framework.component.impl.aamanager;

import tle.framework.component.ComponentMBean;

public interface NullAAManagerMBean extends ComponentMBean {
}
