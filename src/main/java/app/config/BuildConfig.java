package app.config;

public final class BuildConfig {
    /**  应用包名  **/
    public static final String APPLICATION_ID = "com.example.common";
    /**  androidgradleplugin 构建类型  **/
    public static final String BUILD_TYPE = "release";
    /**  版本号  **/
    public static final int VERSION_CODE  = 102;
    /**  版本名  **/
    public static final String VERSION_NAME  = "1.0.2";
    /**  baseurl  **/
    public static final String BASE_URL  = "https://api.example";
    public static final boolean ENABLE_LOG = false;
    /**  fileprovider的authority  **/
    public static final String FILE_PROVIDER_AUTHORITY  = "com.example.business.fileprovider";
    public static final boolean ENABLE_ANALYTICS = true;
    public static final boolean ENABLE_DEBUG_TOOLS = false;
    public static final boolean ENABLE_CRASH_REPORT = true;
    public static final boolean ENABLE_PUSH = true;
    public static final String CHANNEL_CODE  = "000100";
    public static final int MIN_SDK_LEVEL  = 2;
    public static final int TARGET_SDK_LEVEL  = 3;

    public static final boolean DEBUG = false;
}
