/*
 * The controller's IDs, state and MBean getters come from the servlet's init parameters and name.
 * Components are kept in a list in file order: init starts and registers them, then destroy stops,
 * closes and unregisters them in that same order. Every request takes one fixed path. The analyzer
 * builds the RequestInfo, then the AA manager finds its Service and may check the session user and
 * their authorization. The processor produces a Result, and the UI creator writes the view. Any
 * Throwable along the way becomes an error view, or a 500 when that also fails.
 */
package tle.framework;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.ObjectName;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.digester.Digester;
import org.apache.commons.digester.xmlrules.DigesterLoader;

import tle.framework.component.Component;
import tle.framework.component.ComponentAleadyExistsException;
import tle.framework.component.ComponentCreationException;
import tle.framework.component.ComponentNotFoundException;
import tle.framework.component.impl.ComponentConfigImpl;
import tle.framework.component.spi.aamanager.AAManager;
import tle.framework.component.spi.aamanager.AAManagerProxy;
import tle.framework.component.spi.aamanager.Service;
import tle.framework.component.spi.aamanager.User;
import tle.framework.component.spi.ra.RequestAnalyzer;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.RequestProcessor;
import tle.framework.component.spi.rp.Result;
import tle.framework.component.spi.uicreator.UICreator;
import tle.framework.http.RIRequestWrapper;
import tle.framework.jmx.MBeanServerWrapper;
import tle.framework.log.Logger;
import tle.framework.util.TLEConfigPathUtil;

/**
 * Front controller: starts the configured components and runs each request through the request
 * analyzer, the AA manager, the request processor and the UI creator.
 */
public class TLEController extends HttpServlet implements TLEControllerMBean {

	private String requestAnalyzerID;
	private String requestProcessorID;
	private String aamanagerID;
	private String uicreatorID;
	private boolean useWrapper;
	/**
	 * Moves from CREATED to STARTED at the end of init and to STOPPED in destroy; a failed init
	 * leaves CREATED.
	 */
	private String state = "CREATED";

	/**
	 * Started components, in the order of the component file.
	 */
	private List components = new ArrayList();

	private RequestAnalyzer requestAnalyzer;
	private RequestProcessor requestProcessor;
	private AAManager aaManager;
	private UICreator uiCreator;

	public void init() throws ServletException {
		// Sets the directory that "{context.path}" in configuration paths resolves to; it must
		// come before the config file path is resolved below.
		TLEProperties.setProperty("context.path", getServletContext().getRealPath("/"));
		requestAnalyzerID = getInitParameter("requestAnalyzerID");
		requestProcessorID = getInitParameter("requestProcessorID");
		aamanagerID = getInitParameter("aamanagerID");
		uicreatorID = getInitParameter("uicreatorID");
		// Any value other than "true", ignoring case, including a missing one, gives false.
		useWrapper = Boolean.valueOf(getInitParameter("useWrapper")).booleanValue();
		try {
			Map componentMap = startComponents(TLEConfigPathUtil.replace(getInitParameter("configFile")));
			requestAnalyzer = (RequestAnalyzer) findComponent(componentMap, requestAnalyzerID);
			requestProcessor = (RequestProcessor) findComponent(componentMap, requestProcessorID);
			aaManager = (AAManager) findComponent(componentMap, aamanagerID);
			uiCreator = (UICreator) findComponent(componentMap, uicreatorID);

			// Command handlers such as login and logout read the proxy from this attribute.
			getServletContext().setAttribute(AAManagerProxy.class.getName(), aaManager.getAAManagerProxy());
			// Registration comes last, after the four components are found, so failing to find one
			// leaves the controller unregistered.
			MBeanServerWrapper.getInstance().getMBeanServer().registerMBean(this, getObjectName());
		} catch (Exception e) {
			throw new ServletException("fail to start TLEController", e);
		}
		state = "STARTED";
	}

