package tle.framework.component.impl.rp.validator;

public class MaxLenValidator implements Validator {

	/* (non-Javadoc)
	 * @see tle.framework.component.impl.rp.validator.Validator#test(java.lang.String[], java.lang.String)
	 */

	public boolean test(String[] values, String constraint) {
		// A missing constraint or an empty first value always passes. Only values[0] is checked.
		if(constraint == null || constraint.length() == 0)
			return true;
		if(values == null || values.length == 0 || values[0] == null || values[0].equals(""))
			return true;

		// A trailing B or b makes the limit a count of UTF-8 bytes, so "10B" allows 10 bytes.
		// A lone "B" passes.
		if((constraint.charAt(constraint.length()-1)=='B') || (constraint.charAt(constraint.length()-1)=='b')) {
			if(constraint.length()==1)
				return true;
			int i = Integer.parseInt(constraint.substring(0, constraint.length()-1)); 
			if(values[0].getBytes(java.nio.charset.Charset.forName("UTF-8")).length<=i) {
				return true;
			} else
				return false;
		}
		// A constraint that is not a number throws NumberFormatException.
		int i = Integer.parseInt(constraint);
		if(values[0].length()<=i) {
			return true;
		} else
			return false;
	}

}
