/*
 * Holds the server's reply envelope as parsed from JSON. isSuccess compares the code with 200, and
 * ResponseTransformer uses it to split the payload from the error.
 */
package com.lanletix.lib_http.response;

/**
 * The server's envelope: {"code":200,"msg":"...","data":...}. Any code other than 200 is an error
 * whose msg is shown to the user.
 */
public class Response<T> {
    public static final int SUCCESS_CODE = 200;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS_CODE;
    }
}
