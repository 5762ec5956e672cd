/*
 * Serializable with a public field, so it can travel in a Bundle as it is.
 */
package com.wellatro.framework.mobile.insight.faceid.bean;

import java.io.Serializable;

/** The answer of /Identify/IdOcr/getBizToken: the token a liveness check runs under. */
public class BizTokenRsp implements Serializable {
    public String biz_token;
}
