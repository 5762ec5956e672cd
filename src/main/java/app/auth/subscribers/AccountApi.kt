/*
 * Wraps each call to MerchantAuthService in a companion-object function. Each function reads the
 * clock once, builds a public and a private parameter map from that same timestamp, sends them to
 * one endpoint, and subscribes a subscriber that wraps the caller's callback. Results reach the
 * caller only through that callback, and refreshSession takes no callback at all. fetchCloudToken
 * is the one function that waits for its reply and returns it. The one-line functions at the end
 * give further names to the same endpoint functions, turning maps that may hold null values into
 * plain string maps through strings.
 */
package app.auth.subscribers

import merchant.auth.callback.AuthAuthenticationCallback
import merchant.auth.callback.AuthBusinessLicenseCallback
import merchant.auth.callback.AuthCodeCallback
import merchant.auth.callback.AuthEmptyCallback
import merchant.auth.callback.AuthIndividualBusinessCallback
import merchant.auth.callback.AuthLegalIdentityCallback
import merchant.auth.callback.AuthMerchantCheckCallback
import merchant.auth.callback.AuthPersonalCompleteCallback
import merchant.auth.callback.AuthSimpleCallback
import merchant.auth.callback.AuthStepCallback
import merchant.auth.callback.AuthSubmitCallback
import merchant.auth.callback.GetConfigListCallback
import merchant.auth.callback.LifeAccountInfoCallback
import merchant.auth.callback.LifeAccountListCallback
import com.google.gson.reflect.TypeToken
import com.wellatro.common.YdBaseApplication
import com.wellatro.common.http.HttpParamsUtils
import com.wellatro.common.http.HttpResult
import com.wellatro.common.http.TransformUtil
import com.wellatro.http.ServiceFactory
import com.wellatro.evvaza.newscontent.bean.ICreateLifeAccountCallback
import com.wellatro.evvaza.newscontent.http.httpbean.AuthPersonalGetTokenCallback
import com.wellatro.evvaza.newscontent.http.httpbean.GetKSYunTokenBean
import com.wellatro.evvaza.newscontent.http.httpbean.GetShopListBean
import com.wellatro.evvaza.newscontent.http.httpbean.IBusinessLicenseOCRCallback
import com.wellatro.evvaza.newscontent.http.httpbean.IGetIDCardOCRCallback
import com.wellatro.evvaza.newscontent.http.httpbean.IGetKSYunObjectIdCallback
import com.wellatro.evvaza.newscontent.http.httpbean.IMobileLoginCallback
import com.wellatro.evvaza.newscontent.http.httpbean.IUploadFileCallback
import com.wellatro.evvaza.newscontent.http.httpbean.IdentifyIdOcrVerifyCallback
import com.wellatro.utils.ToastUtil
import okhttp3.MultipartBody

/**
 * Holds no instance state; every function lives in the companion object, so callers use
 * AccountApi.name(...) without creating an AccountApi.
 */
class AccountApi {

