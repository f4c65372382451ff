/*
 * Runtime annotation pairing a message text with a Result kind; neither element has a default.
 */
package validation.rules;

import validation.rules.core.Result;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Described {

    String message();

    Result kind();
}
