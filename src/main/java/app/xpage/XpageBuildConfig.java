/*
 * Build-time constants for the xpage module: a release build with debugging off, version 1.0.
 */
package app.xpage;

public final class XpageBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.xpage";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
