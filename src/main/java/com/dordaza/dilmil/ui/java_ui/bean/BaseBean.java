package com.dordaza.dilmil.ui.java_ui.bean;

/**
 * A response without data: code 0 is success, msg says why otherwise. ApiCallBack reads both
 * keys from the JSON of this bean.
 */
public class BaseBean {

    private int code;

    private String msg;
}
