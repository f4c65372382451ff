/*
 * Runtime annotation marked with ValidatedBy at its default value; its single Result element,
 * validator, has no default.
 */
package validation.rules;

import validation.rules.core.Result;
import validation.rules.core.ValidatedBy;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@ValidatedBy
@Retention(RetentionPolicy.RUNTIME)
public @interface Checked {

    Result validator();
}
