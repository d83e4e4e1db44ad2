/*
 * Holds one configured service: its command ID, texts, two flags, and a set of role IDs allowed to
 * use it. A role is granted when its ID is in that set.
 */
package tle.framework.component.impl.aamanager.service;

import java.util.HashSet;
import java.util.Set;

import tle.framework.component.spi.aamanager.Role;
import tle.framework.component.spi.aamanager.Service;

/**
 * <p>설정 파일의 서비스 정보 클래스 입니다. 허가된 역할은 역할 ID로 검사합니다.</p>
 */
public class ServiceImpl implements Service, HasGrant {
    private String commandID;
    private String name;
    private String description;
    /**
     * Both flags are false unless a setter turns them on.
     */
    private boolean needAuthentication = false;
    private boolean allRolesUsable = false;
    /**
     * A set, so adding the same role ID twice has no effect.
     */
    private Set roleIDSet = new HashSet();

    public String getCommandID() { return commandID; }
    public void setCommandID(String commandID) { this.commandID = commandID; }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }

    public boolean isNeedAuthentication() { return needAuthentication; }
    public void setNeedAuthentication(boolean needAuthentication) { this.needAuthentication = needAuthentication; }

    public boolean isAllRolesUsable() { return allRolesUsable; }
    public void setAllRolesUsable(boolean allRolesUsable) { this.allRolesUsable = allRolesUsable; }

    /**
     * <p>이 서비스를 사용할 수 있는 역할 ID를 추가합니다.</p>
     */
    public void addRoleID(String roleID) {
        roleIDSet.add(roleID);
    }

    public boolean hasGrant(Role inputRole) {
        // Compares by ID, not by object. For example, with IDs {admin} a role whose getID() is
        // "admin" is granted, a role "guest" is not, and a null role gives false.
        return inputRole != null && roleIDSet.contains(inputRole.getID());
    }
}
