/*
 * Placeholder User that has no roles and is shared through one instance.
 */
package tle.framework.component.spi.aamanager;

public final class NullUser implements User {
	public static final NullUser intance = new NullUser();

	/**
	 * A shared empty array, so getRoles never returns null and callers can loop over it without a
	 * check.
	 */
	private Role[] nullRoles =  new Role[0];
	private class NullRole implements Role {
		public String getID() {
			return null;
		}

		public String getName() {
			return null;
		}

		public String getDescription() {
			return null;
		}
	}

	public Role[] getRoles() {
		return nullRoles;
	}

	/**
	 * Answers false for every role, null included.
	 */
	public boolean isRole(Role role) {
		return false;
	}
}
