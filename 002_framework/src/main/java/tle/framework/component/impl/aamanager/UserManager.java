/*
 * Resolves a User from the authentication info after configuration through init; failures surface
 * as AAManagerException.
 */
package tle.framework.component.impl.aamanager;

import tle.framework.component.ComponentConfig;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.User;
import tle.framework.component.spi.aamanager.UserAuthenticationInfo;

public interface UserManager {

	/**
	 * 初始化配置参数
	 */
	public void init(ComponentConfig config) throws AAManagerException;

	/**
	 * 获取用户
	 */
	public User getUser(UserAuthenticationInfo authInfo)
			throws AAManagerException;
}
