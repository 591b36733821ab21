package com.selvoro.data;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.data";

  public static final String BUILD_TYPE = "release";

  public static final String BASE_API_URL = "https://api.sports.example/";

  public static final String GRAPHQL_GE_TABS_URL = "https://graphql.sports.example/graphql";

  public static final String GRAPHQL_GE_URL = "https://graphql.sports.example/graphql";

  public static final String GRAPHQL_URL = "https://native.media.example/graphql";

  public static final long FIREBASE_CACHE_IN_SECONDS = 1300L;

  public static final String PREMIERE_PRODUCT_ID = "YOUR_PREMIERE_PRODUCT_ID";
}
