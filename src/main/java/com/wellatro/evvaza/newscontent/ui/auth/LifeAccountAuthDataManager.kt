/*
 * Keeps one personal and one merchant verification record in memory and moves data through them in
 * two steps. The generate...Data methods copy ID card OCR, business licence OCR or previously
 * saved server results into the shared records. The generate...Request methods then read those
 * records back into string maps for submission. Because every screen shares the same two mutable
 * objects, a request only carries what earlier fill calls wrote, so the fill calls must come
 * first. Later fills overwrite earlier values field by field.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import com.wellatro.evvaza.newscontent.bean.LifeAccountMerchantAuthData
import com.wellatro.evvaza.newscontent.bean.LifeAccountPersonalAuthData
import com.wellatro.evvaza.newscontent.http.httpbean.AuthAuthenticationBean
import com.wellatro.evvaza.newscontent.http.httpbean.AuthMerchantCheckBean
import com.wellatro.evvaza.newscontent.http.httpbean.BusinessLicenseOCRBean
import com.wellatro.evvaza.newscontent.http.httpbean.GetIDCardOCRBean

import java.util.HashMap

/**
 * As a Kotlin object this is a single process-wide instance. No reset method is defined here, so
 * values from one flow stay until a later fill overwrites them.
 */
object LifeAccountAuthDataManager {

    /**
     * Built on first access and then reused for the life of the object. Callers and the methods
     * below change its fields directly rather than replacing it.
     */
    val personalAuthData: LifeAccountPersonalAuthData by lazy { LifeAccountPersonalAuthData() }
    val merchantAuthData: LifeAccountMerchantAuthData by lazy { LifeAccountMerchantAuthData() }

    // 获取身份证人像面信息
    fun generateIDCardPortraitFaceData(data: GetIDCardOCRBean.Response) {
        // Fills only the portrait-side fields and leaves validity dates, issuer and image URLs
        // alone. Together with the emblem-side method, called in either order, it builds one
        // complete record.
        personalAuthData.idCardPortraitFaceCompleteness = data.posit.completeness
        personalAuthData.idCardNum = data.posit.idcard_number
        personalAuthData.gender = data.posit.gender
        personalAuthData.realName = data.posit.name
        personalAuthData.address = data.posit.address
        personalAuthData.nationality = data.posit.nationality
    }

    // 获取身份证国徽面信息
    fun generateIDCardNationEmblemFaceData(data: GetIDCardOCRBean.Response) {
        // Fills only validity period and issuing authority from the back side. Name, number,
        // gender and the portrait completeness written by the other OCR call are kept.
        personalAuthData.idCardNationalEmblemFaceCompleteness = data.back.completeness
        personalAuthData.validDateStart = data.back.valid_date_start
        personalAuthData.validDateEnd = data.back.valid_date_end
        personalAuthData.issuedBy = data.back.issued_by
    }

    // 获取入驻的商家的营业执照信息
    fun generateMerchantAuthData(data: AuthMerchantCheckBean.Response) {
        // The record id stored here is what every request builder sends as record_id. The merchant
        // type is sent later as data_type.
        merchantAuthData.authRecordId = data.enterprise_auth_record_id
        merchantAuthData.registrationName = data.name
        merchantAuthData.registrationCode = data.code
        merchantAuthData.merchantType = data.data_type
        // Set to true without checking the response, so a merchant restored from the server always
        // counts as having uploaded a licence.
        merchantAuthData.businessLicenseUpload = true
        // 8个营业执照字段信息
        merchantAuthData.type = data.enterprice_type
        merchantAuthData.addr = data.enterprice_address
        merchantAuthData.scope = data.businesss_scope
        merchantAuthData.time = data.term_time
        merchantAuthData.regi = data.registered_capital
        merchantAuthData.organizer = data.organizer
        merchantAuthData.date = data.establishment_date
        merchantAuthData.comp = data.registration_authority
        merchantAuthData.num = data.num
        merchantAuthData.form = data.form
        merchantAuthData.funding = data.funding
        merchantAuthData.dateIssue = data.issue_date
        merchantAuthData.businessLicenseUrl = data.business_image_url
        merchantAuthData.pers = data.pers

        // 执照法人代表信息
        personalAuthData.realName = data.legal_person
        personalAuthData.idCardNum = data.legal_id_card
        personalAuthData.phoneNum = data.mobile
        // True only when the status is exactly 1. For example, 0 or 2 both give false.
        personalAuthData.faceAuthPass = data.live_identity_status == 1
        personalAuthData.address = data.legal_address
        personalAuthData.nationality = data.legal_nationality
        personalAuthData.issuedBy = data.legal_issued_by
        personalAuthData.validDateStart = data.legal_validity_start_time
        personalAuthData.validDateEnd = data.legal_validity_end_time
        // 身份证图片
        personalAuthData.idCardPortraitFaceUrl = data.posit_image_url
        personalAuthData.idCardNationalEmblemFaceUrl = data.back_image_url
        // 是否上传过照片
        personalAuthData.isIDCardPortraitFaceUpload = true
        personalAuthData.isIDCardNationalEmblemFaceUpload = true

        // No OCR ran on restored data, so both completeness values are cleared. The request
        // builders then send the string "0" for them.
        personalAuthData.idCardPortraitFaceCompleteness = 0
        personalAuthData.idCardNationalEmblemFaceCompleteness = 0
    }

