/*
 * Sends the role-management requests and routes each response to a UI callback through a dedicated
 * subscriber. Every method follows the same sequence: read one timestamp, build the public and
 * private parameter maps from it, call the matching RoleApiService method, apply TransformUtil's
 * default schedulers and subscribe. The service proxy is created once and shared by all calls.
 * Nothing is returned to the caller, so outcomes arrive only through the callback, and some
 * subscribers report success only.
 */
package merchant.role.api

import com.wellatro.common.http.HttpParamsUtils
import com.wellatro.common.http.TransformUtil
import com.wellatro.http.ServiceFactory
import app.callback.AccountCallback
import app.callback.ActionCallback
import app.callback.ClickCallback
import app.callback.DismissCallback
import app.callback.LifecycleCallback
import app.callback.RefreshCallback

/**
 * A Kotlin object, so every caller shares one instance and one service proxy.
 */
object RoleRequestManager {

    /**
     * Created when the object is first accessed. ServiceFactory must be ready by then, otherwise
     * initialization fails and every method here becomes unusable.
     */
    private val roleService = ServiceFactory.getInstance().createService(RoleApiService::class.java)

    /**
     * The caller's map is only an input to getPrivateParamsMap; the map actually sent is whatever
     * that builder returns for the given timestamp.
     */
    fun requestAccountRoleList(apiCallback: AccountCallback, requestParams: HashMap<String, String>) {
        // One timestamp is read and handed to both builders, so the public and private maps are
        // derived from the same instant. Reading the clock separately for each could give them
        // different values.
        val timestamp = System.currentTimeMillis()
        val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timestamp)
        val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timestamp)
        // The Observable is cold: the request is sent only at subscribe, after compose has applied
        // the default schedulers.
        roleService.getAccountRoleList(publicParamsMap, privateParamsMap)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(AccountRoleListSubscriber(apiCallback))
    }

    /**
     * Both outcomes reach the callback, success as onStart and failure as onFinish.
     */
    fun requestChangeRole(apiCallback: LifecycleCallback, requestParams: HashMap<String, String>) {
        val timestamp = System.currentTimeMillis()
        val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timestamp)
        val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timestamp)
        roleService.changeRole(publicParamsMap, privateParamsMap)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(ChangeRoleSubscriber(apiCallback))
    }

    /**
     * Only success reaches the RefreshCallback, as onRefresh.
     */
    fun requestCheckMobileCode(apiCallback: RefreshCallback, requestParams: HashMap<String, String>) {
        val timestamp = System.currentTimeMillis()
        val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timestamp)
        val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timestamp)
        roleService.checkMobileCode(publicParamsMap, privateParamsMap)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(CheckMobileCodeSubscriber(apiCallback))
    }

    /**
     * Only success reaches the DismissCallback, as onDismiss.
     */
    fun requestDeleteLifeUser(apiCallback: DismissCallback, requestParams: HashMap<String, String>) {
        val timestamp = System.currentTimeMillis()
        val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timestamp)
        val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timestamp)
        roleService.deleteLifeUser(publicParamsMap, privateParamsMap)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(DeleteLifeUserSubscriber(apiCallback))
    }

    /**
     * Only success reaches the ClickCallback, as onClick; a failed send gives no signal.
     */
    fun requestSendCode(apiCallback: ClickCallback, requestParams: HashMap<String, String>) {
        val timestamp = System.currentTimeMillis()
        val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timestamp)
        val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timestamp)
        roleService.sendCode(publicParamsMap, privateParamsMap)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(SendCodeSubscriber(apiCallback))
    }

    /**
     * Unlike the other methods, this request goes out as a POST with the private map as its JSON
     * body (see RoleApiService.addUser); only success calls execute.
     */
    fun requestAddUser(apiCallback: ActionCallback, requestParams: HashMap<String, String>) {
        val timestamp = System.currentTimeMillis()
        val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timestamp)
        val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timestamp)
        roleService.addUser(publicParamsMap, privateParamsMap)
            .compose(TransformUtil.defaultSchedulers())
            .subscribe(AddUserSubscriber(apiCallback))
    }

}
