// Stand-in for the merchant API server's endpoints and their state (see MerchantApiServer): SMS
// codes and login, life accounts and their authentication records, stores, staff, commodities,
// the face/OCR and KS3 helpers and the app update info, all kept in memory. Field names are the
// ones the app's beans read. KS3 objects put here (putObject) are kept in files, where the OCR and
// face verify answers read them.
package stubs.server

import com.google.gson.Gson
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

typealias Record = MutableMap<String, Any?>

class MerchantApi(private val server: MerchantApiServer) {
    class User(val userId: String, val mobile: String) {
        var nickName = "商户" + mobile.takeLast(4)
        var avatar = ""
        fun bean() = mapOf("user_id" to userId, "mobile" to mobile, "nick_name" to nickName, "avatar" to avatar)
    }

    private val ids = AtomicLong(1000)
    private val codes = ConcurrentHashMap<String, String>()                 // mobile -> last SMS code
    private val users = ConcurrentHashMap<String, User>()                   // mobile -> user
    private val sessions = ConcurrentHashMap<String, User>()                // cookie or device finger -> user
    private val personal = ConcurrentHashMap<String, Record>()              // user id -> personal auth
    private val enterprise = ConcurrentHashMap<Long, Record>()              // record id -> enterprise auth
    private val bizTokens = ConcurrentHashMap.newKeySet<String>()
    private val checkedMobiles = ConcurrentHashMap.newKeySet<String>()     // mobiles whose SMS code was checked
    val lifeAccounts = ConcurrentHashMap<String, Record>()                  // life_account_id -> account
    val stores = CopyOnWriteArrayList<Record>()
    val staff = ConcurrentHashMap<String, CopyOnWriteArrayList<Record>>()   // life_account_id -> staff
    val goods = CopyOnWriteArrayList<Record>()
    val files = ConcurrentHashMap<String, ByteArray>()                      // served path -> bytes
    val images = ConcurrentHashMap<String, String>()                        // image id -> KS3 object path
    @Volatile var update: Record? = null

    /** The SMS code last sent to a number (what the phone would show). */
    fun smsCode(mobile: String): String? = codes[mobile]

    /** Adds goods to a life account's list (tabId 2 is under review, where /goods/customer/publish adds them). */
    fun addGoods(lifeAccountId: String, name: String, price: Double, tabId: Int = 1): Record = record(
        "goodsSpuId" to "spu${ids.incrementAndGet()}", "goodsName" to name, "price" to price, "tabId" to tabId,
        "life_account_id" to lifeAccountId, "descPicUrlList" to emptyList<String>(), "totalAmountSold" to 0, "inventoryRest" to 100
    ).also { goods += it }

    /** Makes the update check report a newer package. */
    fun publishUpdate(version: String, downloadUrl: String, md5: String, note: String, force: Boolean) {
        update = record("package_version" to version, "download_url" to downloadUrl, "md5" to md5, "note" to note,
            "update_time" to System.currentTimeMillis().toString(), "force_update" to force)
    }

    fun updateInfo() = update.let { u ->
        mapOf("hasUpdate" to (u != null), "result" to listOfNotNull(u), "echo_data" to mapOf("force_update" to (u?.get("force_update") == true)))
    }

    private fun record(vararg pairs: Pair<String, Any?>): Record = linkedMapOf<String, Any?>().also { r -> pairs.forEach { (k, v) -> if (v != null) r[k] = v } }
    private fun Record.putFields(call: ApiCall, vararg names: String) = names.forEach { n -> call.opt(n)?.let { this[n] = it } }
    private fun Record.rename(names: Map<String, String>): Record = record().also { out -> out.putAll(this); names.forEach { (from, to) -> this[from]?.let { out[to] = it } } }
    private fun device(call: ApiCall) = "device:" + (call.query["device_finger"] ?: "")
    private fun session(call: ApiCall) = call.cookie?.split(';')?.map { it.trim() }?.firstOrNull { it.startsWith("SESSION=") }?.substringAfter('=')

