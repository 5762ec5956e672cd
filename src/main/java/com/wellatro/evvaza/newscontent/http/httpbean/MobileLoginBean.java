/*
 * Holds the logged-in user's answer in private fields read through getters; any field the answer
 * lacks stays null, so callers must check before use.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 登录用户 (GET /user/user/login): the answer's fields the app reads. */
public class MobileLoginBean {
    public static class Response implements Serializable {
        private String user_id;
        private String mobile;
        private String nick_name;
        private String avatar;

        public String getUser_id() { return user_id; }
        public String getMobile() { return mobile; }
        public String getNick_name() { return nick_name; }
        public String getAvatar() { return avatar; }
    }
}
