/*
 * Accepts Number values that are not below zero and rejects everything else, including null, which
 * fails the instanceof test.
 */
package validation.rules;

import validation.rules.core.Result;
import validation.rules.core.Validator;

import java.math.BigDecimal;
import java.math.BigInteger;

import static validation.rules.core.Result.INVALID;
import static validation.rules.core.Result.VALID;

public class NonNegativeValidator implements Validator<NonNegative> {

    @Override
    public Result validate(NonNegative annotation, Object value) {
        if (!(value instanceof Number)) {
            return INVALID;
        }

        Number number = (Number) value;

        boolean negative;
        if (number instanceof Long) {
            negative = number.longValue() < 0L;
        } else if (number instanceof Double) {
            negative = number.doubleValue() < 0.0;
        } else if (number instanceof Float) {
            negative = number.floatValue() < 0.0F;
        } else if (number instanceof BigDecimal) {
            negative = ((BigDecimal) number).signum() < 0;
        } else if (number instanceof BigInteger) {
            negative = ((BigInteger) number).signum() < 0;
        } else {
            negative = (number.intValue()) < 0;
        }

        return negative ? INVALID : VALID;
    }
}
