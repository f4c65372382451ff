package validation.rules.core;

import validation.rules.NotNull;

import java.lang.annotation.Annotation;

/**
 * Validates an object based on an annotation.
 *
 * @param <T> the type of the annotation to be handled by this implementation
 */
public interface Validator<T extends Annotation> {

    /**
     * <strong>Validates</strong> the specified {@code value} with respect to the current {@link Annotation}
     * @return the validation result
     */
    @NotNull(validator = Result.VALID) Result validate(@NotNull(validator = Result.VALID) T annotation, Object value);
}
