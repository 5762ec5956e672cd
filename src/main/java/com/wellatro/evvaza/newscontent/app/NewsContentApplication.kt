/*
 * Opens this module's native screens on request and registers its shared services at app start,
 * but only in the main process. onCreate first registers page routes, then services, then hands
 * the application to the night-mode and density helpers. Each nested route class follows one
 * recipe: wrap the caller's optional map in an Intent extra named "ParamsMap", target a fixed
 * activity, set FLAG_ACTIVITY_NEW_TASK, and start it from the current application context. These
 * classes keep no state, so each call builds a fresh Intent.
 */
package com.wellatro.evvaza.newscontent.app

import android.content.Intent
import app.bridge.action.ZapManagerHolder
import app.calnovex.route.RouteTable
import app.commodity.bridge.GoodsPublishBridge
import app.commodity.bridge.SelectCategoryBridge
import app.commodity.route.RouteRegistry
import app.core.bridge.base.annotation.ModuleApplication
import app.device.ProcessUtils
import app.service.CacheService
import app.service.CommentService
import app.service.DeepLinkService
import app.service.SelectStoreService
import app.service.UniversalService
import app.service.UserService
import app.theme.NightModeManager
import app.xpage.XPageHolder
import app.xpage.callback.CallbackRecord
import app.xpage.callback.ResultCallback
import com.wellatro.common.YdBaseApplication
import com.wellatro.evvaza.newscontent.personnel.ui.MyStaffActivity
import com.wellatro.evvaza.newscontent.service.RequestService
import com.wellatro.evvaza.newscontent.ui.LifeAccountEnterpriseCertificationActivity
import com.wellatro.evvaza.newscontent.ui.NewsContentActivity
import com.wellatro.evvaza.newscontent.ui.ProductSupportActivity
import com.wellatro.evvaza.newscontent.ui.ProtocolActivity
import com.wellatro.evvaza.newscontent.ui.auth.ChooseCareerActivity
import com.wellatro.evvaza.newscontent.ui.auth.LifeAccountAuthActivity
import com.wellatro.evvaza.newscontent.ui.auth.LifeAccountCreateActivity
import com.wellatro.evvaza.newscontent.ui.auth.LifeAccountCreateCompleteActivity
import com.wellatro.evvaza.newscontent.ui.auth.LifeAccountEnterpriseAuthActivity
import com.wellatro.evvaza.newscontent.ui.auth.LifeAccountEnterpriseAuthCompleteActivity
import com.wellatro.evvaza.newscontent.ui.auth.LifeAccountIdentityActivity
import com.wellatro.evvaza.newscontent.ui.auth.LifeAccountPersonalAuthCompleteActivity
import com.wellatro.evvaza.newscontent.ui.center.MerchantAuthManagementActivity
import com.wellatro.evvaza.newscontent.ui.idcard.IDCardTestActivity
import com.wellatro.evvaza.newscontent.ui.setting.FeedbackActivity
import com.wellatro.evvaza.newscontent.ui.store.ChooseStoreActivity
import com.wellatro.evvaza.newscontent.ui.store.StoreManagementActivity
import com.wellatro.evvaza.newscontent.wallet.ui.TransactionDetailsActivity
import com.wellatro.evvaza.newscontent.wallet.ui.TransactionListActivity
import com.wellatro.utils.DensityUtil

@ModuleApplication
class NewsContentApplication : YdBaseApplication() {

    /**
     * super.onCreate() runs first, so the base application's setup is done before anything below
     * uses this context.
     */
    override fun onCreate() {
        super.onCreate()
        // Android creates an Application instance in every process of the app, so without this
        // check any secondary process would repeat route, service, theme and density setup.
        // Non-main processes skip all four steps.
        if (ProcessUtils.isMainProcess(this)) {
            // Routes are registered before services here, and both happen before the theme and
            // density helpers receive the context.
            registerXPage()
            initService()
            // The night-mode manager gets the application context rather than an activity, so the
            // reference it keeps outlives any single screen.
            NightModeManager.setContext(this)
            DensityUtil.init(this)
        }
    }


