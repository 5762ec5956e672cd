/*
 * Shows a life account's authentication details, taken from the object stored under
 * LIFE_ACCOUNT_INFO_KEY in the "ParamsMap" intent extra. init runs initData, which picks one of
 * two included views by id_type and fills it from that object. The personal view also gets the
 * phone number stored in Hawk under "mobile".
 */
package com.wellatro.evvaza.newscontent.ui.center

import android.os.Bundle
import android.view.View
import com.orhanobut.hawk.Hawk
import com.wellatro.common.base.BaseActivity
import com.wellatro.evvaza.newscontent.databinding.ActivityMerchantAuthInfoBinding
import com.wellatro.evvaza.newscontent.http.httpbean.GetLifeAccountInfoByIdBean

class MerchantAuthInfoActivity : BaseActivity<ActivityMerchantAuthInfoBinding>() {

    companion object {
        const val LIFE_ACCOUNT_INFO_KEY = "life_account_info"
    }

    /**
     * Resolved lazily on its first read in initData. A missing ParamsMap extra or key yields null,
     * and then no branch in initData matches.
     */
    private val lifeAccountInfo: GetLifeAccountInfoByIdBean.Response? by lazy {
        ((intent.getSerializableExtra("ParamsMap") as HashMap<*, *>?)?.get(LIFE_ACCOUNT_INFO_KEY)) as GetLifeAccountInfoByIdBean.Response?
    }

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initData()
    }

    override fun createViewBinding(): ActivityMerchantAuthInfoBinding =
        ActivityMerchantAuthInfoBinding.inflate(layoutInflater)

    private fun initData() {
        // id_type 0 is handled as personal, and 1 and 2 as enterprise. Null or any other value
        // fills neither view and changes no visibility.
        when (lifeAccountInfo?.id_type) {
            0 -> {//个人认证
                with(viewBind.ivPersonAuthInfo) {
                    visibility = View.VISIBLE
                    setAuthInfo(lifeAccountInfo?.life_account_name,
                        lifeAccountInfo?.occupation,
                        lifeAccountInfo?.legal_person,
                        lifeAccountInfo?.id_card,
                        Hawk.get<String>("mobile")
                    )
                }
            }
            1 -> {//企业认证
                with(viewBind.ivEnterpriseAuthInfo) {
                    visibility = View.VISIBLE
                    // Both enterprise branches use this same view, so id_type is passed through
                    // and the view receives 1 or 2 as given.
                    fillAuthInfo(lifeAccountInfo?.id_type,
                        lifeAccountInfo?.audit_status,
                        lifeAccountInfo?.name,
                        lifeAccountInfo?.code,
                        lifeAccountInfo?.legal_person,
                        lifeAccountInfo?.id_card
                    )
                }
            }
            2 -> {
                with(viewBind.ivEnterpriseAuthInfo) {
                    visibility = View.VISIBLE
                    fillAuthInfo(lifeAccountInfo?.id_type,
                        lifeAccountInfo?.audit_status,
                        lifeAccountInfo?.name,
                        lifeAccountInfo?.code,
                        lifeAccountInfo?.legal_person,
                        lifeAccountInfo?.id_card
                    )
                }
            }
        }
    }

    /**
     * Same path string that MerchantAuthManagementActivity passes to openPage along with the
     * fetched account info.
     */
    override fun getXPageName() = "/merchantAuthInfo"
}
