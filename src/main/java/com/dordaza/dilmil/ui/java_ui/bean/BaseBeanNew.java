package com.dordaza.dilmil.ui.java_ui.bean;

/**
 * A response carrying data: code 0 is success, msg says why otherwise.
 */
public class BaseBeanNew<T> {

    private int code;

    private String msg;

    private T data;

    public T getData() {
        return data;
    }
}
