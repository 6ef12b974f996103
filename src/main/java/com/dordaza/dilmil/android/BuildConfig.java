package com.dordaza.dilmil.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvozo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prxdBaidu";
  public static final int VERSION_CODE = 1021;
  public static final String VERSION_NAME = "1.9";
  public static final String API_HOST = "http://www.api-host.example/";
  public static final String FLAVOR_default = "prxd";
  public static final String FLAVOR_channel = "baidu";
}
