/*
 * Holds the life account detail answer in private fields with getters only, so nothing in this
 * class lets the app change them. id_type and audit_status are boxed Integers, so when the answer
 * lacks them they read as null, not 0. Callers must check them before unboxing.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 生活号信息 (POST /merchant/enterprise/get_account_by_lid): the answer's fields the app reads. */
public class GetLifeAccountInfoByIdBean {
    public static class Response implements Serializable {
        private Integer id_type;
        private Integer audit_status;
        private String life_account_name;
        private String occupation;
        private String legal_person;
        private String id_card;
        private String name;
        private String code;

        public Integer getId_type() { return id_type; }
        public Integer getAudit_status() { return audit_status; }
        public String getLife_account_name() { return life_account_name; }
        public String getOccupation() { return occupation; }
        public String getLegal_person() { return legal_person; }
        public String getId_card() { return id_card; }
        public String getName() { return name; }
        public String getCode() { return code; }
    }
}
