package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 个体工商户认证完成 (GET /merchant/enterprise/employed_complate): the answer's fields the app reads (none yet). */
public class AuthIndividualBusinessCompleteBean {
    public static class Response implements Serializable {
    }
}
