package com.wellatro.framework.mobile.insight.config;

/**
 * 身份证识别类型
 */
public enum IdentityCardType {

    PORTRAIT,         // 人像面
    NATIONAL_EMBLEM;  // 国徽面


    /**
     * 获取身份证识别类型代码
     * @param action 识别类型
     * @return  身份证识别类型
     */
    public static int toCardCode(IdentityCardType action) {
        // A null argument also falls through to code 1, the same as PORTRAIT.
        if (action == PORTRAIT) {
            return 1;
        } else if (action == NATIONAL_EMBLEM) {
            return 2;
        }
        return 1;
    }
}
