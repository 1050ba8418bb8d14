/*
 * Declares a single method that answers a yes-or-no availability question.
 */
package app.callbacks;

public interface AvailabilityCheck {
    boolean isAvailable();
}