	/**
	 * Creates, inits, starts and registers each component of the file, keyed by its ID.
	 */
	private Map startComponents(String configFile) throws Exception {
		Digester digester = DigesterLoader.createDigester(
				TLEController.class.getClassLoader().getResource("tle/framework/TLEController.rule.xml"));
		// The rule file maps each component entry of the XML file to a ComponentConfigImpl, and
		// the parse returns them as a list in file order.
		List configs = (List) digester.parse(new File(configFile));
		Map componentMap = new HashMap();
		for (int i = 0; i < configs.size(); i++) {
			ComponentConfigImpl config = (ComponentConfigImpl) configs.get(i);
			// A repeated ID stops startup before a second component is created. Components already
			// started stay running and on the list.
			if (componentMap.containsKey(config.getComponentID())) {
				throw new ComponentAleadyExistsException("aleady exists component ID : " + config.getComponentID());
			}
			Component component;
			try {
				// Each component class needs a public no-argument constructor.
				component = (Component) Class.forName(config.getComponentClass()).newInstance();
			} catch (Exception e) {
				throw new ComponentCreationException("fail to create component : " + config.getComponentClass(), e);
			}
			// init, start and registration run in this order for each component before the next
			// one is created.
			component.init(config);
			component.start();
			MBeanServerWrapper.getInstance().registComponent(component);
			componentMap.put(config.getComponentID(), component);
			components.add(component);
		}
		return componentMap;
	}

	/**
	 * A null or unknown ID from the init parameters raises ComponentNotFoundException, which init
	 * turns into a ServletException.
	 */
	private Component findComponent(Map componentMap, String id) throws ComponentNotFoundException {
		Component component = (Component) componentMap.get(id);
		if (component == null) {
			throw new ComponentNotFoundException("not found component : " + id);
		}
		return component;
	}

	private ObjectName getObjectName() throws Exception {
		return new ObjectName("TLE:type=" + TLEController.class.getName() + ",ID=" + getServletName());
	}

	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		process(request, response);
	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		process(request, response);
	}

	/**
	 * A missing session user gets the login form; a user without the service's roles gets the
	 * no-authorization view. In both cases the request processor is skipped.
	 */
	protected void process(HttpServletRequest request, HttpServletResponse response) throws IOException {
		try {
			RequestInfo ri = requestAnalyzer.analyzeRequest(request, response);

			Service service = aaManager.getService(ri);
			if (service.isNeedAuthentication()) {
				User user = aaManager.getSessionUser(request);
				if (user == null) {
					uiCreator.createAuthenticationForm(request, response);
					return;
				}
				if (!aaManager.checkAuthorization(user, service)) {
					uiCreator.createNoAuthorizationView(ri, request, response);
					return;
				}
			}

			Result result = requestProcessor.process(ri);

			// With useWrapper the view gets a request wrapped around the RequestInfo; otherwise it
			// gets the original request.
			HttpServletRequest viewRequest = useWrapper ? new RIRequestWrapper(request, ri) : request;
			// A result with an error goes to the error view, while validation failures come back
			// only as a result code and use the normal view.
			if (result.isErrorOccured()) {
				uiCreator.createErrorView(result, viewRequest, response);
			} else {
				uiCreator.createView(result, viewRequest, response);
			}
		} catch (Throwable t) {
			try {
				uiCreator.createErrorView(t, request, response);
			} catch (Throwable t2) {
				Logger.error("fail to create error view", t2);
				// sendError cannot run on a committed response, so the status is sent only when
				// nothing was committed yet.
				if (!response.isCommitted()) {
					response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				}
			}
		}
	}

	/**
	 * Stops, closes and unregisters each component, then the controller itself.
	 */
	public void destroy() {
		// Components stop in the order they started; a failure is logged and the next component
		// still stops.
		for (int i = 0; i < components.size(); i++) {
			Component component = (Component) components.get(i);
			try {
				component.stop();
				component.close();
				MBeanServerWrapper.getInstance().unregistComponent(component);
			} catch (Exception e) {
				Logger.error("fail to stop component : " + component.getID(), e);
			}
		}
		components.clear();
		try {
			MBeanServerWrapper.getInstance().getMBeanServer().unregisterMBean(getObjectName());
		} catch (Exception e) {
			Logger.error("fail to unregister TLEController", e);
		}
		state = "STOPPED";
	}

	public boolean isUseWrapper() {
		return useWrapper;
	}

	public String getRequestAnalyzerID() {
		return requestAnalyzerID;
	}

	public String getRequestProcessorID() {
		return requestProcessorID;
	}

	public String getAAmanagerID() {
		return aamanagerID;
	}

	public String getUICreatorID() {
		return uicreatorID;
	}

	/**
	 * The servlet name is also the ID part of the MBean object name.
	 */
	public String getID() {
		return getServletName();
	}

	public String getDescription() {
		return getServletInfo();
	}

	public String getState() {
		return state;
	}
}
