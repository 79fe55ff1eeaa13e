/*
 * Carries an error code together with a message meant for the user. from() turns any request
 * failure into one of these: an existing ApiException passes through unchanged, and HTTP, JSON
 * parse and I/O failures get local codes. Their messages are in Chinese when the default locale's
 * language is zh, and in English otherwise.
 */
package com.lanletix.lib_http.exception;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Locale;

import retrofit2.HttpException;

/**
 * A failed request: the server's error code and message, or one of the local codes below with a
 * message that can be shown as it is.
 */
public class ApiException extends Exception {
    public static final int UNKNOWN_ERROR = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;
    public static final int HTTP_ERROR = 1003;

    private final int code;
    private final String displayMessage;

    public ApiException(int code, String displayMessage) {
        super(displayMessage);
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    /** Maps any failure of a request to an ApiException. */
    public static ApiException from(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        // BaseActivity sets the default locale from the stored language, so these messages follow
        // the app setting.
        boolean zh = "zh".equals(Locale.getDefault().getLanguage());
        if (e instanceof HttpException) {
            // Example: a 404 response gives code 1003 and the message "Server error 404".
            int httpCode = ((HttpException) e).code();
            return new ApiException(HTTP_ERROR, (zh ? "服务器错误 " : "Server error ") + httpCode);
        }
        if (e instanceof JsonParseException) {
            return new ApiException(PARSE_ERROR, zh ? "数据解析错误" : "Invalid data from the server");
        }
        // Covers timeouts and unreachable hosts, which are IOExceptions.
        if (e instanceof IOException) {
            return new ApiException(NETWORK_ERROR, zh ? "网络连接失败，请检查网络" : "Network error, please check the connection");
        }
        // Everything else maps to 1000, including runtime errors thrown by the caller's own stream
        // code.
        return new ApiException(UNKNOWN_ERROR, zh ? "未知错误" : "Unknown error");
    }
}
