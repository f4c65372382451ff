/*
 * Runtime-retained marker annotation with no elements, meta-annotated with this package's Unique.
 */
package validation.rules;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Unique
@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {
}
