/*
 * Management view reporting the class names of the role, service, session and user managers and of
 * the authenticator, plus an operation to reload service configuration.
 */
package tle.framework.component.impl.aamanager;

import tle.framework.component.ComponentMBean;
import tle.framework.component.spi.aamanager.AAManagerException;

public interface DefaultAAManagerMBean extends ComponentMBean {
    public String getRoleManagerClassName();
    public String getServiceManagerClassName();
    public String getSessionManagerClassName();
    public String getUserManagerClassName();
    public String getAuthenticatorClassName();
    public void reloadServiceConfiguration() throws AAManagerException;
}
