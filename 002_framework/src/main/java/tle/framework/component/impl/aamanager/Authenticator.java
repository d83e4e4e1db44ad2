/*
 * Pluggable identity check configured through init. authenticate returns nothing, so a failure can
 * only be signalled by AAManagerException.
 */
package tle.framework.component.impl.aamanager;

import tle.framework.component.ComponentConfig;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.UserAuthenticationInfo;

public interface Authenticator {
    /**
     * 初始化配置参数
     */
    public void init(ComponentConfig config) throws AAManagerException;


    /**
     * 该方法实现用户身份的认证
     */
    public void authenticate(UserAuthenticationInfo authInfo) throws AAManagerException;
}
