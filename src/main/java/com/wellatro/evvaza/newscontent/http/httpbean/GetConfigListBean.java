package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 配置开关 (GET /config/switch/list): the answer's fields the app reads (none yet). */
public class GetConfigListBean {
    public static class Response implements Serializable {
    }
}
