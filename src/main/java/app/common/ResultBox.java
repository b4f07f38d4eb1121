package app.common;

import java.lang.reflect.Method;

import kotlin.Result;

/**
 * Kotlin's Result as Java code sees it: a value is either the result itself or a failure holding an exception, and
 * box_impl wraps a value into a kotlin.Result object for Kotlin code that takes one.
 */
public final class ResultBox {

    private static volatile Method boxMethod;
    private static volatile Method unboxMethod;

    private ResultBox() {
    }

    /** A failed result with its exception. */
    public static final class Failure {

        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }

    /** The value of a result: the value itself, or Kotlin's failure value for a {@link Failure}. */
    public static Object constructor_impl(Object value) {
        return value instanceof Failure ? kotlin.ResultKt.createFailure(((Failure) value).exception) : value;
    }

    public static boolean isFailure_impl(Object value) {
        return value instanceof Result.Failure;
    }

    public static boolean isSuccess_impl(Object value) {
        return !isFailure_impl(value);
    }

    public static Throwable exceptionOrNull_impl(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    /** Wraps a result value into a kotlin.Result object. */
    public static Object box_impl(Object value) {
        try {
            Method method = boxMethod;
            if (method == null) {
                method = Result.class.getMethod("box-impl", Object.class);
                boxMethod = method;
            }
            return method.invoke(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("kotlin.Result cannot be boxed", e);
        }
    }

    /** The value inside a kotlin.Result object (as a Kotlin callback hands it over); anything else is returned as it is. */
    public static Object unbox_impl(Object boxed) {
        if (!(boxed instanceof Result)) {
            return boxed;
        }
        try {
            Method method = unboxMethod;
            if (method == null) {
                method = Result.class.getMethod("unbox-impl");
                unboxMethod = method;
            }
            return method.invoke(boxed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("kotlin.Result cannot be unboxed", e);
        }
    }
}
