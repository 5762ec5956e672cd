/*
 * The answer nests one object per card side. Each getter returns null when the answer lacks that
 * object, so check it before reading its fields.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 身份证识别结果 (POST Identify/IdOcr/idCardOcr): the portrait side (posit) and the emblem side (back). */
public class GetIDCardOCRBean {
    public static class Response implements Serializable {
        private Posit posit;
        private Back back;

        public Posit getPosit() { return posit; }
        public Back getBack() { return back; }
    }

    public static class Posit implements Serializable {
        /**
         * completeness is a boxed Integer. Storing a null one into LifeAccountPersonalAuthData's
         * int completeness fields would throw on unboxing, so check it first.
         */
        private Integer completeness;
        private String name;
        private String idcard_number;
        private String gender;
        private String nationality;
        private String address;

        public Integer getCompleteness() { return completeness; }
        public String getName() { return name; }
        public String getIdcard_number() { return idcard_number; }
        public String getGender() { return gender; }
        public String getNationality() { return nationality; }
        public String getAddress() { return address; }
    }

    public static class Back implements Serializable {
        private Integer completeness;
        /**
         * The validity dates are strings, kept exactly as read with no parsing.
         */
        private String valid_date_start;
        private String valid_date_end;
        private String issued_by;

        public Integer getCompleteness() { return completeness; }
        public String getValid_date_start() { return valid_date_start; }
        public String getValid_date_end() { return valid_date_end; }
        public String getIssued_by() { return issued_by; }
    }
}
