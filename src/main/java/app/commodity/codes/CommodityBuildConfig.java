/*
 * Build-time constants for the commodity module: a release build with debugging off, version code
 * 102 named 1.0.2.
 */
package app.commodity.codes;

/**
 * Commodity 子模块构建配置。
 */
public final class CommodityBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.evvaza.commodity";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 102;
  public static final String VERSION_NAME = "1.0.2";
}
