/*
 * Runtime marker annotation with no elements; inside validation.rules it shadows
 * java.lang.Deprecated.
 */
package validation.rules;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@NotNull
@Retention(RetentionPolicy.RUNTIME)
public @interface Deprecated {
}
