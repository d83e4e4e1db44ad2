package test.tle.aamanager;

import tle.framework.component.spi.aamanager.UserAuthenticationInfo;

/**
 * 로그인 폼에서 받은 ID와 암호.
 */
public class UserAuthenticationInfoImpl implements UserAuthenticationInfo {

    private String ID;
    private String password;

    public String getID() {

        return this.ID;

    }// end of getID()

    public void setID(String ID) {

        this.ID = ID;

    }// end of setID(String)

    public String getPassword() {

        return this.password;

    }// end of getPassword()

    public void setPassword(String password) {

        this.password = password;

    }// end of setPassword(String)

}// end of class
