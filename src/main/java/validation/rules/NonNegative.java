/*
 * Runtime annotation handled by NonNegativeValidator, carrying a Result element named validator
 * with no default.
 */
package validation.rules;

import validation.rules.core.Result;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface NonNegative {

    Result validator();
}
