/*
 * Runtime meta-annotation holding an ElementType array that defaults to empty; because the element
 * is named values, not value, uses must write values= explicitly.
 */
package validation.rules.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This annotation can only be applied to annotation declarations.
 */
@Documented
@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface Targets {

    ElementType[] values() default {};
}
