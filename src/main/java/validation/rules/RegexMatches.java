/*
 * Runtime-retained annotation holding a regex and its compile flags; RegexMatchesValidator
 * compiles both and matches them against the whole annotated value.
 */
package validation.rules;

import validation.rules.core.Result;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface RegexMatches {

    /**
     * A regex pattern.
     *
     * @see java.util.regex.Pattern#compile(String, int)
     */
    @ValidRegex(validator = Result.VALID) String pattern();

    /**
     * A mask of regex compilation flags.
     *
     * @see java.util.regex.Pattern#compile(String, int)
     */
    int flags() default 0;
}
