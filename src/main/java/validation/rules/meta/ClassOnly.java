/*
 * Marker limited to type declarations whose CLASS retention stores it in class files without
 * runtime reflective visibility.
 */
package validation.rules.meta;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface ClassOnly {
}
