/*
 * Marker type for the credentials passed to AAManager.authenticate; it declares no members.
 */
package tle.framework.component.spi.aamanager;

public interface UserAuthenticationInfo {
}
