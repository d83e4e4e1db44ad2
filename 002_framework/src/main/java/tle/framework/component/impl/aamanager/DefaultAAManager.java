/*
 * Builds five parts during component init and sends each security call to one of them. The parts
 * are a role manager, a service manager, a session manager, a user manager and an authenticator.
 * Each part's class name is read from the init parameter of the same name. Authentication asks the
 * authenticator and then the user manager. Sessions go to the session manager, and service lookup
 * and grant checks go to the service manager. The fields stay null until initComponent has run, so
 * every other call needs init first. The *ClassName getters report the classes that were actually
 * loaded.
 */
package tle.framework.component.impl.aamanager;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentCreationException;
import tle.framework.component.ComponentException;
import tle.framework.component.impl.ComponentBase;
import tle.framework.component.spi.aamanager.AAManager;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.AAManagerProxy;
import tle.framework.component.spi.aamanager.Role;
import tle.framework.component.spi.aamanager.Service;
import tle.framework.component.spi.aamanager.User;
import tle.framework.component.spi.aamanager.UserAuthenticationInfo;
import tle.framework.component.spi.ra.RequestInfo;

/**
 * 由配置的五个部件(RoleManager, ServiceManager, SessionManager, UserManager, Authenticator)构成的安全管理组件。
 */
public class DefaultAAManager extends ComponentBase implements AAManager, DefaultAAManagerMBean {

    /**
     * Kept so that reloadServiceConfiguration can hand the same config to the service manager
     * again.
     */
    private ComponentConfig config;
    private RoleManager roleManager;
    private ServiceManager serviceManager;
    private SessionManager sessionManager;
    private UserManager userManager;
    private Authenticator authenticator;

    /**
     * 按初始化参数中的类名创建各部件，并用同一个配置初始化。
     */
    protected void initComponent(ComponentConfig config) throws ComponentException {
        this.config = config;
        // Each part is created and initialised before the next one starts, in this order. A
        // failure stops the sequence, and the parts before it stay initialised. A class that does
        // not implement the expected type fails the cast with ClassCastException, not
        // ComponentCreationException.
        roleManager = (RoleManager) create(config, "roleManager");
        roleManager.init(config);
        serviceManager = (ServiceManager) create(config, "serviceManager");
        serviceManager.init(config);
        sessionManager = (SessionManager) create(config, "sessionManager");
        sessionManager.init(config);
        userManager = (UserManager) create(config, "userManager");
        userManager.init(config);
        authenticator = (Authenticator) create(config, "authenticator");
        authenticator.init(config);
    }

    private Object create(ComponentConfig config, String name) throws ComponentCreationException {
        // When the parameter is missing, className is null. Class.forName(null) then throws
        // NullPointerException, which the catch below wraps.
        String className = config.getInitParameter(name);
        try {
            // Needs an accessible no-argument constructor. Any exception raised while loading or
            // constructing is wrapped with the parameter name and the class name.
            return Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new ComponentCreationException("fail to create " + name + " : " + className, e);
        }
    }

    public User authenticate(UserAuthenticationInfo info) throws AAManagerException {
        // The user is fetched only if authenticate returns without throwing, so a failed login is
        // reported by that exception.
        authenticator.authenticate(info);
        return userManager.getUser(info);
    }

    public void openSession(User user, HttpServletRequest request, HttpServletResponse response)
            throws AAManagerException {
        sessionManager.openSession(user, request, response);
    }

    public void closeSession(HttpServletRequest request, HttpServletResponse response)
            throws AAManagerException {
        sessionManager.closeSession(request, response);
    }

    public User getSessionUser(HttpServletRequest request) throws AAManagerException {
        return sessionManager.getSessionUser(request);
    }

    /**
     * 服务允许所有角色时为true，否则用户的某个角色被授权时为true。
     */
    public boolean checkAuthorization(User user, Service service) throws AAManagerException {
        // The user is not read on this path, so a service open to all roles passes even for a user
        // with no roles.
        if (service.isAllRolesUsable()) {
            return true;
        }
        Role[] roles = user.getRoles();
        // Stops at the first granted role. For example, with roles [A, B] where only B is granted,
        // A gives false, B gives true, and the result is true. An empty role array gives false.
        for (int i = 0; i < roles.length; i++) {
            if (serviceManager.hasGrant(roles[i], service)) {
                return true;
            }
        }
        return false;
    }

    public Service getService(RequestInfo ri) throws AAManagerException {
        return serviceManager.getService(ri);
    }

    public Role getRole(String id) throws AAManagerException {
        return roleManager.getRole(id);
    }

    public AAManagerProxy getAAManagerProxy() {
        // Creates a new proxy around this manager on every call.
        return new AAManagerProxy(this);
    }

    public void reloadServiceConfiguration() throws AAManagerException {
        // Re-reads the service configuration using the config saved during init.
        serviceManager.reloadConfiguration(config);
    }

    public String getRoleManagerClassName() {
        return roleManager.getClass().getName();
    }

    public String getServiceManagerClassName() {
        return serviceManager.getClass().getName();
    }

    public String getSessionManagerClassName() {
        return sessionManager.getClass().getName();
    }

    public String getUserManagerClassName() {
        return userManager.getClass().getName();
    }

    public String getAuthenticatorClassName() {
        return authenticator.getClass().getName();
    }
}
