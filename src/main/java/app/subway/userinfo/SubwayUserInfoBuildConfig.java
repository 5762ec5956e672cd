package app.subway.userinfo;

/**
 * 地铁用户信息模块构建配置常量。
 */
public final class SubwayUserInfoBuildConfig {
    /** 是否调试模式 */
    public static final boolean DEBUG = false;
    /** 应用标识 */
    public static final String APPLICATION_ID = "com.example.subway.userinfo";
    /** 构建类型 */
    public static final String BUILD_TYPE = "release";
    /** 版本码 */
    public static final int VERSION_CODE = 102;
    /** 版本名 */
    public static final String VERSION_NAME = "1.0.2";
}
