// Stand-in for SHARE_MEDIA of the UMeng share SDK (com.umeng.socialize.bean): the platforms the
// app shares to.
package com.umeng.socialize.bean;

/**
 * Only four platforms; UMeng's enum has many more.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ
}
