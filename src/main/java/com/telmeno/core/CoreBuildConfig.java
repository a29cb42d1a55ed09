/*
 * Fixed build constants for the core module, marking a release build with debug off, plus its
 * version code and name.
 */
package com.telmeno.core;

public final class CoreBuildConfig {
  public static final boolean isDebug = false;

  public static final String packageName = "com.telmeno.core";

  public static final String buildType = "release";

  public static final int versionCode = 23211;

  public static final String versionName = "2.32.1.1";
}
