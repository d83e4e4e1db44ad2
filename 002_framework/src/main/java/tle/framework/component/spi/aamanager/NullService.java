/*
 * Placeholder Service with no command ID and a fixed name. It requires no authentication, accepts
 * all roles and is shared through one instance.
 */
package tle.framework.component.spi.aamanager;

public class NullService implements Service {
	public static final NullService intance = new NullService();

	public String getCommandID() {
		return null;
	}

	public String getName() {
		return "NullService";
	}

	public String getDescription() {
		return "NullService";
	}

	public boolean isNeedAuthentication() {
		return false;
	}

	public boolean isAllRolesUsable() {
		return true;
	}
}
