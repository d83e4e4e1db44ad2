package tle.framework.component.impl.aamanager.role;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>RoleManager 컴포넌트의 초기화를 위한 정보 클래스 입니다.</p>
 */
public class RoleManagerConfiguration {
    private List roleList = new ArrayList(10);
    /**
     * <p>RoleManagerConfiguration 생성자 입니다.</p>
     */
    public RoleManagerConfiguration() {
    }
    /**
     * <p>역할 정보를 추가합니다.</p>
     */
    public void addRole(String id, String name, String description) {
        // Each call appends a new RoleImpl in call order. Ids are not checked, so a repeated id
        // gives a second entry.
        RoleImpl role = new RoleImpl(id, name, description);
        roleList.add(role);
    }
    /**
     * <p>역할 정보 리스트를 리턴합니다.</p>
     */
    public List getRoleList() { return roleList; }
}
