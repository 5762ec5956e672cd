/*
 * Sets up the analytics and push SDK through preInit and init, which pass the same key and
 * channel, and turns push message extras into a page navigation. goToJump copies a message's
 * extras into a Bundle, checks for the two keys it needs and opens the main page with parameters
 * built from them.
 */
package com.wellatro.common.utils

import android.content.Context
import android.os.Bundle
import app.xpage.XPageHolder
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.entity.UMessage
import java.util.HashMap

class UMConfigUtils {
    companion object {

        fun preInit(context: Context) = UMConfigure.preInit(
            context,
            "YOUR_UMENG_APP_KEY",
            "ANDROID_CHANNEL"
        )

        fun init(context: Context) {
            UMConfigure.init(
                context,
                "YOUR_UMENG_APP_KEY",
                "ANDROID_CHANNEL",
                UMConfigure.DEVICE_TYPE_PHONE,
                "YOUR_UMENG_PUSH_SECRET"
            )

            // Runs after init so that page views are tracked automatically.
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        }

        /**
         * 推送跳转到本地
         */
        private fun goToJump(message: UMessage?) {
            val params: MutableMap<String, Any?> = HashMap()
            val extra = message?.extra
            val bundle = Bundle()
            // A null message or null extras leave the bundle empty, so no navigation happens.
            extra?.let {
                for (key in it.keys) {
                    bundle.putString(key, it[key])
                }
            }

            // Both rstype and docid must be present; otherwise the method returns without
            // navigating.
            if (bundle["rstype"] != null && bundle["docid"] != null) {


                params["jumpFrom"] = "PushJump"
                params["doc_id"] = bundle["docid"]
                // Only "normal" and "video" set content_type. Any other rstype still navigates,
                // but without it: rstype "audio" with docid "42" sends only jumpFrom and doc_id.
                when (bundle["rstype"]) {
                    "normal" -> {
                        params["content_type"] = "text_detail"
                    }
                    "video" -> {
                        params["content_type"] = "video_detail"
                    }
                }
                XPageHolder.getInstance().goToPage("/MainActivity", params)
            }


        }
    }
}
