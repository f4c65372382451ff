/*
 * Checks a value against the pattern and flags of a RegexMatches annotation, requiring a full
 * match; the pattern is compiled again on every call.
 */
package validation.rules;

import validation.rules.core.Result;
import validation.rules.core.Validator;

import java.util.regex.Pattern;

import static validation.rules.core.Result.INVALID;
import static validation.rules.core.Result.VALID;

public class RegexMatchesValidator implements Validator<RegexMatches> {

    @Override
    public Result validate(RegexMatches annotation, Object value) {
        // instanceof is false for null, so a null value is INVALID as well.
        if (!(value instanceof String)) {
            return INVALID;
        }

        Pattern pattern = Pattern.compile(annotation.pattern(), annotation.flags());
        // matches needs the entire input, so pattern a+ accepts aa but rejects aab.
        return pattern.matcher((String) value).matches() ? VALID : INVALID;
    }
}
