/*
 * Runs the four validators on a few values, each with the annotation read from a field below.
 */
package validation.rules;

import validation.rules.core.Result;
import validation.rules.core.Validator;

import java.lang.annotation.Annotation;

public class Example {

    @NotNull(validator = Result.VALID) String name;
    @NonNegative(validator = Result.VALID) int age;
    @RegexMatches(pattern = "[a-z]+") String login;
    @ValidRegex(validator = Result.VALID) String filter;

    public static void main(String[] args) throws NoSuchFieldException {
        show(new NotNullValidator(), "name", NotNull.class, null, "Alice");
        show(new NonNegativeValidator(), "age", NonNegative.class, -1, 30);
        show(new RegexMatchesValidator(), "login", RegexMatches.class, "alice", "Alice1");
        show(new ValidRegexValidator(), "filter", ValidRegex.class, "[a-z", "a+");
    }

    private static <A extends Annotation> void show(Validator<A> validator, String field, Class<A> type, Object... values)
            throws NoSuchFieldException {
        A annotation = Example.class.getDeclaredField(field).getAnnotation(type);
        for (Object value : values) {
            System.out.println(type.getSimpleName() + " " + value + " -> " + validator.validate(annotation, value));
        }
    }
}
