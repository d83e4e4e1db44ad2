/*
 * Looks up roles by ID after configuration through init; failures surface as AAManagerException.
 */
package tle.framework.component.impl.aamanager;

import tle.framework.component.ComponentConfig;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.Role;

public interface RoleManager {
    /**
     * 初始化配置参数
     */
    public void init(ComponentConfig config) throws AAManagerException;


    /**
     * 该方法提供对角色的存取服务
     */
    public Role getRole(String id) throws AAManagerException;
}
