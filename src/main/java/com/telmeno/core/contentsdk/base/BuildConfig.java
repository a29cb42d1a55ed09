package com.telmeno.core.contentsdk.base;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.telmeno.core.contentsdk.base";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 2232;
  public static final String VERSION_NAME = "2.2.3.2.9.syvetor";
}
