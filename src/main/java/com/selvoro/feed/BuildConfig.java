package com.selvoro.feed;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.feed";

  public static final String BUILD_TYPE = "release";

  public static final String BASE_URL = "https://feed.media.example/";

  public static final String HORKRUX_ACCOUNT_ID = "YOUR_HORKRUX_ACCOUNT_ID";

  public static final String NAVEGG_ACCOUNT_ID = "YOUR_NAVEGG_ACCOUNT_ID";

  public static final String TENANT = "ge";

  public static final String TENANT_URI = "ge";
}
