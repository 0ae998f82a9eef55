/*
 * Three categories for classifying errors: login-recoverable, transient and other.
 */
package analytics;

public enum ErrorCategory {
    LOGIN_RECOVERABLE,
    OTHER,
    TRANSIENT,
}
