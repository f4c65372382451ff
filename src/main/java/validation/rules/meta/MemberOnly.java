/*
 * Annotation for fields and methods carrying a required name string; CLASS retention hides it from
 * runtime reflection.
 */
package validation.rules.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.CLASS)
public @interface MemberOnly {

    String name();
}
