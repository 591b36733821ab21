package com.selvoro.rentenex.network;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.rentenex.network";
  public static final String BUILD_TYPE = "debug";
  public static final String BASE_URL = "https://shorts-api.example/tenants/";
  public static final String UA_ZALNOZA = "UA-00000000-0";
}