    /**
     * Registers nine service instances, each under the string passed with it. The instances are
     * built once here, so every holder of a registration shares that one object for the life of
     * the process.
     */
    private fun initService() {
        ZapManagerHolder.getZapManager().registerService("RequestService", RequestService())
        ZapManagerHolder.getZapManager().registerService("CommentService", CommentService())
        ZapManagerHolder.getZapManager().registerService("UniversalService", UniversalService())
        ZapManagerHolder.getZapManager().registerService("UserService", UserService())
        ZapManagerHolder.getZapManager().registerService("CacheService", CacheService())
        ZapManagerHolder.getZapManager().registerService("DeepLinkService", DeepLinkService())

        // This key starts with a lowercase letter, unlike the six keys above it, so any name used
        // to look it up must match this spelling.
        ZapManagerHolder.getZapManager().registerService("selectStoreService", SelectStoreService())
        // These two bridge keys come from constants on the bridge classes instead of literals, so
        // renaming a constant changes the registered key.
        ZapManagerHolder.getZapManager().registerService(GoodsPublishBridge.SERVICE_NAME, GoodsPublishBridge())
        ZapManagerHolder.getZapManager().registerService(SelectCategoryBridge.SELECT_CATEGORY_SERVICE, SelectCategoryBridge())


    }

    // Maps each native page path to the callback that opens its activity
    private fun registerXPage() {
        // RouteRegistry.registerPages is called twice, once with no arguments and once with
        // RouteTable.routes. Both calls happen before this module's own native records are added
        // below.
        RouteRegistry.registerPages()
        RouteRegistry.registerPages(RouteTable.routes)
        // Every record pairs a path with the type "native" and a single callback instance created
        // here. Paths keep their exact mixed casing, such as "/personal/myStaffActivity" beside
        // "/personal/ManagerInfoActivity".
        XPageHolder.getXPage().registerPages(
            listOf(
                CallbackRecord(
                    "/flash",
                    "native",
                    FlashActivityNavigator()
                ),
                CallbackRecord(
                    "/loginLifeCircle",
                    "native",
                    LoginLifeCircleNavigator()
                ),

                CallbackRecord(
                    "/storeManagement",
                    "native",
                    StoreManagementRoute()
                ),
                CallbackRecord(
                    "/chooseStoreActivity",
                    "native",
                    ChooseStoreRoute()
                ),
                CallbackRecord(
                    "/lifeAccountIdentity",
                    "native",
                    LifeAccountIdentityRoute()
                ),
                CallbackRecord(
                    "/lifeAccountAuth",
                    "native",
                    LifeAccountAuthRoute()
                ),
                CallbackRecord(
                    "/idCardTest",
                    "native",
                    IDCardTestRoute()
                ),
                CallbackRecord(
                    "/lifeAccountEnterpriseCertification",
                    "native",
                    LifeAccountEnterpriseCertificationRoute()
                ),
                CallbackRecord(
                    "/lifeAccountPersonalAuth",
                    "native",
                    LifeAccountPersonalAuthNavigator()
                ),

                CallbackRecord(
                    "/lifeAccountEnterpriseAuth",
                    "native",
                    LifeAccountEnterpriseAuthRoute()
                ),
                CallbackRecord(
                    "/lifeAccountPersonalAuthComplete",
                    "native",
                    LifeAccountPersonalAuthCompleteRoute()
                ),
                CallbackRecord(
                    "/lifeAccountEnterpriseAuthComplete",
                    "native",
                    LifeAccountEnterpriseAuthCompleteRoute()
                ),
                CallbackRecord(
                    "/lifeAccountCreate",
                    "native",
                    LifeAccountCreateRoute()
                ),
                CallbackRecord(
                    "/lifeAccountCreateComplete",
                    "native",
                    LifeAccountCreateCompleteRoute()
                ),
                CallbackRecord(
                    "/news",
                    "native",
                    NewsContentRoute()
                ),
                CallbackRecord(
                    "/protocol",
                    "native",
                    ProtocolRoute()
                ),
                CallbackRecord(
                    "/productSupport",
                    "native",
                    ProductSupportRoute()
                ),
                CallbackRecord(
                    "/chooseCareerActivity",
                    "native",
                    ChooseCareerRoute()
                ),
                CallbackRecord(
                    "/personal/myStaffActivity",
                    "native",
                    MyStaffRoute()
                ),
                CallbackRecord(
                    "/personal/ManagerInfoActivity",
                    "native",
                    ManagerInfoNavigator()
                ),
                CallbackRecord(
                    "/personal/ManagerChangeActivity",
                    "native",
                    ManagerChangeNavigator()
                ),
                CallbackRecord(
                    "/personal/StaffInfoActivity",
                    "native",
                    StaffInfoNavigator()
                ),
                CallbackRecord(
                    "/personal/StaffManageActivity",
                    "native",
                    StaffManageNavigator()

                ),
                CallbackRecord(
                    "/personal/AddStaffActivity",
                    "native",
                    AddStaffNavigator()

                ),
                CallbackRecord(
                    "/setting/SettingActivity",
                    "native",
                    SystemSettingNavigator()

                ),
                CallbackRecord(
                    "/merchantCenter",
                    "native",
                    MerchantCenterNavigator()

                ),



                CallbackRecord(
                    "/merchantInfo",
                    "native",
                    MerchantInfoNavigator()

                ),
                CallbackRecord(
                    "/lifeAccountModifyName",
                    "native",
                    LifeAccountModifyNameNavigator()

                ),

                CallbackRecord(
                    "/merchantAuthInfo",
                    "native",
                    MerchantAuthInfoNavigator()

                ),

                CallbackRecord(
                    "/wallet/MyWalletActivity",
                    "native",
                    MyWalletNavigator()

                ),
                CallbackRecord(
                    "/wallet/VerifyIdentityActivity",
                    "native",
                    VerifyIdentityNavigator()

                ),
                CallbackRecord(
                    "/wallet/WeChatAuthActivity",
                    "native",
                    WeChatAuthNavigator()

                ),
                CallbackRecord(
                    "/wallet/WithdrawActivity",
                    "native",
                    WithdrawNavigator()

                ),
                CallbackRecord(
                    "/wallet/TransactionListActivity",
                    "native",
                    TransactionListRoute()

                ),
                CallbackRecord(
                    "/wallet/TransactionDetailsActivity",
                    "native",
                    TransactionDetailsRoute()

                ),


                CallbackRecord(
                    "/merchantAuthManagement",
                    "native",
                    MerchantAuthManagementRoute()

                ),

                CallbackRecord(
                    "/setting/feedback",
                    "native",
                    FeedbackRoute()

                )

            )
        )
    }


