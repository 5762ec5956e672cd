/*
 * Compile-time constants for a release build with debugging switched off; VERSION is just another
 * name for VERSION_NAME.
 */
package app.insight.build;

public final class InsightBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.example.framework.mobile.insight";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.1.7";
    public static final String VERSION = VERSION_NAME;
}
