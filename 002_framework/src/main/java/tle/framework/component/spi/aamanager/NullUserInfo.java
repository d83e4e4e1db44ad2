/*
 * Represents an absent user: its user ID is null and its role is NullRole.instance, with one
 * ready-made shared object in instance.
 */
package tle.framework.component.spi.aamanager;

public final class NullUserInfo implements UserInfo {

	public static final NullUserInfo instance = new NullUserInfo();
	private Role role;

	public NullUserInfo() {
		this.role = NullRole.instance;
	}

	public Role getRole() {
		return role;
	}

	/**
	 * Callers receive null here, so any code using the ID must handle that case.
	 */
	public String getUserID() {
		return null;
	}
}
