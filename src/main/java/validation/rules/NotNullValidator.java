/*
 * Rejects only null; every other value, including an empty string or zero, is VALID.
 */
package validation.rules;

import validation.rules.core.Result;
import validation.rules.core.Validator;

import static validation.rules.core.Result.INVALID;
import static validation.rules.core.Result.VALID;

public class NotNullValidator implements Validator<NotNull> {

    @Override
    public Result validate(NotNull annotation, Object value) {
        return (value == null) ? INVALID : VALID;
    }
}
