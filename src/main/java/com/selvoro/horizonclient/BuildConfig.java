package com.selvoro.horizonclient;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.horizonclient";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.13.1";
  public static final boolean IS_LOGGABLE = false;
}
