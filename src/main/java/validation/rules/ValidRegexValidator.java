package validation.rules;

import validation.rules.core.Result;
import validation.rules.core.Validator;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import static validation.rules.core.Result.INVALID;
import static validation.rules.core.Result.VALID;

public class ValidRegexValidator implements Validator<ValidRegex> {

    @Override
    public Result validate(ValidRegex annotation, Object value) {
        // instanceof is false for null, so a null value is INVALID as well.
        if (!(value instanceof String)) {
            return INVALID;
        }

        // Compiles with no flags; a syntax error, for example from the text [a, becomes INVALID
        // instead of propagating.
        try {
            Pattern.compile((String) value);
        } catch (PatternSyntaxException error) {
            return INVALID;
        }

        // Reaching this line means the string compiled, so a+ is VALID.
        return VALID;
    }
}
