/*
 * Serializable with public fields, so the upload target can travel in a Bundle as it is.
 */
package com.wellatro.framework.mobile.insight.storage.bean;

import java.io.Serializable;

/** The answer of /Ksy/ksyun/buildObectid: where an upload goes (bucket and object key). */
public class GetKsyObjectId implements Serializable {
    public String bucket;
    public String objectId;
}
