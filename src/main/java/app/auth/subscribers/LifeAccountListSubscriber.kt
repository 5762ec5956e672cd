/*
 * Delivers a list of life-account items to LifeAccountListCallback, unwrapping the ArrayList on
 * success and passing only the reason string on failure.
 */
package app.auth.subscribers

import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.HttpResultSubscriber
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean
import merchant.auth.callback.LifeAccountListCallback
import java.util.ArrayList

/**
 * 生活账号列表回调订阅者，使用 LifeAccountListCallback。
 */
class LifeAccountListSubscriber(
    private val callback: LifeAccountListCallback
) : HttpResultSubscriber<ArrayList<LifeAccountItemBean.Response>>() {

    override fun onSuccess(result: HttpResult<ArrayList<LifeAccountItemBean.Response>>?) {
        // The list is null, not empty, when either the HttpResult or its result field is null.
        callback.getLifeAccountListSuccess(result?.result)
    }

    override fun onFailer(result: HttpResult<ArrayList<LifeAccountItemBean.Response>>?) {
        // A null result gives a null reason.
        callback.getLifeAccountListFailure(result?.reason)
    }
}
