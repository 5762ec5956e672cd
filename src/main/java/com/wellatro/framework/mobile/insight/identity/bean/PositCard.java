/*
 * Serializable holder for the portrait side of an ID card: holder name, gender, address, number
 * and nationality, the birth date split into year, month and day strings, plus a completeness
 * score and nested legality confidences.
 */
package com.wellatro.framework.mobile.insight.identity.bean;

import java.io.Serializable;

/**
 * 人像面的身份证信息
 */
public class PositCard implements Serializable {
    public String name;               //  姓名
    public String gender;             // 	性别
    public String address;            // 	地址
    public String idcard_number;      // 	身份证号码
    /**
     * Kept as strings; any numeric check on the date needs parsing first.
     */
    public String birth_month;        //  出生的月
    public String birth_day;          // 出生的日
    public String nationality;        // 国籍
    public String birth_year;         // 出生的年
    public int completeness;          // 图片清晰检测			1	-> 0～2
    public Legality legality;        // 证件合法性检测（正式证件可信度）
    public String posit_image_url;    // 身份证人像面照片地址  write_file_url 时可用


    @Override
    public String toString() {
        // Output includes name, ID number and address in full, so any log of this object prints
        // them.
        return "PositCard{" +
                "name='" + name + '\'' +
                ", gender='" + gender + '\'' +
                ", address='" + address + '\'' +
                ", idcard_number='" + idcard_number + '\'' +
                ", birth_month='" + birth_month + '\'' +
                ", birth_day='" + birth_day + '\'' +
                ", nationality='" + nationality + '\'' +
                ", birth_year='" + birth_year + '\'' +
                ", completeness=" + completeness +
                ", legality=" + legality +
                ", posit_image_url='" + posit_image_url + '\'' +
                '}';
    }
}
