/*
 * handleException tests the failure's type in a fixed order and wraps it with one of the constant
 * codes and a user-facing message, keeping the original as the cause. Anything that matches no
 * branch becomes UNKNOWN.
 */
package com.galsavex.wkjc.android.net.Error;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a transport failure of a request into a ResponseThrowable with a code and a message the
 * screens can show.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponseThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            // The HTTP status goes into the message, e.g. a 404 answer gives 网络错误(404).
            return new ResponseThrowable(e, HTTP_ERROR, "网络错误(" + ((HttpException) e).code() + ")");
        } else if (e instanceof JsonParseException) {
            return new ResponseThrowable(e, PARSE_ERROR, "解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return new ResponseThrowable(e, NETWORK_ERROR, "连接失败");
        } else if (e instanceof SocketTimeoutException) {
            return new ResponseThrowable(e, TIMEOUT_ERROR, "网络连接超时");
        }
        // Any other throwable, including a runtime error thrown inside the caller's own handler,
        // falls through to UNKNOWN.
        return new ResponseThrowable(e, UNKNOWN, "未知错误");
    }

    /**
     * Callers read the public fields code and message.
     */
    public static class ResponseThrowable extends Exception {
        public int code;
        public String message;

        public ResponseThrowable(Throwable cause, int code, String message) {
            // super keeps the message and cause for getMessage and stack traces; the public fields
            // repeat them for direct reading.
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
