package com.selvoro.rentenex.ui;

public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.rentenex.ui";
  public static final String BUILD_TYPE = "debug";
}
