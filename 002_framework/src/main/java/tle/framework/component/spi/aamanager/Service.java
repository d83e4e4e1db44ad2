/*
 * A service reached by a command ID, with its access requirements.
 */
package tle.framework.component.spi.aamanager;

public interface Service {
	String getCommandID();

	String getName();

	String getDescription();

	boolean isNeedAuthentication();

	boolean isAllRolesUsable();
}
