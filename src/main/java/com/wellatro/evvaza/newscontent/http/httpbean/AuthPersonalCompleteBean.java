/*
 * A getter-only, Serializable shape of the answer after personal authentication, and each field is
 * null when the server omits it. life_account_id is a String, the same type as
 * AuthIndividualBusinessCompleteBean's field and MerchantSwitchAdapter's curLifeAccountId.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 个人认证完成 (GET /merchant/auth/complete): the answer's fields the app reads. */
public class AuthPersonalCompleteBean {
    public static class Response implements Serializable {
        private String life_account_id;
        private String life_account_name;
        private String full_name;
        private String id_card;
        private String occupation;

        public String getLife_account_id() { return life_account_id; }
        public String getLife_account_name() { return life_account_name; }
        public String getFull_name() { return full_name; }
        public String getId_card() { return id_card; }
        public String getOccupation() { return occupation; }
    }
}
