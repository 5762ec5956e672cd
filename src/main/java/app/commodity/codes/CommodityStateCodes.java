package app.commodity.codes;

/**
 * Commodity 模块状态码常量。
 */
public class CommodityStateCodes {
    /** 空闲状态 */
    public static final int STATE_IDLE = 0;
    /** 就绪状态 */
    public static final int STATE_READY = 1;
    /** 错误状态 */
    public static final int STATE_ERROR = 2;
}
