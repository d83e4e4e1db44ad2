/*
 * Fails only when the first value is missing, null or empty. The constraint and later elements are
 * ignored, so a value of " " passes.
 */
package tle.framework.component.impl.rp.validator;

/**
 * 引数（values）が必須かチェックを行うバリデータです。
 */
public class RequiredValidator implements Validator {

	/* (non-Javadoc)
	 * @see tle.framework.component.impl.rp.validator.Validator#test(java.lang.String[], java.lang.String)
	 */

	public boolean test(String[] values, String constraint) {
		if( values == null || 
			    values.length == 0  || 
			    values[0] == null ||
			    values[0].equals("")){
		    return false;
		}
		return true;
	}

}
