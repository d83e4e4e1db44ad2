/*
 * Component that turns a raw servlet request and response into a RequestInfo, and reports failures
 * as RequestAnalyzerException.
 */
package tle.framework.component.spi.ra;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tle.framework.component.Component;

public interface RequestAnalyzer extends Component {
	RequestInfo analyzeRequest(HttpServletRequest req, HttpServletResponse res)
			throws RequestAnalyzerException;

}
