/*
 * Runtime-retained meta-annotation holding one Class value; Checked, Matching and NotNull use it
 * without arguments, so their value reads as Object.class.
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
public @interface ValidatedBy {

    Class<?> value() default Object.class;
}
