/*
 * Mutable holder for the settings passed to RenveVik.init: identifiers, the server address
 * setting, a version string, and the switch HttpClient reads to decide whether request parameters
 * and response results are encrypted.
 */
package renvevik.api;

import com.wellatro.framework.mobile.insight.config.ServerUrlConfig;

/**
 * 配置类
 *
 */
public class SdkConfig {
    public String appId;
    /**
     * The channel is embedded in every request id that HttpClient builds.
     */
    public String channel;
    public String userId;
    /**
     * Set by setPlaceholder; setSdkVersion discards its argument.
     */
    public String SDkVersion;
    /**
     * HttpClient.resolveUrl hands this to ServerUrlConfig.getServerUrl to obtain the base URL for
     * each request.
     */
    public ServerUrlConfig serverUrlConfig;
    //是否进行网络数据加解密
    public boolean isEnabled = true;


    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getUserId() {
        return userId;
    }

    public ServerUrlConfig getServerUrlConfig() {
        return serverUrlConfig;
    }

    public String getSdkVersion() {
        return SDkVersion;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    public void setServerUrlConfig(ServerUrlConfig serverUrlConfig) {
        this.serverUrlConfig = serverUrlConfig;
    }

    public void setSdkVersion(String sdkVersion) {
        //传入的值被忽略
    }

    public void setPlaceholder(String placeholder) {
        SDkVersion = placeholder;
    }
}
