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
    @NotNull Result validate(@NotNull T annotation, Object value);
}
