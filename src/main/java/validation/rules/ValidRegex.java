/*
 * Runtime-retained annotation carrying a Result element named validator; ValidRegexValidator is
 * the Validator typed to it.
 */
package validation.rules;

import validation.rules.core.AnnotationTarget;
import validation.rules.core.Result;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@AnnotationTarget
public @interface ValidRegex {

    Result validator();
}
