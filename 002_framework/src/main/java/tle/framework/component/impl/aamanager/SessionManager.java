/*
 * Ties users to HTTP traffic. openSession takes a user together with the request and response,
 * getSessionUser later recovers a user from a request, and closeSession ends the session.
 * Configuration arrives through init, and each call reports failure through AAManagerException.
 */
package tle.framework.component.impl.aamanager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tle.framework.component.ComponentConfig;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.User;

public interface SessionManager {
    /**
     * 初始化配置参数
     */
    public void init(ComponentConfig config) throws AAManagerException;


    /**
     * 该方法负责开启一个会话
     */
    public void openSession(User u, HttpServletRequest request, HttpServletResponse response) throws AAManagerException;

    /**
     * 该方法负责关闭一个会话
     */
    public void closeSession(HttpServletRequest request, HttpServletResponse response) throws AAManagerException;


    /**
     * 该方法负责获取会话中的用户对象
     */
    public User getSessionUser(HttpServletRequest request) throws AAManagerException;
}
