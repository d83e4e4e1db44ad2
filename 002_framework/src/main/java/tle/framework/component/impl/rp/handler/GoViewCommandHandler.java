/*
 * Does no work: process returns the result it was given unchanged and never reads the request
 * info.
 */
package tle.framework.component.impl.rp.handler;

import tle.framework.component.impl.rp.DefaultResult;
import tle.framework.component.spi.ra.RequestInfo;

public class GoViewCommandHandler implements CommandHandler {
	public DefaultResult process(final RequestInfo ri, final DefaultResult result) {
		return result;
	}
}
