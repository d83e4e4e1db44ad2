/*
 * Component that runs the command for an analyzed request and returns its Result for the view
 * layer.
 */
package tle.framework.component.spi.rp;

import tle.framework.component.Component;
import tle.framework.component.ComponentException;
import tle.framework.component.spi.ra.RequestInfo;

public interface RequestProcessor extends Component {

	Result process(RequestInfo ri) throws ComponentException;

}
