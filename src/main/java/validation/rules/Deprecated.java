/*
 * Runtime marker annotation with no elements; inside validation.rules it shadows
 * java.lang.Deprecated.
 */
package validation.rules;

import validation.rules.core.Result;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@NotNull(validator = Result.VALID)
@Retention(RetentionPolicy.RUNTIME)
public @interface Deprecated {
}
