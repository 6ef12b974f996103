package com.dordaza.dilmil.ui.java_ui.network;

/**
 * A failed call with the server's error code and message.
 */
public class ApiException extends RuntimeException {

    private final int errorCode;

    private final String msg;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }
}
