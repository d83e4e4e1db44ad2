/*
 * Holds a user's ID and roles keyed by role ID, so adding a role with an existing ID replaces the
 * earlier one; getRoles builds an array from the map once and reuses it until addRole clears it.
 */
package test.tle.aamanager;

import java.util.HashMap;
import java.util.Map;

import tle.framework.component.spi.aamanager.Role;
import tle.framework.component.spi.aamanager.User;

public class UserImpl implements User {

    private String ID;
    private Map roleMap = new HashMap();
    private Role[] roles = null;

    void setID(String ID) {

        this.ID = ID;

    }// end of setID(String)

    public String getID() {

        return this.ID;

    }// end of getID()

    void addRole(Role role) {

        this.roleMap.put(role.getID(), role);
        // Drops the cached array so the next getRoles rebuilds it with the new role.
        if (this.roles != null) this.roles = null;

    }// end of addRole(Role)

    public Role[] getRoles() {

        if (this.roles == null) {

            this.roles = new Role[this.roleMap.size()];
            this.roleMap.values().toArray(this.roles);
        }
        return this.roles;

    }// end of getRoles()

    public boolean isRole(Role role) {

        if (role == null) return false;
        // Matches by role ID only, not by object identity.
        return this.roleMap.containsKey(role.getID());

    }// end of isRole(Role)

}// end of class
