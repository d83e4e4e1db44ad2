/*
 * Signals that no user matches the given ID, and that ID becomes the exception message.
 */
package tle.framework.component.spi.aamanager;

import tle.framework.component.ComponentException;

public class UserInfoNotFoundException extends ComponentException {
	public UserInfoNotFoundException(String userID) {
		super(userID);
	}
}