    private fun user(call: ApiCall): User =
        session(call)?.let { sessions[it] } ?: sessions[device(call)] ?: throw ApiError(1104000, "登录已失效，请重新登录")

    private fun account(call: ApiCall): Record =
        lifeAccounts[call.param("life_account_id")] ?: throw ApiError(1201001, "生活号不存在")

    /** The life account of that id (made for the user if new); type and audit status set when given (audit 10 under review, 20 passed, 30 rejected, as the app reads it). */
    private fun newAccount(user: User, id: String?, name: String?, type: Int?, audit: Int?): Record =
        (id?.let { lifeAccounts[it] } ?: record("life_account_id" to (id ?: "la${ids.incrementAndGet()}"), "owner" to user.userId)
            .also { lifeAccounts[it["life_account_id"] as String] = it })
            .also { a -> type?.let { a["id_type"] = it }; audit?.let { a["audit_status"] = it }; name?.let { a["life_account_name"] = it } }

    private fun enterpriseRecord(call: ApiCall): Record = (call.opt("record_id") ?: call.opt("enterprise_auth_record_id"))
        ?.toLongOrNull()?.let { enterprise[it] } ?: throw ApiError(1202001, "认证记录不存在")

    private fun checkCode(mobile: String, code: String) {
        if (code.isEmpty() || codes[mobile] != code) throw ApiError(1101001, "验证码错误")
        codes.remove(mobile)
    }

