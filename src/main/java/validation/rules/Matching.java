/*
 * Runtime annotation tagged with ValidatedBy at its default value; it declares one Result element,
 * validator, without default.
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
public @interface Matching {

    Result validator();
}
