/*
 * Management view reporting the wrapper flag and four component IDs.
 */
package tle.framework;

import tle.framework.component.ComponentMBean;

public interface TLEControllerMBean extends ComponentMBean {
	
	public boolean isUseWrapper();
	
	public String getRequestAnalyzerID();

	public String getRequestProcessorID();

	public String getAAmanagerID();

	public String getUICreatorID();
}
