/*
 * Checks what RuleValidator accepts for several rule numbers. Rule 7 takes 0.0 and 1.0 but not 1.5
 * or NaN, rule 22 takes 1 but not 0, rule 3 takes 0, and rule 99 rejects empty text and, through
 * isValid, an empty list.
 */
package validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class RuleValidatorTest {
    @Test
    public void rulesAcceptAndRejectValues() {
        RuleValidator ratio = new RuleValidator(7);
        assertTrue(ratio.test(0.0) && ratio.test(1.0));
        assertFalse(ratio.test(1.5) || ratio.test(Double.NaN));
        RuleValidator positive = new RuleValidator(22);
        assertTrue(positive.test(1));
        assertFalse(positive.test(0));
        assertTrue(new RuleValidator(3).test(0));
        RuleValidator text = new RuleValidator(99);
        assertTrue(text.test("a"));
        assertFalse(text.test(""));
        assertTrue(text.isValid(Arrays.asList("a")));
        assertFalse(text.isValid(Collections.emptyList()));
    }
}
