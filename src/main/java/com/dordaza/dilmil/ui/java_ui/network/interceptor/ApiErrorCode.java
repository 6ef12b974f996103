/*
 * Shared integer error codes for network requests, kept as constants on an interface.
 */
package com.dordaza.dilmil.ui.java_ui.network.interceptor;

/**
 * 网络请求相关错误码
 */
public interface ApiErrorCode {

  /**
   * 客户端需要授权
   */
  int ERROR_CLIENT_AUTHORIZED = 1;

  /**
   * 用户需要授权
   */
  int ERROR_USER_AUTHORIZED = 2;
  /**
   * 网络请求参数缺失
   */
  int ERROR_REQUEST_PARAM = 3;
  /**
   * 参数校验失败
   */
  int ERROR_PARAM_CHECK = 4;

  int ERROR_OTHER = 10;

  int ERROR_NO_INTERNET = 11;

}
