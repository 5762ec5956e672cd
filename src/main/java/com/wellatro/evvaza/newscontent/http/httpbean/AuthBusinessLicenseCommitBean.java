/*
 * Response exposes its single field publicly, with no getter. It is a boxed Long, so an answer
 * without it leaves null.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 营业执照提交 (POST /merchant/enterprise/business): the authentication record the licence went into. */
public class AuthBusinessLicenseCommitBean {
    public static class Response implements Serializable {
        public Long enterprise_auth_record_id;
    }
}
