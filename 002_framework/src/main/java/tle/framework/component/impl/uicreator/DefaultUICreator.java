/*
 * Forwards a request to the JSP view that ui-config assigns to it. initComponent resolves the
 * configFile parameter and loads the configuration, and reloadConfiguration can replace it later.
 * Each create method first picks a view set from the User-Agent header through getViewSetConfig.
 * It then takes one view from that set: the view for the command's result code, or the fixed
 * auth-form, no-auth or error view. forward stores the view, the result and the exception as
 * request attributes and then dispatches. The Result-based methods also copy the result's data
 * into the request before forwarding.
 */
package tle.framework.component.impl.uicreator;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.xml.sax.SAXException;

import tle.framework.component.ComponentConfig;
import tle.framework.component.ComponentException;
import tle.framework.component.impl.ComponentBase;
import tle.framework.component.impl.uicreator.config.ClientConfig;
import tle.framework.component.impl.uicreator.config.CommandConfig;
import tle.framework.component.impl.uicreator.config.UIConfiguration;
import tle.framework.component.impl.uicreator.config.UIConfigurationDigester;
import tle.framework.component.impl.uicreator.config.ViewConfig;
import tle.framework.component.impl.uicreator.config.ViewSetConfig;
import tle.framework.component.spi.ra.RequestInfo;
import tle.framework.component.spi.rp.Result;
import tle.framework.component.spi.uicreator.UICreator;
import tle.framework.util.TLEConfigPathUtil;

/**
 * 設定ファイル（ui-config）に従って、画面へフォワードするUICreatorです。
 */
public class DefaultUICreator extends ComponentBase implements UICreator, DefaultUICreatorMBean {

	/**
	 * The configFile init parameter after TLEConfigPathUtil.replace has resolved placeholders such
	 * as {context.path}.
	 */
	private String configFile = null;

	/**
	 * Null until initComponent runs. reloadConfiguration swaps in a whole new object, so later
	 * lookups see the new settings.
	 */
	private UIConfiguration uiConfig = null;

	protected void initComponent(ComponentConfig config) throws ComponentException {
		this.configFile = TLEConfigPathUtil.replace(config.getInitParameter("configFile"));
		// A read or parse failure here propagates as ComponentException, so init fails.
		reloadConfiguration();
	}

	public String getConfigFile() {
		return configFile;
	}

	public void reloadConfiguration() throws ComponentException {
		try {
			// If create throws, the assignment never happens and the previous configuration stays
			// in use.
			this.uiConfig = UIConfigurationDigester.create(configFile);
		} catch (IOException e) {
			throw new ComponentException("fail to read " + configFile, e);
		} catch (SAXException e) {
			throw new ComponentException("fail to parse " + configFile, e);
		}
	}

	public void createView(Result result, HttpServletRequest request, HttpServletResponse response)
			throws ComponentException {
		CommandConfig commandConfig = uiConfig.getCommandConfig(result.getCommandID());
		// An unknown command id fails before any forward; DefaultUICreatorTest checks that no URL
		// is forwarded in this case.
		if (commandConfig == null) {
			throw new ComponentException("not found CommandConfig : " + result.getCommandID());
		}
		// Per the digester test, a code with its own result entry gets that view id, and any other
		// code, including null, gets the command's default viewID.
		String viewID = commandConfig.getResultViewID(result.getCode());
		// The view id is looked up only inside the view set chosen for this client; if it is
		// missing there, forward throws.
		ViewConfig viewConfig = getViewSetConfig(request).getViewConfig(viewID);
		// Copied before forwarding so the JSP can read the result data as plain request
		// attributes.
		result.copyDataTo(request);
		forward(viewConfig, result, null, request, response);
	}

	public void createAuthenticationForm(HttpServletRequest request, HttpServletResponse response)
			throws ComponentException {
		// Result and throwable are null here, so forward clears those two attributes.
		forward(getViewSetConfig(request).getAuthFormViewConfig(), null, null, request, response);
	}

	public void createNoAuthorizationView(RequestInfo ri, HttpServletRequest request, HttpServletResponse response)
			throws ComponentException {
		// If the chosen view set defines no no-auth view, getNoAuthViewConfig gives null and
		// forward throws.
		forward(getViewSetConfig(request).getNoAuthViewConfig(), null, null, request, response);
	}

	public void createErrorView(Result result, HttpServletRequest request, HttpServletResponse response)
			throws ComponentException {
		// Same as createView's data copy, but the view is the set's error view whatever the result
		// code is.
		result.copyDataTo(request);
		forward(getViewSetConfig(request).getErrorViewConfig(), result, null, request, response);
	}

	public void createErrorView(Throwable t, HttpServletRequest request, HttpServletResponse response)
			throws ComponentException {
		// The throwable becomes the DefaultUICreator.Exception attribute, and the result attribute
		// is cleared.
		forward(getViewSetConfig(request).getErrorViewConfig(), null, t, request, response);
	}

	/**
	 * User-Agentにタイプを含む最初のクライアントのビューセットを返します。無い場合は最初のクライアントのものです。
	 */
	private ViewSetConfig getViewSetConfig(HttpServletRequest request) throws ComponentException {
		List clients = uiConfig.getClientConfigList();
		// The configuration needs at least one client, because the first client is the fallback.
		if (clients.isEmpty()) {
			throw new ComponentException("no client in " + configFile);
		}
		// Default when no type matches or the request has no User-Agent header.
		ClientConfig client = (ClientConfig) clients.get(0);
		String userAgent = request.getHeader("User-Agent");
		// A null header skips the loop. Clients are tried in definition order and the first match
		// wins. Example: with clients Mobile and then Opera, "Mozilla/5.0 (Mobile)" picks Mobile,
		// "Opera" picks Opera, and no header picks Mobile.
		for (int i = 0; userAgent != null && i < clients.size(); i++) {
			ClientConfig candidate = (ClientConfig) clients.get(i);
			// This is a case-sensitive substring test. A client without a type is never matched
			// here, but it can still be chosen as the first-client default.
			if (candidate.getType() != null && userAgent.indexOf(candidate.getType()) >= 0) {
				client = candidate;
				break;
			}
		}
		ViewSetConfig viewSet = uiConfig.getViewSetConfig(client.getViewSetID());
		// The client's viewSetID must name a defined view set; otherwise no view can be chosen.
		if (viewSet == null) {
			throw new ComponentException("not found ViewSetConfig : " + client.getViewSetID());
		}
		return viewSet;
	}

	/**
	 * 画面の設定と結果をリクエストに設定し、画面のパスへフォワードします。
	 */
	private void forward(ViewConfig viewConfig, Result result, Throwable t, HttpServletRequest request,
			HttpServletResponse response) throws ComponentException {
		if (viewConfig == null) {
			throw new ComponentException("not found ViewConfig");
		}
		// Under the Servlet API, setting an attribute to null removes it, so a null result or
		// exception leaves no stale value from an earlier call.
		request.setAttribute("DefaultUICreator.ViewConfig", viewConfig);
		request.setAttribute("DefaultUICreator.Result", result);
		request.setAttribute("DefaultUICreator.Exception", t);
		try {
			// forward hands the response to the view path; the two catches turn dispatcher
			// failures into ComponentException with that path in the message.
			request.getRequestDispatcher(viewConfig.getPath()).forward(request, response);
		} catch (ServletException e) {
			throw new ComponentException("fail to forward to " + viewConfig.getPath(), e);
		} catch (IOException e) {
			throw new ComponentException("fail to forward to " + viewConfig.getPath(), e);
		}
	}
}
