package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 金山云 ObjectId (GET Ksy/ksyun/buildObectid): the answer's fields the app reads (none yet). */
public class GetKSYunObjectIdBean {
    public static class Response implements Serializable {
    }
}
