/*
 * Servlet request wrapper in which the parameters of a RequestInfo take precedence over the
 * container's own. Single lookups try the RequestInfo first and fall back to the wrapped request.
 * The parameter map and the name listing merge both sources, and RequestInfo values overwrite
 * container values of the same name.
 */
package tle.framework.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import tle.framework.component.spi.ra.RequestInfo;

public class RIRequestWrapper extends HttpServletRequestWrapper {

	private RequestInfo ri = null;

	public RIRequestWrapper(HttpServletRequest request, RequestInfo ri) {

		super(request);

		this.ri = ri;

	}

	public String getParameter(String name) {

		// Falls back only when the value is null, so any non-null RequestInfo value hides the
		// container's value.
		String value = ri.getParameter(name);

		if (value == null) {
			value = super.getRequest().getParameter(name);
		}

		return value;

	}

	public Map getParameterMap() {

		Map superMap = super.getRequest().getParameterMap();
		// Copies into a new map and leaves the container's parameter map untouched. RequestInfo
		// entries are put in afterwards and win on a name clash: container a=[1] and RequestInfo
		// a=[2] give a=[2].
		Map thisMap = new HashMap();
		thisMap.putAll(superMap);

		String[] names = ri.getParameterNames();
		// Assumes getParameterNames on the RequestInfo never returns null.
		for (int i = 0; i < names.length; i++) {
			thisMap.put(names[i], ri.getParameterValues(names[i]));
		}

		// Returned read-only, in line with the servlet API's read-only parameter map.
		return Collections.unmodifiableMap(thisMap);

	}

	public Enumeration getParameterNames() {
		// Takes the names from the merged map, so a name present in both sources appears only
		// once.
		Map paramMap = getParameterMap();

		List list = new ArrayList();

		list.addAll(paramMap.keySet());

		String[] names = new String[list.size()];
		list.toArray(names);

		return new EnumerationImpl(names);

	}

	public String[] getParameterValues(String name) {

		String[] values = ri.getParameterValues(name);

		if (values == null) {
			values = super.getRequest().getParameterValues(name);
		}

		return values;
	}

	/**
	 * Enumeration over a fixed array; idx moves forward by one on each nextElement call.
	 */
	private static class EnumerationImpl implements Enumeration {

		private int idx = 0;
		private String[] names;

		EnumerationImpl(String[] names) {
			this.names = names;
		}

		public boolean hasMoreElements() {
			return idx < names.length;
		}

		public Object nextElement() {
			return names[idx++];
		}

	}

}
