/*
 * A role with an ID, a display name and a description.
 */
package tle.framework.component.spi.aamanager;

public interface Role {
	String getID();

	String getName();

	String getDescription();
}
