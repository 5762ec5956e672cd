/*
 * Response adds no fields to GetCommonConfigBean.Data. It only gives that data a type named for
 * this request.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import com.wellatro.common.http.bean.GetCommonConfigBean;

/** 配置开关 (GET /config/switch/list): the app's common switches, handed on to the settings page. */
public class GetConfigListBean {
    public static class Response extends GetCommonConfigBean.Data {
    }
}
