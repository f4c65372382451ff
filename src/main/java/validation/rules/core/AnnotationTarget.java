package validation.rules.core;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * This annotation can only be applied to annotation declarations.
 */
@Documented
@Target(ElementType.ANNOTATION_TYPE)
public @interface AnnotationTarget {
}