    /**
     * No service is kept in a field; each function asks ServiceFactory for a MerchantAuthService
     * on every call.
     */
    companion object {
        // 手机验证码登录API
        fun sendSmsCode(apiCallback: IMobileLoginCallback, requestParams: Map<String, String?>) {
            // The one timestamp read here feeds both parameter maps below, so the public and
            // private parts of the request carry the same instant; reading the clock twice could
            // give them different values.
            val timeStamp = System.currentTimeMillis()
            // getPublicParamsMap takes only the timestamp, so its contents never depend on the
            // request fields passed in.
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            // sendSmsCode accepts a map that may hold nulls, so strings drops those entries first;
            // for example a to "1" and b to null reaches getPrivateParamsMap as just a to "1".
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(strings(requestParams), timeStamp)

            // Sends to the service's sendSmsCode endpoint and hands the reply to
            // SmsCodeSubscriber, which is what calls back into apiCallback; this function itself
            // returns nothing.
            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .sendSmsCode(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(SmsCodeSubscriber(apiCallback))
        }

        /**
         * Posts to the updateShop endpoint; callback defaults to null and is passed as is to
         * AuthResultSubscriber2, so a caller may leave it out.
         */
        fun checkStatus(requestParams: HashMap<String, String>,
                        callback: ((Boolean) -> Unit)? = null) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .updateShop(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(AuthResultSubscriber2(callback))
        }

        /**
         * The multipart part goes straight to the modifyProfile endpoint with only the public map;
         * no private map is built, so getPrivateParamsMap is never called for uploads.
         */
        fun uploadFile(apiCallback: IUploadFileCallback, requestParams: MultipartBody.Part) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .modifyProfile(publicParamsMap, requestParams)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(UploadFileSubscriber(apiCallback))
        }

        /**
         * Sends an empty private map to the service's logout endpoint; the aliases logout and
         * fetchUserInfo below both land here.
         */
        fun getUserInfo(apiCallback: AuthEmptyCallback) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            // An empty HashMap still goes through getPrivateParamsMap, so the private part is
            // built with the timestamp even when there are no request fields.
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(HashMap(), timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .logout(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(AuthSuccessSubscriber(apiCallback))
        }

        /**
         * Posts to the addShop endpoint and reports through BooleanCallbackSubscriber; addStore
         * reaches this with null values already removed.
         */
        fun fetchFlag(requestParams: HashMap<String, String>,
                      callback: ((Boolean) -> Unit)? = null) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .addShop(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(BooleanCallbackSubscriber(callback))
        }

        /**
         * Takes no request fields and calls the authenticate endpoint, reporting to
         * AuthAuthenticationSubscriber.
         */
        fun fetchConfig(apiCallback: AuthAuthenticationCallback) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(HashMap(), timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .authenticate(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(AuthAuthenticationSubscriber(apiCallback))
        }

        /**
         * Posts the fields to submitBusiness; BusinessLicenseCommitSubscriber turns the reply into
         * calls on apiCallback.
         */
        fun requestAction(apiCallback: AuthBusinessLicenseCallback, requestParams: HashMap<String, String>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .submitBusiness(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(BusinessLicenseCommitSubscriber(apiCallback))
        }

        /**
         * Posts to completeAuth; no alias below reaches this function, so it is only called by its
         * own name.
         */
        fun fetchPersonalData(apiCallbackPersonal: AuthPersonalCompleteCallback, requestParams:HashMap<String, String>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .completeAuth(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(PersonalCompleteSubscriber(apiCallbackPersonal))
        }

        // 正在请求企业法人身份认证接口
        fun getAccountInfo(apiCallback: AuthLegalIdentityCallback, requestParams: HashMap<String, String>) {
            // Posts to submitLegal and reports through EnterpriseLegalIdentitySubscriber; when
            // tracing, follow the service call rather than the function name.
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .submitLegal(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(EnterpriseLegalIdentitySubscriber(apiCallback))
        }

        /**
         * Posts to getEnterpriseLive; authEnterpriseLiveIdentity below is the alias that reaches
         * it.
         */
        fun bindAccount(apiCallback: AuthSimpleCallback, requestParams: HashMap<String, String>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .getEnterpriseLive(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(AuthResultSubscriber(apiCallback))
        }

        /**
         * Posts to completeEmployment and reports through IndividualBusinessCompleteSubscriber; no
         * alias below forwards here.
         */
        fun verifyCode(apiCallback: AuthIndividualBusinessCallback, requestParams: HashMap<String, String>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .completeEmployment(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(IndividualBusinessCompleteSubscriber(apiCallback))
        }

        /**
         * Posts to addEmployee, with AuthStepSubscriber wrapping the callback;
         * authIndividualBusinessIdentityCommit below reaches it.
         */
        fun getLicense(apiCallback: AuthStepCallback, requestParams: HashMap<String, String>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .addEmployee(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(AuthStepSubscriber(apiCallback))
        }

        /**
         * Calls checkLiveIdentity with an empty private map; authLiveIdentity is its alias.
         */
        fun fetchProfile(apiCallback: AuthSubmitCallback) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(HashMap(), timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .checkLiveIdentity(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(AuthStepReasonSubscriber(apiCallback))
        }

        /**
         * Posts to checkEnterprise; routeAlt below forwards here after dropping null values.
         */
        fun submitIdentity(apiCallback: AuthMerchantCheckCallback, requestParams: HashMap<String, String>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .checkEnterprise(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(MerchantCheckSubscriber(apiCallback))
        }

        /**
         * Posts to checkPersonal, reached through authPersonCheck, and reports via
         * AuthCodeReasonSubscriber.
         */
        fun getBalance(apiCallback: AuthCodeCallback, requestParams: HashMap<String, String>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .checkPersonal(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(AuthCodeReasonSubscriber(apiCallback))
        }

        /**
         * Posts to getBizToken and hands the reply to PersonalGetTokenSubscriber;
         * authPersonalGetToken is the alias.
         */
        fun getPersonalToken(apiCallback: AuthPersonalGetTokenCallback, requestParams: HashMap<String, String>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .getBizToken(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(PersonalGetTokenSubscriber(apiCallback))
        }

        // 营业执照识别
        fun recognizeBusinessLicense(apiCallback: IBusinessLicenseOCRCallback, requestParams: HashMap<String, String>) {
            // Posts the fields to businessLicenseOcr; requestBusinessLicenseOCR below forwards
            // here.
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .businessLicenseOcr(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(BusinessLicenseOCRSubscriber(apiCallback))
        }

        /**
         * Accepts a map that may hold nulls and cleans it itself, which is why
         * modifyLifeAccountName can pass its map through unchanged.
         */
        fun createLifeAccount(apiCallback: ICreateLifeAccountCallback, requestParams: Map<String, String?>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(strings(requestParams), timeStamp)

            // Sends to checkLive, with CreateLifeAccountSubscriber reporting to apiCallback.
            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .checkLive(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(CreateLifeAccountSubscriber(apiCallback))
        }

        /**
         * Calls getConfigSwitchList with no request fields; ConfigListSubscriber delivers the
         * result.
         */
        fun fetchDefaultData(apiCallback: GetConfigListCallback) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(HashMap(), timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .getConfigSwitchList(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(ConfigListSubscriber(apiCallback))
        }

        // 正在请求身份证识别
        fun recognizeIdCard(apiCallback: IGetIDCardOCRCallback, requestParams: HashMap<String, String>) {
            // Posts to ocrIdCard; getIDCardOCR below forwards here.
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .ocrIdCard(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(IDCardOCRSubscriber(apiCallback))
        }

        // 获取云存储ObjectId
        fun fetchCloudObjectId(apiCallback: IGetKSYunObjectIdCallback, requestParams: HashMap<String, String>) {
            // Posts to getKSYunObjectId, and KSYunObjectIdSubscriber calls back into apiCallback;
            // no alias below reaches this function.
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .getKSYunObjectId(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(KSYunObjectIdSubscriber(apiCallback))
        }

        // 同步获取上传token
        fun fetchCloudToken(requestParams: HashMap<String, String>): HttpResult<GetKSYunTokenBean.Response>? {
            // Builds the same maps as the asynchronous calls, but gives the result back as the
            // return value instead of through a subscriber, so the caller gets the decrypted value
            // or null directly.
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)
            // Keeps the call object rather than a stream, so nothing runs until execute() below.
            val call = ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .getKSYunToken(publicParamsMap, privateParamsMap)
            // execute() waits for the reply before going on, and no scheduler transform is applied
            // here, so the request happens on whichever thread calls fetchCloudToken.
            val response = call.execute().body()
            // Only a body whose code is 0 counts as success: code 0 leads to decryption below,
            // while any other code, for example 1, shows its reason as a toast and the function
            // then returns null.
            if (response != null && response.code == 0) {
                // The anonymous TypeToken subclass keeps the generic type
                // GetKSYunTokenBean.Response at runtime, which rsaDecryptResult receives to build
                // the typed result; a plain class reference would lose the type argument.
                val type = object : TypeToken<GetKSYunTokenBean.Response>() {}.type
                return HttpParamsUtils.rsaDecryptResult(response, type)
            } else {
                val httpResult = HttpResult<GetKSYunTokenBean.Response>()
                httpResult.code = response?.code!!
                httpResult.reason = response?.reason
                httpResult.status = response?.status
                // The toast text is the server's reason, shown through the current application, so
                // no screen context has to be passed into this function.
                ToastUtil.showToast(YdBaseApplication.getCurrentApplication(), response?.reason)
            }

            // Reached after the failure branch, so callers must treat null as no token.
            return null
        }

        /**
         * Posts to getAccountByLid; the alias route below forwards here with null values removed.
         */
        fun getAccountByLid(apiCallback: LifeAccountInfoCallback, requestParams: HashMap<String, String>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .getAccountByLid(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(LifeAccountInfoSubscriber(apiCallback))
        }

        /**
         * Calls getAccountList with an empty private map; getLifeAccountList and
         * openMerchantCenter both end here.
         */
        fun fetchCityList(apiCallback: LifeAccountListCallback) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(HashMap(), timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .getAccountList(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(LifeAccountListSubscriber(apiCallback))
        }

        // 获取商户列表
        fun fetchShopList(requestParams: HashMap<String, String>,
                          callback: ((ArrayList<GetShopListBean>) -> Unit)? = null) {
            // callback may be null, in which case ShopListSubscriber receives null; getShopList
            // below forwards here with null values removed.
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .getShopList(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(ShopListSubscriber(callback))
        }

        // 个人账号认证
        fun verifyIdentity(apiCallback: IdentifyIdOcrVerifyCallback, requestParams: HashMap<String, String>) {
            // Posts to verifyIdentity; identifyIdOcrVerify is its alias.
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .verifyIdentity(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(IdentifyIdOcrVerifySubscriber(apiCallback))
        }

        // 用户登录
        fun smsLogin(apiCallback: IMobileLoginCallback, requestParams: HashMap<String, String>) {
            // Posts to login; mobileLogin below removes null values and calls this. sendSmsCode
            // takes the same callback type but uses a different endpoint and subscriber.
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .login(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(MobileLoginSubscriber(apiCallback))
        }

        /**
         * Sends the fields to pushAndroidToken and gives the reply to NoOpSubscriber; there is no
         * callback parameter, so the caller gets no report of the result through this function.
         */
        fun refreshSession(requestParams: HashMap<String, String>) {
            val timeStamp = System.currentTimeMillis()
            val publicParamsMap = HttpParamsUtils.getPublicParamsMap(timeStamp)
            val privateParamsMap = HttpParamsUtils.getPrivateParamsMap(requestParams, timeStamp)

            ServiceFactory.getInstance().createService(MerchantAuthService::class.java)
                    .pushAndroidToken(publicParamsMap, privateParamsMap)
                    .compose(TransformUtil.defaultSchedulers())
                    .subscribe(NoOpSubscriber())
        }

        // The names the screens call, each joined to the function of its endpoint. Their maps may
        // hold nulls; those keys are left out.
        val mInstance = this
        /**
         * Every function from here down forwards to one endpoint function above; those taking a
         * map pass it through strings first, so a null value never reaches getPrivateParamsMap.
         */
        fun mobileLogin(apiCallback: IMobileLoginCallback, requestParams: Map<String, String?>) = smsLogin(apiCallback, strings(requestParams))
        /**
         * Both logout and fetchUserInfo call getUserInfo, so both reach the same logout endpoint
         * with an empty private map.
         */
        fun logout(apiCallback: AuthEmptyCallback) = getUserInfo(apiCallback)
        fun fetchUserInfo(apiCallback: AuthEmptyCallback) = getUserInfo(apiCallback)
        /**
         * getLifeAccountList and openMerchantCenter are the same call: both go to fetchCityList
         * and the getAccountList endpoint.
         */
        fun getLifeAccountList(apiCallback: LifeAccountListCallback) = fetchCityList(apiCallback)
        fun openMerchantCenter(apiCallback: LifeAccountListCallback) = fetchCityList(apiCallback)
        /**
         * Keeps the optional callback with its default of null, matching fetchShopList.
         */
        fun getShopList(requestParams: Map<String, String?>, callback: ((ArrayList<GetShopListBean>) -> Unit)? = null) = fetchShopList(strings(requestParams), callback)
        /**
         * updateStore lands on checkStatus, which posts to updateShop; addStore lands on
         * fetchFlag, which posts to addShop.
         */
        fun updateStore(requestParams: Map<String, String?>, callback: ((Boolean) -> Unit)? = null) = checkStatus(strings(requestParams), callback)
        fun addStore(requestParams: Map<String, String?>, callback: ((Boolean) -> Unit)? = null) = fetchFlag(strings(requestParams), callback)
        fun authPersonCheck(apiCallback: AuthCodeCallback, requestParams: Map<String, String?>) = getBalance(apiCallback, strings(requestParams))
        fun authIndividualBusinessIdentityCommit(apiCallback: AuthStepCallback, requestParams: Map<String, String?>) = getLicense(apiCallback, strings(requestParams))
        fun authLiveIdentity(apiCallback: AuthSubmitCallback) = fetchProfile(apiCallback)
        fun authEnterpriseLiveIdentity(apiCallback: AuthSimpleCallback, requestParams: Map<String, String?>) = bindAccount(apiCallback, strings(requestParams))
        /**
         * route forwards to getAccountByLid, and routeAlt forwards to submitIdentity, which posts
         * to checkEnterprise.
         */
        fun route(apiCallback: LifeAccountInfoCallback, requestParams: Map<String, String?>) = getAccountByLid(apiCallback, strings(requestParams))
        fun routeAlt(apiCallback: AuthMerchantCheckCallback, requestParams: Map<String, String?>) = submitIdentity(apiCallback, strings(requestParams))
        /**
         * Unlike its neighbours it passes requestParams without strings, because createLifeAccount
         * already takes the nullable map and removes null values itself.
         */
        fun modifyLifeAccountName(apiCallback: ICreateLifeAccountCallback, requestParams: Map<String, String?>) = createLifeAccount(apiCallback, requestParams)
        fun requestBusinessLicenseOCR(apiCallback: IBusinessLicenseOCRCallback, requestParams: Map<String, String?>) = recognizeBusinessLicense(apiCallback, strings(requestParams))
        fun getIDCardOCR(apiCallback: IGetIDCardOCRCallback, requestParams: Map<String, String?>) = recognizeIdCard(apiCallback, strings(requestParams))
        fun authPersonalGetToken(apiCallback: AuthPersonalGetTokenCallback, requestParams: Map<String, String?>) = getPersonalToken(apiCallback, strings(requestParams))
        fun identifyIdOcrVerify(apiCallback: IdentifyIdOcrVerifyCallback, requestParams: Map<String, String?>) = verifyIdentity(apiCallback, strings(requestParams))

        /**
         * Copies into a new HashMap, so the caller's map is not changed and an empty input gives
         * an empty map; only null values are dropped, so a to "1", b to null, c to "3" becomes a
         * to "1", c to "3".
         */
        private fun strings(requestParams: Map<String, String?>): HashMap<String, String> =
            HashMap<String, String>().apply { requestParams.forEach { (key, value) -> if (value != null) put(key, value) } }
    }

}