    /** KS3's request signature: HMAC-SHA1 over method, MD5, type, date, x-kss headers and resource. */
    private fun ks3Sign(method: String?, md5: String?, type: String?, date: String?, headers: String?, resource: String?): String {
        val text = listOf(method, md5, type, date).joinToString("\n") { it.orEmpty() } + "\n" + headers.orEmpty() + resource.orEmpty()
        val mac = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(KS3_SECRET.toByteArray(), "HmacSHA1")) }
        return "KSS $KS3_ACCESS_KEY:" + Base64.getEncoder().encodeToString(mac.doFinal(text.toByteArray()))
    }

    /** KS3's PUT Object, path-style (/bucket/key): kept when signed as getToken signs; the HTTP status. */
    fun putObject(path: String, header: (String) -> String?, body: ByteArray): Int {
        // Only x-kss-acl enters the signed text and Content-MD5 is not checked against the body;
        // KS3 itself signs every x-kss- header and rejects a body whose MD5 differs.
        val acl = header("x-kss-acl")?.let { "x-kss-acl:$it\n" }
        if (header("Authorization") != ks3Sign("PUT", header("Content-MD5"), header("Content-Type"), header("Date"), acl, path)) return 403
        files[path] = body
        return 200
    }

    /** The uploaded object a request names, by "bucket/key" (name) or by bucket and object id; null if none was put. */
    private fun upload(call: ApiCall, name: String, bucket: String, objectId: String): ByteArray? =
        (call.opt(name) ?: call.opt(bucket)?.let { b -> call.opt(objectId)?.let { "$b/$it" } })
            ?.let { files["/$it"] ?: throw ApiError(1301001, "图片不存在") }

    private fun staffOf(lifeAccountId: String) = staff.getOrPut(lifeAccountId) { CopyOnWriteArrayList() }

    private fun staffMember(call: ApiCall): Record = staffOf(call.param("life_account_id"))
        .firstOrNull { it["mobile"] == call.param("mobile") } ?: throw ApiError(1203001, "员工不存在")

    /** A staff member or a new manager is taken on only once their number passed check_mobile_code. */
    private fun checkedMobile(call: ApiCall): String = call.param("mobile").also {
        if (!checkedMobiles.remove(it)) throw ApiError(1101002, "请先验证手机号")
    }

    /** The store of that sub_shop_id, if it belongs to the life account named. */
    private fun store(call: ApiCall): Record = stores.firstOrNull { it["sub_shop_id"] == call.param("sub_shop_id") && it["life_account_id"] == call.param("life_account_id") }
        ?: throw ApiError(1204001, "门店不存在")

    private fun goodsItem(call: ApiCall): Record = goods.firstOrNull { it["goodsSpuId"] == call.param("goods_spu_id") } ?: throw ApiError(1205001, "商品不存在")

    private val categories = listOf("美食" to listOf("火锅", "快餐", "甜品"), "丽人" to listOf("美发", "美甲"), "休闲娱乐" to listOf("KTV", "电影"))
        .mapIndexed { i, (name, subs) -> record("category_id" to (i + 1L) * 100, "name" to name,
            "sub_list" to subs.mapIndexed { j, sub -> record("category_id" to (i + 1L) * 100 + j + 1, "name" to sub) }) }

    private val personalNames = mapOf("name" to "full_name", "valid_date_start" to "validity_start_time", "valid_date_end" to "validity_end_time",
        "posit_image_url" to "front_id_card_url", "back_image_url" to "back_id_card_url")
    private val enterpriseNames = mapOf("type" to "enterprice_type", "addr" to "enterprice_address", "scope" to "businesss_scope",
        "time" to "term_time", "regi" to "registered_capital", "date" to "establishment_date", "comp" to "registration_authority",
        "entterprise_image_url" to "business_image_url", "legal_name" to "legal_person", "idcard_number" to "legal_id_card",
        "address" to "legal_address", "nationality" to "legal_nationality", "issued_by" to "legal_issued_by",
        "valid_date_start" to "legal_validity_start_time", "valid_date_end" to "legal_validity_end_time",
        "posit_image_url" to "legal_front_id_card_url", "back_image_url" to "legal_back_id_card_url")
    private val identityFields = arrayOf("posit_image_url", "back_image_url", "front_completeness", "bak_completeness", "id_card",
        "idcard_number", "gender", "occupation", "address", "nationality", "valid_date_start", "valid_date_end", "issued_by", "mobile")
    private val licenceFields = arrayOf("code", "name", "type", "addr", "pers", "scope", "time", "regi", "organizer", "date", "comp",
        "num", "form", "funding", "issue_date", "entterprise_image_url", "data_from", "data_type")

    val handlers: Map<String, (ApiCall, ApiAnswer) -> Any?> = mapOf(
        "/sms/sms/send_code" to { c, _ ->
            val mobile = c.param("mobile")
            codes[mobile] = (100000..999999).random().toString()
            println("SMS code for $mobile: ${codes[mobile]}")
            null
        },
        "/user/user/login" to { c, out ->
            val mobile = c.param("mobile")
            checkCode(mobile, c.param("code"))
            val user = users.getOrPut(mobile) { User("u${ids.incrementAndGet()}", mobile) }
            out.cookie = UUID.randomUUID().toString().also { sessions[it] = user }
            sessions[device(c)] = user
            user.bean()
        },
        "/user/user/logout" to { c, _ ->
            val user = user(c)
            sessions.entries.removeIf { it.value === user }
            null
        },
        "/user/user/modify_profile" to { c, _ ->
            val user = user(c)
            val (name, bytes) = c.file ?: throw ApiError(1100003, "缺少参数 file")
            val path = "/files/${ids.incrementAndGet()}-$name"
            files[path] = bytes
            user.avatar = server.url + path
            user.bean()
        },
        "/push/token/android" to { c, _ -> user(c); null },
        "/config/switch/list" to { _, _ -> mapOf("is_show_app_upgrade" to 1, "is_show_feedback" to 1) },
        "/merchant/auth/account_list" to { c, _ ->
            val user = user(c)
            lifeAccounts.values.filter { a -> a["owner"] == user.userId || staffOf(a["life_account_id"] as String).any { it["mobile"] == user.mobile } }
        },
        "/merchant/auth/authentication" to { c, _ -> personal[user(c).userId]?.rename(personalNames) },
        "/merchant/auth/personal_check" to { c, _ ->
            personal.getOrPut(user(c).userId) { record("live_identity_status" to 0) }.putFields(c, "name", *identityFields); null
        },
        "/merchant/auth/live_identity" to { c, _ ->
            (personal[user(c).userId] ?: throw ApiError(1202001, "认证记录不存在"))["live_identity_status"] = 1; null
        },
        "/merchant/auth/complete" to { c, _ ->
            val user = user(c)
            val auth = personal[user.userId] ?: throw ApiError(1202001, "认证记录不存在")
            auth.putFields(c, "occupation")
            val account = newAccount(user, c.opt("life_account_id"), c.opt("life_account_name") ?: auth["name"] as String?, 0, 20)
            account.putAll(auth.rename(personalNames).filterKeys { it != "life_account_id" })
            account["legal_person"] = auth["name"]
            account
        },
        "/merchant/enterprise/check" to { c, _ ->
            val user = user(c)
            // The user's record, or nothing until a licence is committed (/merchant/enterprise/business).
            enterprise.values.firstOrNull { it["owner"] == user.userId && (c.opt("life_account_id") == null || it["life_account_id"] == c.opt("life_account_id")) }
                ?.rename(enterpriseNames)
        },
        "/merchant/enterprise/business" to { c, _ ->
            val user = user(c)
            val id = c.opt("enterprise_auth_record_id")?.toLongOrNull() ?: ids.incrementAndGet()
            enterprise.getOrPut(id) { record("enterprise_auth_record_id" to id, "owner" to user.userId, "live_identity_status" to 0) }
                .apply { putFields(c, *licenceFields); putFields(c, "life_account_id") }
            mapOf("enterprise_auth_record_id" to id)
        },
        "/merchant/enterprise/legal" to { c, _ ->
            val auth = enterpriseRecord(c).apply { putFields(c, *identityFields); c.opt("name")?.let { this["legal_name"] = it } }
            newAccount(user(c), c.opt("life_account_id") ?: auth["life_account_id"] as String?, null, 2, 10)
                .also { auth["life_account_id"] = it["life_account_id"] }
            mapOf("enterprise_auth_record_id" to auth["enterprise_auth_record_id"], "life_account_id" to auth["life_account_id"])
        },
        "/merchant/enterprise/employed" to { c, _ ->
            enterpriseRecord(c).apply { putFields(c, *identityFields); c.opt("name")?.let { this["legal_name"] = it } }; null
        },
        "/merchant/enterprise/live" to { c, _ -> enterpriseRecord(c)["live_identity_status"] = 1; null },
        "/merchant/enterprise/employed_complate" to { c, _ ->
            val auth = enterpriseRecord(c)
            newAccount(user(c), c.opt("life_account_id") ?: auth["life_account_id"] as String?, null, 1, 10)
                .also { auth["life_account_id"] = it["life_account_id"] }
        },
        "/merchant/enterprise/check_life" to { c, _ ->
            newAccount(user(c), c.param("life_account_id"), c.param("life_account_name"), null, null); null
        },
        "/merchant/enterprise/get_account_by_lid" to { c, _ ->
            val account = account(c)
            val auth = enterprise.values.firstOrNull { it["life_account_id"] == account["life_account_id"] }?.rename(enterpriseNames)
            record().apply { auth?.let { putAll(it) }; putAll(account); auth?.get("legal_id_card")?.let { this["id_card"] = it } }
        },
        "/merchant/enterprise/get_account_role_list" to { c, _ ->
            val account = account(c)
            val owner = users.values.firstOrNull { it.userId == account["owner"] }
            mapOf("admin" to listOfNotNull(owner?.let { mapOf("nickName" to it.nickName, "mobile" to it.mobile, "roleList" to listOf(MANAGER_ROLE)) }),
                "users" to staffOf(account["life_account_id"] as String))
        },
        "/merchant/enterprise/check_mobile_code" to { c, _ -> checkCode(c.param("mobile"), c.param("code")); checkedMobiles += c.param("mobile"); null },
        "/merchant/enterprise/add_user" to { c, _ ->
            val list = staffOf(account(c)["life_account_id"] as String)
            val mobile = checkedMobile(c)
            if (list.any { it["mobile"] == mobile }) throw ApiError(1203002, "员工已存在")
            record("userId" to "u${ids.incrementAndGet()}", "mobile" to mobile, "nickName" to "员工" + mobile.takeLast(4),
                "roleList" to listOf("店员")).also { list += it }
        },
        "/merchant/enterprise/change_role" to { c, _ ->
            if (c.param("role") == MANAGER_ROLE) {
                // The manager hands the account over: the new number becomes its owner (registered if new).
                val account = account(c)
                if (account["owner"] != user(c).userId) throw ApiError(1203003, "仅管理员可更换管理员")
                val mobile = checkedMobile(c)
                account["owner"] = users.getOrPut(mobile) { User("u${ids.incrementAndGet()}", mobile) }.userId
                staffOf(account["life_account_id"] as String).removeIf { it["mobile"] == mobile }
            } else staffMember(c)["roleList"] = listOf(c.param("role"))
            null
        },
        "/merchant/enterprise/delete_life_user" to { c, _ -> staffOf(c.param("life_account_id")).remove(staffMember(c)); null },
        "/shop/shop/get_shop_list" to { c, _ -> user(c); stores.filter { it["life_account_id"] == c.param("life_account_id") } },
        "/shop/shop/add_shop" to { c, _ ->
            user(c)
            val now = System.currentTimeMillis().toString()
            record("shop_id" to "s${ids.incrementAndGet()}", "sub_shop_id" to "ss${ids.incrementAndGet()}", "life_account_id" to c.param("life_account_id"),
                "create_time" to now, "update_time" to now)
                .apply { putFields(c, "shop_name", "phone", "address", "latitude", "longitude") }.also { stores += it }
        },
        "/shop/shop/update_shop" to { c, _ ->
            user(c)
            store(c).apply { putFields(c, "shop_name", "phone", "address", "latitude", "longitude"); this["update_time"] = System.currentTimeMillis().toString() }
        },
        "/Identify/IdOcr/getBizToken" to { c, _ -> c.param("id_number"); mapOf("biz_token" to UUID.randomUUID().toString().also { bizTokens += it }) },
        "/Identify/IdOcr/verify" to { c, _ ->
            // The uploaded liveness package must be the one made for this token, which was issued here.
            val token = c.param("biz_token")
            val data = upload(c, "meglive_url", "meglive_bucket", "meglive_objectid") ?: throw ApiError(1100003, "缺少参数 meglive_url")
            val made = runCatching { Gson().fromJson(String(data, Charsets.UTF_8), Map::class.java)["biz_token"] }.getOrNull()
            mapOf("verify_result" to (bizTokens.remove(token) && made == token))
        },
        "/Identify/IdOcr/idCardOcr" to { c, _ ->
            // Reads each side that was uploaded; a side that was named but never put is refused.
            val posit = upload(c, "posit_image_url", "posit_bucket", "posit_image_objectid")
            val back = upload(c, "back_image_url", "back_bucket", "back_image_objectid")
            if (posit == null && back == null) throw ApiError(1100003, "缺少参数 posit_image_url")
            mapOf("posit" to posit?.let { mapOf("name" to "张三", "idcard_number" to "110101199001011234", "gender" to "男", "nationality" to "汉",
                "address" to "北京市东城区示例路1号", "completeness" to 1) },
                "back" to back?.let { mapOf("valid_date_start" to "20200101", "valid_date_end" to "20400101", "issued_by" to "北京市公安局东城分局", "completeness" to 1) })
        },
        "/Identify/BusLicense/businessLicenseOcr" to { c, _ ->
            upload(c, "business_image_url", "business_image_bucket", "business_image_objectid") ?: throw ApiError(1100003, "缺少参数 business_image_url")
            mapOf("name" to "示例商贸有限公司", "code" to "91110101MA0000000X", "type" to "有限责任公司", "addr" to "北京市东城区示例路1号",
                "pers" to "张三", "scope" to "日用百货销售", "time" to "长期", "regi" to "100万元", "organizer" to "张三", "date" to "20200101",
                "comp" to "北京市东城区市场监督管理局", "num" to "1", "form" to "企业", "funding" to "100万元", "date_issue" to "20200101")
        },
        "/Ksy/ksyun/buildObectid" to { c, _ ->
            mapOf("bucket" to "merchant", "objectId" to "${c.opt("scenario") ?: c.opt("scene") ?: "object"}/${UUID.randomUUID()}")
        },
        "/ksy/Ksyun/getToken" to { c, _ ->
            mapOf("token" to ks3Sign(c.opt("http_method"), c.opt("content_md5"), c.opt("content_type"), c.opt("date"), c.opt("headers"), c.opt("resource")))
        },
        // The image uploader's KS3 target: an image id kept for the object it names, and its signer.
        "/ksy/ks3api/gen" to { c, _ ->
            val key = "${c.opt("scenario") ?: "image"}/${UUID.randomUUID()}"
            val id = "img${ids.incrementAndGet()}".also { images[it] = "/$IMAGE_BUCKET/$key" }
            mapOf("bucket" to IMAGE_BUCKET, "object_key" to key, "image_id" to id, "min_image_size" to 0, "max_image_size" to 10_485_760,
                "type" to "kingsoft2", "access_key" to KS3_ACCESS_KEY, "url" to server.url)
        },
        "/ksy/ks3api/signature" to { c, _ ->
            mapOf("token" to ks3Sign(c.opt("httpMethod"), c.opt("contentMd5"), c.opt("contentType"), c.opt("date"), c.opt("headers"), c.opt("resource")))
        },
        "/goods/customer/get_goods_category_list" to { c, _ ->
            val word = c.opt("category_name").orEmpty()
            // a first-level name that matches keeps all its second levels, else only those that match
            categories.map { it.rename(emptyMap()).apply { if (!this["name"].toString().contains(word)) this["sub_list"] = (this["sub_list"] as List<*>).filter { s -> (s as Map<*, *>)["name"].toString().contains(word) } } }
                .filter { (it["sub_list"] as List<*>).isNotEmpty() }
        },
        "/goods/business/my_goods_status_list" to { _, _ ->
            listOf("出售中", "审核中", "已驳回", "已下架").mapIndexed { i, name -> mapOf("tabId" to i + 1, "name" to name) }
        },
        "/goods/customer/my_goods" to { c, _ ->
            val tab = (c.opt("status") ?: c.opt("tab_id"))?.toIntOrNull()
            val page = c.opt("page")?.toIntOrNull() ?: 1
            val size = c.opt("page_size")?.toIntOrNull() ?: 20
            val all = goods.filter { it["life_account_id"] == c.opt("life_account_id") && (tab == null || it["tabId"] == tab) }
            mapOf("list" to all.drop((page - 1) * size).take(size), "page" to page, "page_size" to size, "total" to all.size)
        },
        "/goods/customer/publish" to { c, _ ->
            addGoods(c.param("life_account_id"), c.param("name"), c.param("price").toDouble(), 2)
                .apply { putFields(c, "first_category_id", "second_category_id", "coupon_id") }
        },
        "/goods/customer/online" to { c, _ -> goodsItem(c)["tabId"] = 1; null },
        "/goods/customer/offline" to { c, _ -> goodsItem(c)["tabId"] = 4; null },
    )

    companion object {
        const val UPDATE_PATH = "/open-platform/get-update-package"
        const val MANAGER_ROLE = "管理员"
        const val KS3_ACCESS_KEY = "STANDINACCESSKEY"
        const val KS3_SECRET = "stand-in-ks3-secret"
        const val IMAGE_BUCKET = "images"
    }
}
