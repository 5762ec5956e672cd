/*
 * A getter-only, Serializable shape of the licence recognition answer. Every field is a string,
 * dates and capital included, and any of them is null when the answer lacks it.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 营业执照识别结果 (POST /Identify/BusLicense/businessLicenseOcr): the answer's fields the app reads. */
public class BusinessLicenseOCRBean {
    public static class Response implements Serializable {
        private String name;
        private String code;
        private String type;
        private String addr;
        private String pers;
        private String scope;
        private String time;
        private String regi;
        private String organizer;
        private String date;
        private String comp;
        private String num;
        private String form;
        private String funding;
        /**
         * This keeps the answer's snake_case key. The matching holder field in
         * LifeAccountMerchantAuthData is spelled dateIssue.
         */
        private String date_issue;

        public String getName() { return name; }
        public String getCode() { return code; }
        public String getType() { return type; }
        public String getAddr() { return addr; }
        public String getPers() { return pers; }
        public String getScope() { return scope; }
        public String getTime() { return time; }
        public String getRegi() { return regi; }
        public String getOrganizer() { return organizer; }
        public String getDate() { return date; }
        public String getComp() { return comp; }
        public String getNum() { return num; }
        public String getForm() { return form; }
        public String getFunding() { return funding; }
        public String getDate_issue() { return date_issue; }
    }
}
