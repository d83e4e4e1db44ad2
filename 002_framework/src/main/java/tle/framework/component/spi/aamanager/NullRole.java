/*
 * Stateless placeholder Role whose ID, name and description are all null, shared through one
 * instance.
 */
package tle.framework.component.spi.aamanager;

public final class NullRole implements Role {
	public static final NullRole instance = new NullRole();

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
