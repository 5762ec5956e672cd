package app.core;

/**
 * 模块配置对象，描述构建期打入的调试标志/应用标识/版本信息。
 */
public final class XbaseBuildConfig {
  /** 是否为调试构建 */
  public static final boolean DEBUG = false;
  /** 应用包名标识 */
  public static final String APPLICATION_ID = "com.example.xarc.xbase";
  /** 构建类型（debug/release等） */
  public static final String BUILD_TYPE = "release";
  /** 版本号（整型） */
  public static final int VERSION_CODE = 1;
  /** 版本名（字符串） */
  public static final String VERSION_NAME = "1.0";
}
