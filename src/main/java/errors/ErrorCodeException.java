/*
 * Checked exception that carries an integer error code along with a message. Each constructor
 * passes the message to Preconditions.checkNotEmpty after calling the superclass constructor and
 * before storing the code.
 */
package errors;

import checks.Preconditions;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(String message, int errorCode) {
        super(message);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = errorCode;
    }

    public ErrorCodeException(String message, int errorCode, Exception cause) {
        super(message, cause);
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
        this.errorCode = errorCode;
    }
}
