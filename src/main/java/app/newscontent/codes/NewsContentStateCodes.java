package app.newscontent.codes;

/**
 * NewsContent 模块状态码常量。
 */
public class NewsContentStateCodes {
  /** 空闲状态 */
  public static final int STATE_IDLE = 0;
  /** 加载中 */
  public static final int STATE_LOADING = 1;
  /** 错误状态 */
  public static final int STATE_ERROR = 2;
}
