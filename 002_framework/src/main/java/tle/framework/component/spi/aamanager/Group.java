/*
 * Describes a named group that can be asked whether it contains a given user ID or role.
 */
package tle.framework.component.spi.aamanager;

public interface Group {
    String getID();
    String getName();
    String getDescription();

    boolean contains(String userId);
    boolean contains(Role role);
}
