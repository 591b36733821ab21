package com.selvoro.hometeams;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String GRAPHQL_GE_URL = "https://graphql.sports.example/graphql";
    public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.hometeams";
    public static final String BUILD_TYPE = "release";
}
