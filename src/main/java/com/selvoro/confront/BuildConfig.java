package com.selvoro.confront;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.selvoro.confront";
    public static final String BUILD_TYPE = "release";

    public static final String CONFRONT_PUSHSTREAM_HOST = "https://stream.push.example/ev/p.transmissao-%s-geql";
    public static final String GRAPHQL_GE_URL = "https://graphql.example/graphql";
    public static final String BASE_SECURITY_VIDEO_INFO = "https://security.video.example/";
}
