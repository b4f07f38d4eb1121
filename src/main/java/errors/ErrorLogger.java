package errors;

/** Rejects an invalid argument or state: throws IllegalArgumentException with the message. */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failWithMessage(String message) {
        fail(message);
    }

    public static void error(String message) {
        fail(message);
    }
}
