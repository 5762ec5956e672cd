/*
 * Carries the object id answer as two public fields, the bucket and key a later upload targets.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 金山云 ObjectId (GET Ksy/ksyun/buildObectid): where an upload goes (bucket and object key). */
public class GetKSYunObjectIdBean {
    public static class Response implements Serializable {
        public String bucket;
        public String objectId;
    }
}