    /**
     * Opens StoreManagementActivity for "/storeManagement". Example: hashMapOf("storeId" to 7)
     * arrives as extra "ParamsMap"; a null map starts the activity with no extras.
     */
    class StoreManagementRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                // The cast needs a real HashMap. hashMapOf, or mapOf with two or more pairs (a
                // LinkedHashMap), passes. emptyMap() or a one-pair mapOf on the JVM is a different
                // Map type and throws ClassCastException. The HashMap goes in through the
                // Serializable overload of putExtra, so its values must be serializable when the
                // intent is marshalled.
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            // The target is set on the application context because no activity is at hand. That is
            // also why the flag below is needed.
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                StoreManagementActivity::class.java
            )
            // Assigning flags replaces any flags already on the intent. NEW_TASK is required when
            // starting an activity from a non-activity context; without it Android rejects the
            // start.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Returns once the start is requested. The target screen reads its parameters from the
            // "ParamsMap" extra, or finds none if the map was null.
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Opens ChooseStoreActivity for "/chooseStoreActivity". It uses the same recipe as
     * StoreManagementRoute, including the HashMap cast and the NEW_TASK start.
     */
    class ChooseStoreRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                ChooseStoreActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/lifeAccountCreate" by opening LifeAccountCreateActivity. Any non-null map must be a
     * HashMap, and it is forwarded unchanged as "ParamsMap".
     */
    class LifeAccountCreateRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                LifeAccountCreateActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/lifeAccountCreateComplete" with LifeAccountCreateCompleteActivity. A null map sends
     * no extra, so that screen has to cope with a missing "ParamsMap".
     */
    class LifeAccountCreateCompleteRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                LifeAccountCreateCompleteActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Opens LifeAccountIdentityActivity for "/lifeAccountIdentity". It starts the activity in a
     * new task from the application context, like every route here.
     */
    class LifeAccountIdentityRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                LifeAccountIdentityActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Opens LifeAccountAuthActivity for "/lifeAccountAuth", passing any non-null HashMap as
     * "ParamsMap".
     */
    class LifeAccountAuthRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                LifeAccountAuthActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/lifeAccountEnterpriseAuth" with LifeAccountEnterpriseAuthActivity. The map is
     * forwarded as-is, with no keys added or checked.
     */
    class LifeAccountEnterpriseAuthRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                LifeAccountEnterpriseAuthActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/lifeAccountPersonalAuthComplete" with LifeAccountPersonalAuthCompleteActivity. It
     * is started with only NEW_TASK set, since assigning flags clears any others.
     */
    class LifeAccountPersonalAuthCompleteRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                LifeAccountPersonalAuthCompleteActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/lifeAccountEnterpriseAuthComplete" by opening
     * LifeAccountEnterpriseAuthCompleteActivity with the caller's map under "ParamsMap".
     */
    class LifeAccountEnterpriseAuthCompleteRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                LifeAccountEnterpriseAuthCompleteActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Opens IDCardTestActivity for "/idCardTest". It follows the same null-skip and HashMap-cast
     * rules as the other routes.
     */
    class IDCardTestRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                IDCardTestActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Opens LifeAccountEnterpriseCertificationActivity for "/lifeAccountEnterpriseCertification".
     * The activity is imported from the ui package root rather than ui.auth.
     */
    class LifeAccountEnterpriseCertificationRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                LifeAccountEnterpriseCertificationActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/news" with NewsContentActivity. Parameters travel only through the single
     * "ParamsMap" extra, never as separate extras.
     */
    class NewsContentRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                NewsContentActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/protocol" with ProtocolActivity, forwarding any non-null HashMap as "ParamsMap".
     */
    class ProtocolRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                ProtocolActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/productSupport" with ProductSupportActivity. It starts in a new task because it is
     * launched from the application context.
     */
    class ProductSupportRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                ProductSupportActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }


    /**
     * Opens ChooseCareerActivity for "/chooseCareerActivity". A map that is not a HashMap makes
     * the cast throw before any activity starts.
     */
    class ChooseCareerRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                ChooseCareerActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }


    /**
     * Opens MyStaffActivity for "/personal/myStaffActivity". MyStaffActivity comes from the
     * personnel.ui package, unlike most targets here.
     */
    class MyStaffRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                MyStaffActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }
    /**
     * Serves "/setting/feedback" with FeedbackActivity, the last record in the list. The map is
     * passed as "ParamsMap" when present.
     */
    class FeedbackRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                FeedbackActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/wallet/TransactionListActivity" with TransactionListActivity from the wallet.ui
     * package, forwarding the caller's map unchanged.
     */
    class TransactionListRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                TransactionListActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/wallet/TransactionDetailsActivity" with TransactionDetailsActivity. Any values the
     * details screen needs must arrive inside the "ParamsMap" HashMap.
     */
    class TransactionDetailsRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                TransactionDetailsActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

    /**
     * Serves "/merchantAuthManagement" with MerchantAuthManagementActivity from ui.center. It uses
     * the same intent, flag and start sequence as every other route in this class.
     */
    class MerchantAuthManagementRoute : ResultCallback {
        override fun onResult(map: Map<String, Any>?) {
            val intent = Intent()
            if (map != null) {
                intent.putExtra("ParamsMap", map as HashMap<*, *>)
            }
            intent.setClass(
                YdBaseApplication.getCurrentApplication(),
                MerchantAuthManagementActivity::class.java
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            YdBaseApplication.getCurrentApplication().startActivity(intent)
        }
    }

}
