package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 生活号列表项 (GET /merchant/auth/account_list): the answer's fields the app reads. */
public class LifeAccountItemBean {
    public static class Response implements Serializable {
        private String life_account_id;
        private String life_account_name;
        private Integer id_type;

        public String getLife_account_id() { return life_account_id; }
        public String getLife_account_name() { return life_account_name; }
        public Integer getId_type() { return id_type; }
    }
}
