package app.webbridge;

/**
 * 模块构建配置常量。
 */
public final class XbridBuildConfig {
  /** 是否调试模式 */
  public static final boolean DEBUG = false;
  /** 应用标识 */
  public static final String APPLICATION_ID = "com.example.xarc.xbrid";
  /** 构建类型 */
  public static final String BUILD_TYPE = "release";
  /** 版本码 */
  public static final int VERSION_CODE = 1;
  /** 版本号 */
  public static final String VERSION_NAME = "1.0";
}
