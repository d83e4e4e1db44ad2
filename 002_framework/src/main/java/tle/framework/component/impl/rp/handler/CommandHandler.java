/*
 * Contract for a step that takes request info and a result and returns one.
 */
package tle.framework.component.impl.rp.handler;

import tle.framework.component.impl.rp.DefaultResult;
import tle.framework.component.spi.ra.RequestInfo;

public interface CommandHandler {

	public DefaultResult process(RequestInfo reqInfo, DefaultResult result);

}
