package com.wellatro.framework.mobile.insight.ocr;

import java.io.Serializable;

/**
 * 营业执照识别结果
 */
public class BusinessLicenseResult implements Serializable {
    /**
     * Every field is a plain string, including the dates, the term and the capital, so no format
     * is enforced here. Absent values stay null, and toString prints them as null.
     */
    public String code;            // 代码			 ->Status	unified_social_credit_code	统一社会信用代码
    public String name;            // 名称			 ->Name	 enterprise_name	名称
    public String type;           //  类型			 ->Type	  enterprise_type	类型
    public String addr;          // 	住所			 ->Address	 residence	住所
    public String pers;          // 	法定代表人	 ->LegalPerson  	legal_representative	法定代表人
    public String scope;         // 	经营范围		 ->Scope	  business_scope	经营范围
    public String time;          // 	 -> TimeLimit   business_term		成立日期
    /**
     * Currency and amount share this one string.
     */
    public String regi;           // 注册资本		 ->ReCapital	  registered_capital	注册币种和金额
    public String organizer;     // 	组成形式		 ->Members	  form_of_organization	 主要经营场所
    /**
     * date and date_issue are separate strings; neither is parsed.
     */
    public String date;           // 	 ->Date	 date	签发日期
    public String comp;
    public String num;          // 登记证号
    public String form;         // 表单类型
    public String funding;             // 状态
    public String date_issue;       // 经营期限
    public String business_image_url;     // 营业执照照片地址（write_file_url 时可用）

    @Override
    public String toString() {
        return "BusinessLicenseResult{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", addr='" + addr + '\'' +
                ", pers='" + pers + '\'' +
                ", scope='" + scope + '\'' +
                ", time='" + time + '\'' +
                ", regi='" + regi + '\'' +
                ", organizer='" + organizer + '\'' +
                ", date='" + date + '\'' +
                ", comp='" + comp + '\'' +
                ", num='" + num + '\'' +
                ", form='" + form + '\'' +
                ", funding='" + funding + '\'' +
                ", date_issue='" + date_issue + '\'' +
                ", business_image_url='" + business_image_url + '\'' +
                '}';
    }
}