    // 获取个人认证信息
    fun generatePersonalAuthData(data: AuthAuthenticationBean.Response) {
        // Uses the same rule as the merchant restore, status exactly 1 means passed. The phone
        // number is not touched, so a value from an earlier merchant restore remains.
        personalAuthData.faceAuthPass = data.live_identity_status == 1
        // 用户的个人身份信息
        personalAuthData.realName = data.full_name
        personalAuthData.idCardNum = data.id_card
        personalAuthData.occupation = data.occupation
        // 身份证图片
        personalAuthData.idCardPortraitFaceUrl = data.posit_image_url
        personalAuthData.idCardNationalEmblemFaceUrl = data.back_image_url
        // 身份证详细信息
        personalAuthData.address = data.address
        personalAuthData.nationality = data.nationality
        personalAuthData.gender = data.gender
        personalAuthData.validDateStart = data.validity_start_time
        personalAuthData.validDateEnd = data.validity_end_time
        personalAuthData.issuedBy = data.issued_by
        // 是否上传过照片
        personalAuthData.isIDCardPortraitFaceUpload = true
        personalAuthData.isIDCardNationalEmblemFaceUpload = true

        personalAuthData.idCardPortraitFaceCompleteness = 0
        personalAuthData.idCardNationalEmblemFaceCompleteness = 0
    }

    // 获取营业执照信息
    fun generateBusinessLicenseAuthData(data: BusinessLicenseOCRBean.Response) {
        // Updates only the licence fields. The record id, merchant type and licence image URL keep
        // the values from an earlier merchant restore, so a rescanned licence still carries them
        // into the commit request.
        merchantAuthData.registrationName = data.name
        merchantAuthData.registrationCode = data.code
        // 营业执照字段信息
        merchantAuthData.type = data.type
        merchantAuthData.addr = data.addr
        merchantAuthData.pers = data.pers
        merchantAuthData.scope = data.scope
        merchantAuthData.time = data.time
        merchantAuthData.regi = data.regi
        merchantAuthData.organizer = data.organizer
        merchantAuthData.date = data.date
        merchantAuthData.comp = data.comp
        merchantAuthData.num = data.num
        merchantAuthData.form = data.form
        merchantAuthData.funding = data.funding
        merchantAuthData.dateIssue = data.date_issue
    }

    // 个体经营认证提交请求
    fun generateAuthIndividualBusinessCompleteRequest(lifeAccountId: String?): HashMap<String, String?> {
        // The stored record id is sent as its string form. life_account_id is added only when not
        // null, so the key is absent rather than mapped to null.
        val map: HashMap<String, String?> = HashMap()
        map["record_id"] = merchantAuthData.authRecordId.toString()
        if (lifeAccountId != null) {
            map["life_account_id"] = lifeAccountId
        }
        return map
    }


    // 生成身份信息 (法人代表信息)
    fun generateAuthEnterpriseLegalIdentityCommitRequest(lifeAccountId: String?): HashMap<String, String?> {
        val map: HashMap<String, String?> = HashMap()
        // 认证Record的id
        map["record_id"] = merchantAuthData.authRecordId.toString()
        // 身份证照片
        map["posit_image_url"] = personalAuthData.idCardPortraitFaceUrl
        map["back_image_url"] = personalAuthData.idCardNationalEmblemFaceUrl
        // 判断图片是否完整
        map["front_completeness"] = personalAuthData.idCardPortraitFaceCompleteness.toString()
        map["bak_completeness"] = personalAuthData.idCardNationalEmblemFaceCompleteness.toString()
        // 身份证信息
        map["idcard_number"] = personalAuthData.idCardNum
        map["gender"] = personalAuthData.gender
        map["name"] = personalAuthData.realName
        map["address"] = personalAuthData.address
        map["nationality"] = personalAuthData.nationality
        map["valid_date_start"] = personalAuthData.validDateStart
        map["valid_date_end"] = personalAuthData.validDateEnd
        map["issued_by"] = personalAuthData.issuedBy
        // 手机号
        map["mobile"] = personalAuthData.phoneNum

        if (lifeAccountId != null) {
            map["life_account_id"] = lifeAccountId
        }
        return map
    }

