/*
 * Holds base URLs for four server environments and three version strings; SDK_VERSION follows the
 * build constants, while API_VERSION and API_LEVEL are fixed literals.
 */
package app.net.config;

import app.insight.build.InsightBuildConfig;

public class ApiEndpoints {

    //pre
    public static final String PRE_BASE_URL = "https://bp.pre.api.example";
    //develop
    public static final String DEV_BASE_URL = "https://bp-dev.api.example";
    //test
    public static final String TEST_BASE_URL = "https://bp-test.api.example";
    //production
    public static final String PROD_BASE_URL = "https://bp.api.example";

    public static final String SDK_VERSION = InsightBuildConfig.VERSION;

    /**
     * This is its own literal, so changing the build version leaves this value as it is.
     */
    public static final String API_VERSION = "1.1.7";

    public static final String API_LEVEL = "1";
}
