/*
 * Passes the shop list from a successful call to an optional lambda, and the result is dropped
 * when the lambda is null.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.GetShopListBean
import java.util.ArrayList

/**
 * 商铺列表回调订阅者
 */
class ShopListSubscriber(
    private val callback: ((ArrayList<GetShopListBean>) -> Unit)?
) : HttpResultSubscriber<ArrayList<GetShopListBean>>() {

    override fun onSuccess(result: HttpResult<ArrayList<GetShopListBean>>?) {
        callback?.invoke(result!!.result!!)
    }

    /**
     * Failures reach no one, because the lambda is invoked only from onSuccess.
     */
    override fun onFailer(result: HttpResult<ArrayList<GetShopListBean>>?) {
    }
}
