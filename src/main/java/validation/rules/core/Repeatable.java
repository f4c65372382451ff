/*
 * Runtime marker annotation with no elements, a distinct type from
 * java.lang.annotation.Repeatable.
 */
package validation.rules.core;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Repeatable {
}
