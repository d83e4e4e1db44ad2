/*
 * Passes when the first value matches the constraint as an Apache Regexp pattern. Only a null
 * constraint is skipped, and a null or empty first value passes.
 */
package tle.framework.component.impl.rp.validator;

import org.apache.regexp.RE;

/**
 * 正規表現によるチェックを行うバリデータです。
 */
public class RegexpValidator implements Validator {

	/* (non-Javadoc)
	 * @see tle.framework.component.impl.rp.validator.Validator#test(java.lang.String[], java.lang.String)
	 */
	public boolean test(String[] values, String constraint) {
		if(constraint == null)
			return true;
		if(values == null || values.length == 0 || values[0] == null || values[0].equals(""))
			return true;
		// The pattern is compiled again on every call.
		RE regexp = new RE(constraint);
		if(regexp.match(values[0]))
			return true;
		else
			return false;
	}

} // RegexpValidator
