/*
 * Maps each environment constant to its backend host by reference comparison, one branch per
 * constant.
 */
package com.wellatro.framework.mobile.insight.config;

/**
 * BP端侧环境配置
 * BP在不同环境下的域名
 */
public enum ServerUrlConfig {

    PRE_SERVER_URL,    //BP 在预发环境的域名
    DEV_SERVER_URL,	   //BP 在开发环境的URL
    TEST_SERVER_URL,   //BP 在测试环境的域名
    PRO_SERVER_URL;	   //BP 在生产环境的域名

    public static String getServerUrl(ServerUrlConfig serverUrlConfig) {
        if (serverUrlConfig == PRO_SERVER_URL) {
            return "https://bp.service.example";
        }else if (serverUrlConfig == TEST_SERVER_URL) {
            return "https://bp-test.service.example";
        }else if (serverUrlConfig == DEV_SERVER_URL) {
            return "https://bp-dev.service.example";
        }else if (serverUrlConfig == PRE_SERVER_URL) {
            return "https://bp.pre.service.example";
        }
        // Null or any unmatched value falls back to the production host, the same result as
        // PRO_SERVER_URL.
        return "https://bp.service.example";
    }
}
