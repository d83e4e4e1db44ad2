/*
 * Keeps the logged-in user as one attribute of the servlet HttpSession. openSession stores the
 * user, getSessionUser reads it back, and closeSession invalidates the whole session.
 */
package tle.framework.component.impl.aamanager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import tle.framework.component.ComponentConfig;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.User;

/**
 * 把用户对象保存在HttpSession中的会话管理器。
 */
public class DefaultSessionManager implements SessionManager {

    /**
     * Session attribute name under which the User is stored.
     */
    private static final String USER_KEY = "DefaultSessionManager.User";

    public void init(ComponentConfig config) throws AAManagerException {
    }

    public void openSession(User u, HttpServletRequest request, HttpServletResponse response) throws AAManagerException {
        // getSession(true) creates a session if there is none. A second call replaces the stored
        // user.
        request.getSession(true).setAttribute(USER_KEY, u);
    }

    /**
     * 使会话失效。
     */
    public void closeSession(HttpServletRequest request, HttpServletResponse response) throws AAManagerException {
        // getSession(false) avoids creating a session just to close it.
        HttpSession session = request.getSession(false);
        if (session != null) {
            session.invalidate();
        }
    }

    public User getSessionUser(HttpServletRequest request) throws AAManagerException {
        HttpSession session = request.getSession(false);
        // Null both when no session exists and when the session holds no user.
        return session == null ? null : (User) session.getAttribute(USER_KEY);
    }
}
