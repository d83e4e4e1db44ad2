/*
 * Custom JSP tag that prints one string from the view configuration, chosen by its name attribute,
 * into the page output, and prints nothing when the lookup returns null.
 */
package tle.framework.component.impl.uicreator.customtag;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import tle.framework.component.impl.uicreator.config.ViewConfig;

public class StringValueTag extends TagSupport {
	private String name;

	public void setName(String name) {
		this.name = name;

	}

	public int doStartTag() throws JspException {

		// Expects the view configuration to be stored on the request before the page runs; if it
		// is missing, the next line fails with a NullPointerException.
		ViewConfig viewConfig = (ViewConfig) pageContext.getRequest().getAttribute(
				"DefaultUICreator.ViewConfig");
		String value = viewConfig.getStringValue(name);

		try {
			if (value != null) {
				pageContext.getOut().print(value);
			}

			return SKIP_BODY;
		} catch (IOException e) {
			throw new JspException(e);
		} finally {
			// Clears name after every use, so a reused tag instance does not carry it into the
			// next invocation.
			this.name = null;
		}
	}

}
