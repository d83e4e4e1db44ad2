/*
 * Loads roles from the file named by the roleConfigFile init parameter into a map keyed by role
 * ID, and answers lookups from that map. The map is read once in init.
 */
package tle.framework.component.impl.aamanager.role;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tle.framework.component.ComponentConfig;
import tle.framework.component.impl.aamanager.RoleManager;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.Role;
import tle.framework.util.TLEConfigPathUtil;

/**
 * <p>roleConfigFile 의 역할 정보를 제공하는 RoleManager 입니다.</p>
 */
public class DefaultRoleManager implements RoleManager {
    /**
     * Empty until init succeeds. A successful init replaces the whole map.
     */
    private Map roleMap = new HashMap();

    public void init(ComponentConfig config) throws AAManagerException {
        // The parameter value passes through TLEConfigPathUtil.replace before it is parsed.
        String file = TLEConfigPathUtil.replace(config.getInitParameter("roleConfigFile"));
        try {
            List roleList = RoleManagerConfigurationDigester.create(file).getRoleList();
            // Filled in a local map and assigned only after the loop, so a failed read keeps the
            // earlier roles. When two roles share an ID, the later one wins.
            Map map = new HashMap();
            for (int i = 0; i < roleList.size(); i++) {
                Role role = (Role) roleList.get(i);
                map.put(role.getID(), role);
            }
            this.roleMap = map;
        } catch (Exception e) {
            // Every exception is wrapped with the file name, including one caused by a missing
            // parameter.
            throw new AAManagerException("fail to read " + file, e);
        }
    }

    /**
     * <p>없는 역할 ID 이면 null 을 리턴합니다.</p>
     */
    public Role getRole(String id) throws AAManagerException {
        return (Role) roleMap.get(id);
    }
}
