/*
 * Builds a UserInfo from a data string, reporting an unknown user separately from a failure to
 * create it.
 */
package tle.framework.component.spi.aamanager;

public interface UserInfoFactory {
	void setAAManager(AAManager auManager);
	UserInfo createUserInfo(String data) throws UserInfoNotFoundException, CanNotCreateUserInfoException;
}
