/*
 * Runtime-retained marker annotation with no elements and no target restriction.
 */
package validation.rules;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Trimmed {
}
