package errors;

/**
 * The error a task hands its caller: the exception's message, or the exception itself where it
 * has none (the callers log or show the message).
 */
public class ExceptionErrorResult implements ErrorResult {
    private final Exception exception;

    public ExceptionErrorResult(Exception exception) {
        this.exception = exception;
    }

    @Override
    public String getMessage() {
        return exception.getMessage() != null ? exception.getMessage() : exception.toString();
    }
}
