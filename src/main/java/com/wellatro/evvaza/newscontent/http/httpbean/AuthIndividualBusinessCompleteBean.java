/*
 * A single public String field that is read directly. It stays null if the answer lacks it.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 个体工商户认证完成 (GET /merchant/enterprise/employed_complate): the life account it authenticates. */
public class AuthIndividualBusinessCompleteBean {
    public static class Response implements Serializable {
        public String life_account_id;
    }
}
