/*
 * Pairs the portrait-side and emblem-side card data in one serializable result; toString nests
 * each side's own toString and prints null for an unset side.
 */
package com.wellatro.framework.mobile.insight.identity;

import com.wellatro.framework.mobile.insight.identity.bean.BackCard;
import com.wellatro.framework.mobile.insight.identity.bean.PositCard;

import java.io.Serializable;

/**
 * 身份证识别结果
 */
public class IdentityCardResult implements Serializable {

    public PositCard posit;    // 人像面
    public BackCard back;     // 国徽面

    @Override
    public String toString() {
        return "IdentityCardResult{" +
                "posit=" + posit +
                ", back=" + back +
                '}';
    }
}
