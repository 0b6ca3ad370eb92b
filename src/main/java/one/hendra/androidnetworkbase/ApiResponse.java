/*
 * Holder for a response's numeric code, its message text and a payload of type T.
 */
package one.hendra.androidnetworkbase;

public class ApiResponse <T> {

    public int code;
    public String message;
    public T data;


}
