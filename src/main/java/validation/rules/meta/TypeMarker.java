/*
 * Type-level marker annotation; CLASS retention records it in the class file, but reflection at
 * runtime cannot see it.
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
public @interface TypeMarker {
}
