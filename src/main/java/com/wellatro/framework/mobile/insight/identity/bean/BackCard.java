/*
 * Serializable holder for the emblem side of an ID card: issuing authority and validity dates as
 * strings, a completeness score, and nested legality confidences.
 */
package com.wellatro.framework.mobile.insight.identity.bean;

import java.io.Serializable;

/**
 * 国徽面信息
 */
public class BackCard implements Serializable {
    public String valid_date_start;    // 证件生效日期
    public String issued_by;          // 签发机关
    public String valid_date_end;      // 证件失效日期
    /**
     * Unset, it defaults to 0, which lies inside the stated range.
     */
    public int completeness;          // 图片清晰检测			1	-> 0～2
    /**
     * May be null; toString then prints null instead of the nested scores.
     */
    public Legality legality;        // 证件合法性检测（正式证件可信度）
    public String back_image_url;     // 身份证国徽面照片地址  write_file_url 时可用

    @Override
    public String toString() {
        return "BackCard{" +
                "valid_date_start='" + valid_date_start + '\'' +
                ", issued_by='" + issued_by + '\'' +
                ", valid_date_end='" + valid_date_end + '\'' +
                ", completeness=" + completeness +
                ", legality=" + legality +
                ", back_image_url='" + back_image_url + '\'' +
                '}';
    }
}
