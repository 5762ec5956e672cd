package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 金山云上传 token (POST /ksy/Ksyun/getToken): the answer's fields the app reads (none yet). */
public class GetKSYunTokenBean {
    public static class Response implements Serializable {
    }
}
