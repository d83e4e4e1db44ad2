/*
 * Exposes a user's identity as an ID string together with the Role assigned to that user.
 */
package tle.framework.component.spi.aamanager;

public interface UserInfo {
	String getUserID();
	Role getRole();
}
