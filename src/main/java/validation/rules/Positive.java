/*
 * Element-free marker annotation kept at runtime and meta-annotated with AnnotationTarget.
 */
package validation.rules;

import validation.rules.core.AnnotationTarget;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@AnnotationTarget
public @interface Positive {
}
