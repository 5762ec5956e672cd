package app.fenralin.codes;

/**
 * Calnovex 业务模块状态码常量定义。
 */
public class CalnovexStateCodes {
  /** 空闲状态 */
  public static final int STATE_IDLE = 0;
  /** 加载中状态 */
  public static final int STATE_LOADING = 1;
  /** 错误状态 */
  public static final int STATE_ERROR = 2;
}
