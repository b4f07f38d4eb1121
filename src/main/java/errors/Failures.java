package errors;

/** Throws the failures that bindings and parsers report: a missing required view, a failed reflective call. */
public final class Failures {

    private Failures() {
    }

    /** A required value (such as a view that a binding needs) is missing. */
    public static void fail(String message) {
        throw new NullPointerException(message);
    }

    public static void nullPointer(String message) {
        fail(message);
    }

    public static void throwNullPointer(String message) {
        fail(message);
    }

    /** A call came in a state that does not allow it. */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** An argument that does not fit, such as codewords whose count is not their QR version's. */
    public static void failInvalid() {
        throw new IllegalArgumentException();
    }

    public static void reportFailure(String message, Throwable cause) {
        throw new RuntimeException(message, cause);
    }
}
