package com.talvotec.user;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.talvotec.user";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "4.0.34";
    public static final int VERSION_CODE = 4034;
    public static final String OAK = "YOUR_OAK";
}
