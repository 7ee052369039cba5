package com.galsavex.wkjc.android.net.ApiService;

/**
 * The envelope of every server answer: code 1 is success, -110 means the token was replaced by a
 * newer login, any other code comes with a message to show. data holds the payload.
 */
public class ResponseEntity<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
