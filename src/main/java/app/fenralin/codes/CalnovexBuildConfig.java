package app.fenralin.codes;

/**
 * FenraLin 业务模块的构建配置元数据。
 */
public final class CalnovexBuildConfig {
  /** 调试开关 */
  public static final boolean DEBUG = false;
  /** 应用 ID */
  public static final String APPLICATION_ID = "com.example.evvaza.fenralin";
  /** 构建类型 */
  public static final String BUILD_TYPE = "release";
  /** 版本号 */
  public static final int VERSION_CODE = 102;
  /** 版本名 */
  public static final String VERSION_NAME = "1.0.2";
}
