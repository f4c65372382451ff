package validation.rules;

import static org.junit.jupiter.api.Assertions.*;
import static validation.rules.core.Result.INVALID;
import static validation.rules.core.Result.VALID;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ValidatorsTest {
    @RegexMatches(pattern = "a+", flags = Pattern.CASE_INSENSITIVE)
    private String field;

    @Test
    void notNullRejectsOnlyNull() {
        NotNullValidator validator = new NotNullValidator();
        assertEquals(INVALID, validator.validate(null, null));
        assertEquals(VALID, validator.validate(null, ""));
    }

    @Test
    void nonNegativeChecksEachNumberKind() {
        NonNegativeValidator validator = new NonNegativeValidator();
        assertEquals(INVALID, validator.validate(null, null));
        assertEquals(INVALID, validator.validate(null, -1L));
        assertEquals(INVALID, validator.validate(null, -0.5));
        assertEquals(INVALID, validator.validate(null, -0.5f));
        assertEquals(INVALID, validator.validate(null, new BigDecimal("-0.5")));
        assertEquals(INVALID, validator.validate(null, BigInteger.valueOf(Long.MIN_VALUE).multiply(BigInteger.TEN)));
        assertEquals(VALID, validator.validate(null, new BigDecimal("0.5")));
    }

    @Test
    void regexMatchesNeedsTheWholeValue() throws Exception {
        RegexMatches annotation = getClass().getDeclaredField("field").getAnnotation(RegexMatches.class);
        RegexMatchesValidator validator = new RegexMatchesValidator();
        assertEquals(VALID, validator.validate(annotation, "aA"));
        assertEquals(INVALID, validator.validate(annotation, "aab"));
        assertEquals(INVALID, validator.validate(annotation, 1));
        assertEquals(INVALID, validator.validate(annotation, null));
    }

    @Test
    void validRegexCompilesTheValue() {
        ValidRegexValidator validator = new ValidRegexValidator();
        assertEquals(VALID, validator.validate(null, "a+"));
        assertEquals(INVALID, validator.validate(null, "[a"));
        assertEquals(INVALID, validator.validate(null, null));
    }
}
