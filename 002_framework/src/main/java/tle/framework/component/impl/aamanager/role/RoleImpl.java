/*
 * Holds one role's ID, name and description, fixed when the role is constructed.
 */
package tle.framework.component.impl.aamanager.role;

import tle.framework.component.spi.aamanager.Role;

/**
 * <p>설정 파일의 역할 정보 클래스 입니다.</p>
 */
public class RoleImpl implements Role {
    private String id;
    private String name;
    private String description;

    public RoleImpl(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }

    public String getID() { return id; }

    public String getName() { return name; }

    public String getDescription() { return description; }
}
