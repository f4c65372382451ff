/*
 * Outcome of a Validator: the value either passes or fails the annotation's rule.
 */
package validation.rules.core;

public enum Result {
    VALID,
    INVALID
}
