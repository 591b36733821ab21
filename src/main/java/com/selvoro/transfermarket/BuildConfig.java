package com.selvoro.transfermarket;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.transfermarket";
  public static final String BUILD_TYPE = "release";
  public static final String GRAPHQL_GE_URL = "https://api.example/graphql";
}
