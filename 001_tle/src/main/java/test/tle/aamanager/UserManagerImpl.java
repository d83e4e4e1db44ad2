/*
 * Builds the User for a login ID by reading that ID's record from UserRepository and turning each
 * listed role ID into a Role through a DefaultRoleManager of its own. init must run first, because
 * it loads that role manager from the same component config. getUser reads only the ID, not the
 * password.
 */
package test.tle.aamanager;

import tle.framework.component.ComponentConfig;
import tle.framework.component.impl.aamanager.UserManager;
import tle.framework.component.impl.aamanager.role.DefaultRoleManager;
import tle.framework.component.spi.aamanager.AAManagerException;
import tle.framework.component.spi.aamanager.AuthenticationException;
import tle.framework.component.spi.aamanager.Role;
import tle.framework.component.spi.aamanager.User;
import tle.framework.component.spi.aamanager.UserAuthenticationInfo;

public class UserManagerImpl implements UserManager {

    private DefaultRoleManager roleManager = new DefaultRoleManager();

    public void init(ComponentConfig config)
        throws AAManagerException {

        // 같은 설정으로 역할 정보를 읽는다.
        this.roleManager.init(config);

    }// end of init(ComponentConfig)

    /**
     * The cast means any other UserAuthenticationInfo implementation fails here with a
     * ClassCastException.
     */
    public User getUser(UserAuthenticationInfo authInfo)
        throws AAManagerException {

        // 사용자 정보를 얻는다.
        UserRepository.UserDBRecord userRec = UserRepository.getInstance()
            .getUserDBRecord(((UserAuthenticationInfoImpl)authInfo).getID());
        // A null ID, or one with no entry in users.properties, ends up here as an
        // AuthenticationException, so the caller sees the same exception type a wrong password
        // would raise.
        if (userRec == null) {

            throw new AuthenticationException("잘못된 ID");

        }

        // 사용자의 ID와 역할을 설정한다.
        UserImpl user = new UserImpl();
        user.setID(userRec.getID());
        String[] roleIDs = userRec.getRoleIDs();
        // Role IDs the role manager does not know are skipped without error; for a record
        // "pw,member,ghost" the user gets only the member role.
        for (int i = 0; i < roleIDs.length; i++) {

            Role role = this.roleManager.getRole(roleIDs[i]);
            if (role != null) user.addRole(role);

        }
        return user;

    }// end of getUser(UserAuthenticationInfo)

}// end of class
