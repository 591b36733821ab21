package com.selvoro.ratetheplayers;

public final class BuildConfig {
  public static final String GRAPHQL_GE_URL = "https://geql.selvoro.com/graphql";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.ratetheplayers";
}
