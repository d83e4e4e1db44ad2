/*
 * Maps an incoming RequestInfo to a Service and answers whether a Role is granted a Service. After
 * the initial init it can reload its configuration from a new ComponentConfig, and every operation
 * reports failure through AAManagerException.
 */
package tle.framework.component.impl.aamanager;

import tle.framework.component.ComponentConfig;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.Role;
import tle.framework.component.spi.aamanager.Service;
import tle.framework.component.spi.ra.RequestInfo;

public interface ServiceManager {
    /**
     * 初始化配置参数
     */
    public void init(ComponentConfig config) throws AAManagerException;


    /**
     * 该方法提供对服务的存取服务
     */
    public Service getService(RequestInfo requestInfo) throws AAManagerException;

    /**
     * 检查是否对服务拥有使用权
     * @return boolean 是否拥有服务
     */
    public boolean hasGrant(Role role, Service service) throws AAManagerException;

    /**
     * 该方法提供动态修改服务配置的服务
     */
    public void reloadConfiguration(ComponentConfig config) throws AAManagerException;
}
