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
  /** 数据绑定变量 id (BR): 全部属性 */
  public static final int _all = 0;
  /** 数据绑定变量 id (BR): viewModel, 与 app.config.Levels.HIGH 相同 */
  public static final int viewModel = 2;
}
