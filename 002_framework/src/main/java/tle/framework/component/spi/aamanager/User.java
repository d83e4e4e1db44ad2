/*
 * A user that exposes its roles and a membership test for one role.
 */
package tle.framework.component.spi.aamanager;

public interface User {

	Role[] getRoles();

	boolean isRole(Role r);
}
