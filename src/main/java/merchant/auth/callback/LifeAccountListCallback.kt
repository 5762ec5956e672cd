package merchant.auth.callback

import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean

/**
 * The list itself may be null, which is distinct from an empty list.
 */
interface LifeAccountListCallback {
    //获取生活号列表
    fun getLifeAccountListSuccess(accountList: ArrayList<LifeAccountItemBean.Response>?)
    //获取生活号列表错误
    fun getLifeAccountListFailure(message: String?)
}
