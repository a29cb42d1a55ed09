package com.syvetor.syhsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2050006;
  public static final String CHANNEL = "unspecified";
}
