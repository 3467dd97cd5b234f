/*
 * Message-only error that task callbacks pass to their error paths.
 */
package errors;

public interface ErrorResult {
    String getMessage();
}
