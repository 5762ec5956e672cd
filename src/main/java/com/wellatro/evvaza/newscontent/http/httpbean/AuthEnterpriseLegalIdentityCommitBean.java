/*
 * Both fields are public and have no getters. The record id is a boxed Long and the account id a
 * String, so either is null when absent.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 企业法人身份提交 (POST /merchant/enterprise/legal): the record and the life account it authenticates. */
public class AuthEnterpriseLegalIdentityCommitBean {
    public static class Response implements Serializable {
        public Long enterprise_auth_record_id;
        public String life_account_id;
    }
}
