/*
 * Carries one request's outcome through three factories. Loading keeps the given data with no code
 * or message, success fills code, message and data, and error keeps only a message with data null,
 * so readers check status before using data.
 */
package one.hendra.androidnetworkbase;

/**
 * State of one request: loading, success with the response's code and message, or error. Bindings
 * read the public data field.
 */
public class Resource<T> {

    public enum Status {LOADING, SUCCESS, ERROR}

    public final Status status;
    /**
     * Boxed so that loading and error can leave it null; only success sets it.
     */
    public final Integer code;
    public final String message;
    public final T data;

    public Resource(Status status, Integer code, String message, T data) {
        this.status = status;
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, null, null, data);
    }

    public static <T> Resource<T> success(int code, String message, T data) {
        return new Resource<>(Status.SUCCESS, code, message, data);
    }

    public static <T> Resource<T> error(String message) {
        return new Resource<>(Status.ERROR, null, message, null);
    }
}