    // 生成个人入驻的提交请求
    fun generateAuthIndividualBusinessIdentityCommitRequest(): HashMap<String, String?> {
        // Sends the same identity fields as the legal identity commit, but without mobile and
        // life_account_id.
        val map: HashMap<String, String?> = HashMap()
        // 认证Record的id
        map["record_id"] = merchantAuthData.authRecordId.toString()
        // 身份证照片
        map["posit_image_url"] = personalAuthData.idCardPortraitFaceUrl
        map["back_image_url"] = personalAuthData.idCardNationalEmblemFaceUrl
        // 判断图片是否完整
        map["front_completeness"] = personalAuthData.idCardPortraitFaceCompleteness.toString()
        map["bak_completeness"] = personalAuthData.idCardNationalEmblemFaceCompleteness.toString()
        // 身份证信息
        map["idcard_number"] = personalAuthData.idCardNum
        map["gender"] = personalAuthData.gender
        map["name"] = personalAuthData.realName
        map["address"] = personalAuthData.address
        map["nationality"] = personalAuthData.nationality
        map["valid_date_start"] = personalAuthData.validDateStart
        map["valid_date_end"] = personalAuthData.validDateEnd
        map["issued_by"] = personalAuthData.issuedBy
        return map
    }

    // 生成个人入驻的检查请求
    fun generateAuthPersonalCheckRequest(): HashMap<String, String?> {
        // Has no record_id. It sends the ID number under "id_card" rather than "idcard_number" and
        // adds occupation, which only generatePersonalAuthData fills.
        val map: HashMap<String, String?> = HashMap()
        // 身份证照片
        map["posit_image_url"] = personalAuthData.idCardPortraitFaceUrl
        map["back_image_url"] = personalAuthData.idCardNationalEmblemFaceUrl
        // 判断图片是否完整
        map["front_completeness"] = personalAuthData.idCardPortraitFaceCompleteness.toString()
        map["bak_completeness"] = personalAuthData.idCardNationalEmblemFaceCompleteness.toString()
        // 身份证信息
        map["id_card"] = personalAuthData.idCardNum
        map["gender"] = personalAuthData.gender
        map["name"] = personalAuthData.realName
        map["occupation"] = personalAuthData.occupation
        map["address"] = personalAuthData.address
        map["nationality"] = personalAuthData.nationality
        map["valid_date_start"] = personalAuthData.validDateStart
        map["valid_date_end"] = personalAuthData.validDateEnd
        map["issued_by"] = personalAuthData.issuedBy
        return map
    }

    // 生成营业执照认证的提交请求
    fun generateAuthBusinessLicenseCommitRequest(lifeAccountId: String?, recordId: Long?): HashMap<String, String?> {
        // The enterprise record id comes from the recordId argument, not from the stored
        // authRecordId. The two can differ if the caller passes another value.
        val map: HashMap<String, String?> = HashMap()
        // 基本信息
        map["code"] = merchantAuthData.registrationCode
        map["name"] = merchantAuthData.registrationName
        // 营业执照详细信息
        map["type"] = merchantAuthData.type
        map["addr"] = merchantAuthData.addr
        map["pers"] = merchantAuthData.pers
        map["scope"] = merchantAuthData.scope
        map["time"] = merchantAuthData.time
        map["regi"] = merchantAuthData.regi
        map["organizer"] = merchantAuthData.organizer
        map["date"] = merchantAuthData.date
        map["comp"] = merchantAuthData.comp
        map["num"] = merchantAuthData.num
        map["form"] = merchantAuthData.form
        map["funding"] = merchantAuthData.funding
        map["issue_date"] = merchantAuthData.dateIssue
        map["entterprise_image_url"] = merchantAuthData.businessLicenseUrl

        // A fixed value sent on every licence commit, independent of any stored data.
        map["data_from"] = "2"
        // The stored merchant type as a string. If generateMerchantAuthData never ran, this is
        // whatever default the merchant record holds.
        map["data_type"] = merchantAuthData.merchantType.toString()

        if (lifeAccountId != null) {
            map["life_account_id"] = lifeAccountId
        }
        // As with life_account_id, the key is left out entirely when the argument is null.
        if (recordId != null) {
            map["enterprise_auth_record_id"] = recordId.toString()
        }
        return map
    }

}
