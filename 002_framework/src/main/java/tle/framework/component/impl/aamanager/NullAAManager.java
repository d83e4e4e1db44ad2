/*
 * Access manager that grants nothing. Authentication yields null, every authorization check fails,
 * and the session calls do nothing. The session user and request service are the shared NullUser
 * and NullService instances, and the lifecycle comes from ComponentBase.
 */
package tle.framework.component.impl.aamanager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tle.framework.component.impl.ComponentBase;
import tle.framework.component.spi.aamanager.AAManager;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.AAManagerProxy;
import tle.framework.component.spi.aamanager.NullService;
import tle.framework.component.spi.aamanager.NullUser;
import tle.framework.component.spi.aamanager.Role;
import tle.framework.component.spi.aamanager.Service;
import tle.framework.component.spi.aamanager.User;
import tle.framework.component.spi.aamanager.UserAuthenticationInfo;
import tle.framework.component.spi.ra.RequestInfo;

public class NullAAManager extends ComponentBase implements AAManager, NullAAManagerMBean {
    public NullAAManager() {
        super();
    }

    /**
     * Returns null instead of throwing, so every caller gets null whatever credentials are given.
     */
    public User authenticate(UserAuthenticationInfo authInfo) throws AAManagerException {
        return null;
    }

    /**
     * Opening and closing sessions store nothing, so getSessionUser never reflects an earlier
     * openSession.
     */
    public void openSession(User u, HttpServletRequest request, HttpServletResponse response) throws AAManagerException {
    }

    public void closeSession(HttpServletRequest request, HttpServletResponse response) throws AAManagerException {
    }

    public User getSessionUser(HttpServletRequest request) throws AAManagerException {
    	return NullUser.intance;
    }

    /**
     * Denies every user every service, whatever the arguments.
     */
    public boolean checkAuthorization(User u, Service s) throws AAManagerException {
        return false;
    }

    public Service getService(RequestInfo requestInfo) throws AAManagerException {
    	return NullService.intance;
    }

    public Role getRole(String roleID) throws AAManagerException {
        return null;
    }

    /**
     * 获取门面(Facade)，向外提供安全管理相关功能
     */
    public AAManagerProxy getAAManagerProxy() {
        // Builds a new facade around this manager on each call; none is cached.
        return new AAManagerProxy(this);
    }
    
}
