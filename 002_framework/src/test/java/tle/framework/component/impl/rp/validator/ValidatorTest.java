/*
 * Checks four validators. Each is called with a one-element value array built by value() and a
 * constraint string that may be null or empty.
 */
package tle.framework.component.impl.rp.validator;

import junit.framework.TestCase;

public class ValidatorTest extends TestCase {

    private static String[] value(String value) {
        return new String[] { value };
    }

    public void testRequired() {
        Validator validator = new RequiredValidator();
        // A null array, an empty array and an empty string all fail; a single space counts as
        // present.
        assertFalse(validator.test(null, null));
        assertFalse(validator.test(new String[0], null));
        assertFalse(validator.test(value(""), null));
        assertTrue(validator.test(value(" "), null));
    }

    public void testMinLen() {
        Validator validator = new MinLenValidator();
        assertTrue(validator.test(value("ab"), null));
        // An empty value passes a minimum of 3, as the regexp case below does, so only the
        // required check rejects empty input.
        assertTrue(validator.test(value(""), "3"));
        assertFalse(validator.test(value("ab"), "3"));
        assertTrue(validator.test(value("abc"), "3"));
        // A trailing b switches to a byte count. "ab" is 2 bytes and fails a minimum of 3, while
        // "가나" passes it. A bare "b" with no number passes.
        assertFalse(validator.test(value("ab"), "3b"));
        assertTrue(validator.test(value("ab"), "b"));
        assertTrue(validator.test(value("가나"), "3b"));
    }

    public void testMaxLen() {
        Validator validator = new MaxLenValidator();
        assertTrue(validator.test(value("abc"), "3"));
        assertFalse(validator.test(value("abcd"), "3"));
        // Upper-case B also counts bytes. "abcd" is 4 bytes and fails a maximum of 3, while "가나다"
        // fails a maximum of 5 bytes.
        assertTrue(validator.test(value("abc"), "3B"));
        assertFalse(validator.test(value("abcd"), "3B"));
        assertTrue(validator.test(value("abcd"), "B"));
        assertFalse(validator.test(value("가나다"), "5B"));
        // An empty constraint passes any length.
        assertTrue(validator.test(value("abcd"), ""));
    }

    public void testRegexp() {
        Validator validator = new RegexpValidator();
        assertTrue(validator.test(value("ab12"), "^[A-Za-z0-9]*$"));
        assertFalse(validator.test(value("ab-12"), "^[A-Za-z0-9]*$"));
        // A null pattern accepts any value.
        assertTrue(validator.test(value("ab-12"), null));
        assertTrue(validator.test(value(""), "^x$"));
    }
}
