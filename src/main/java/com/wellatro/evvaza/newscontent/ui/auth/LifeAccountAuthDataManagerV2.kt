/*
 * Keeps one shared personal and one shared merchant authentication record for the life of the
 * process, and turns them into the string maps sent in authentication requests. Server responses
 * and OCR results are copied into the records by the generate...Data methods. The
 * generate...Request methods then read whatever those records hold at call time. A request built
 * before the matching OCR or response method has run carries the earlier values. Every caller
 * reads and writes the same two instances, so steps from one flow can leak into another.
 */
package com.wellatro.evvaza.newscontent.ui.auth

import com.wellatro.framework.mobile.insight.identity.IdentityCardResult
import com.wellatro.framework.mobile.insight.ocr.BusinessLicenseResult
import com.wellatro.evvaza.newscontent.bean.LifeAccountMerchantAuthData
import com.wellatro.evvaza.newscontent.bean.LifeAccountPersonalAuthData
import com.wellatro.evvaza.newscontent.http.httpbean.AuthAuthenticationBean
import com.wellatro.evvaza.newscontent.http.httpbean.AuthMerchantCheckBean

object LifeAccountAuthDataManagerV2 {
    /**
     * Default lazy creates the record on first read under a lock, so concurrent first reads still
     * get one instance.
     */
    private val personalAuthDataLazy = lazy {
        LifeAccountPersonalAuthData()
    }
    /**
     * Delegating to the Lazy means each read returns the same instance; the val itself can never
     * be replaced.
     */
    val personalAuthData by personalAuthDataLazy
    private val merchantAuthDataLazy = lazy {
        LifeAccountMerchantAuthData()
    }
    val merchantAuthData by merchantAuthDataLazy

    /**
     * Loads a personal result already held by the server into the shared record, overwriting every
     * identity field it lists.
     */
    fun generatePersonalAuthData(data: AuthAuthenticationBean.Response) {
        // Only a status of exactly 1 passes; for example 0 or 2 both give false.
        personalAuthData.faceAuthPass = data.live_identity_status == 1
        personalAuthData.realName = data.full_name
        personalAuthData.idCardNum = data.id_card
        personalAuthData.occupation = data.occupation
        personalAuthData.idCardPortraitFaceUrl = data.posit_image_url
        personalAuthData.idCardNationalEmblemFaceUrl = data.back_image_url
        personalAuthData.address = data.address
        personalAuthData.nationality = data.nationality
        personalAuthData.gender = data.gender
        personalAuthData.validDateStart = data.validity_start_time
        personalAuthData.validDateEnd = data.validity_end_time
        personalAuthData.issuedBy = data.issued_by

        // The images are already on the server, so both sides are marked uploaded and their
        // completeness is reset to 0. The OCR methods below overwrite the completeness with real
        // scores after a new scan.
        personalAuthData.isIDCardPortraitFaceUpload = true
        personalAuthData.isIDCardNationalEmblemFaceUpload = true
        personalAuthData.idCardPortraitFaceCompleteness = 0
        personalAuthData.idCardNationalEmblemFaceCompleteness = 0
    }

    /**
     * Fills both records from one merchant response: license fields go to the merchant record and
     * legal-person fields go to the personal record.
     */
    fun generateMerchantAuthData(data: AuthMerchantCheckBean.Response) {
        // This id is later sent as record_id by three of the request builders, so it must be
        // loaded before they run.
        merchantAuthData.authRecordId = data.enterprise_auth_record_id
        merchantAuthData.registrationName = data.name
        merchantAuthData.registrationCode = data.code
        merchantAuthData.merchantType = data.data_type
        merchantAuthData.businessLicenseUpload = true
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

        // Gender and occupation are not in this response, so they keep whatever value the personal
        // record already had.
        personalAuthData.realName = data.legal_person
        personalAuthData.idCardNum = data.legal_id_card
        personalAuthData.phoneNum = data.mobile
        personalAuthData.faceAuthPass = data.live_identity_status == 1
        personalAuthData.address = data.legal_address
        personalAuthData.nationality = data.legal_nationality
        personalAuthData.issuedBy = data.legal_issued_by
        personalAuthData.validDateStart = data.legal_validity_start_time
        personalAuthData.validDateEnd = data.legal_validity_end_time
        personalAuthData.idCardPortraitFaceUrl = data.posit_image_url
        personalAuthData.idCardNationalEmblemFaceUrl = data.back_image_url

        // As in the personal case, both image sides are marked present and their completeness is
        // reset to 0.
        personalAuthData.isIDCardPortraitFaceUpload = true
        personalAuthData.isIDCardNationalEmblemFaceUpload = true
        personalAuthData.idCardPortraitFaceCompleteness = 0
        personalAuthData.idCardNationalEmblemFaceCompleteness = 0
    }

    /**
     * Copies only the text fields read from a license scan. The record id, merchant type, image
     * URL and upload flag keep their earlier values.
     */
    fun generateBusinessLicenseData(data: BusinessLicenseResult) {
        merchantAuthData.registrationName = data.name
        merchantAuthData.registrationCode = data.code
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
        // The scan's date_issue becomes dateIssue, which the license commit sends under the key
        // issue_date.
        merchantAuthData.dateIssue = data.date_issue
    }

    /**
     * Handles the portrait side of the ID card only: the completeness score plus number, gender,
     * name, address and nationality. The image URL is left as it was.
     */
    fun generateIDCardPortraitFaceData(data: IdentityCardResult) {
        personalAuthData.idCardPortraitFaceCompleteness = data.posit.completeness
        personalAuthData.idCardNum = data.posit.idcard_number
        personalAuthData.gender = data.posit.gender
        personalAuthData.realName = data.posit.name
        personalAuthData.address = data.posit.address
        personalAuthData.nationality = data.posit.nationality
    }

    /**
     * Handles the emblem side: the completeness score, validity range and issuing authority. The
     * other side's fields are left alone.
     */
    fun generateIDCardNationEmblemFaceData(data: IdentityCardResult) {
        personalAuthData.idCardNationalEmblemFaceCompleteness = data.back.completeness
        personalAuthData.validDateStart = data.back.valid_date_start
        personalAuthData.validDateEnd = data.back.valid_date_end
        personalAuthData.issuedBy = data.back.issued_by
    }

    // 生成营业执照提交请求参数；recordId 为 null 时也会写入
    fun generateAuthBusinessLicenseCommitRequest(lifeAccountId: String?, recordId: Long?): HashMap<String, String?> {
        // Missing fields are stored as keys mapped to null rather than left out.
        val indicatorMap = HashMap<String, String?>()
        indicatorMap["code"] = merchantAuthData.registrationCode
        indicatorMap["name"] = merchantAuthData.registrationName
        indicatorMap["type"] = merchantAuthData.type
        indicatorMap["addr"] = merchantAuthData.addr
        indicatorMap["pers"] = merchantAuthData.pers
        indicatorMap["scope"] = merchantAuthData.scope
        indicatorMap["time"] = merchantAuthData.time
        indicatorMap["regi"] = merchantAuthData.regi
        indicatorMap["organizer"] = merchantAuthData.organizer
        indicatorMap["date"] = merchantAuthData.date
        indicatorMap["comp"] = merchantAuthData.comp
        indicatorMap["num"] = merchantAuthData.num
        indicatorMap["form"] = merchantAuthData.form
        indicatorMap["funding"] = merchantAuthData.funding
        indicatorMap["issue_date"] = merchantAuthData.dateIssue
        indicatorMap["entterprise_image_url"] = merchantAuthData.businessLicenseUrl
        // A fixed value, always sent as the string "2".
        indicatorMap["data_from"] = 2.toString()
        indicatorMap["data_type"] = merchantAuthData.merchantType.toString()
        // The account id is added only when non-null, so a null leaves the key out entirely.
        lifeAccountId?.let {
            indicatorMap["life_account_id"] = lifeAccountId
        }
        // Only -1 skips the key. Any other id, such as 42, is sent as "42".
        if (recordId != -1L) {
            indicatorMap["enterprise_auth_record_id"] = recordId.toString()
        }
        return indicatorMap
    }

    // 企业完成法人身份证两面上传并成功调用OCR服务
    fun generateAuthEnterpriseLegalIdentityCommitRequest(lifeAccountId: String?): HashMap<String, String?> {
        val result = HashMap<String, String?>()
        // The record id comes from the last generateMerchantAuthData call, since nothing else
        // shown sets it.
        result["record_id"] = merchantAuthData.authRecordId.toString()
        result["posit_image_url"] = personalAuthData.idCardPortraitFaceUrl
        result["back_image_url"] = personalAuthData.idCardNationalEmblemFaceUrl
        // Sends 0 unless an OCR method has run since a server response was loaded.
        result["front_completeness"] = personalAuthData.idCardPortraitFaceCompleteness.toString()
        result["bak_completeness"] = personalAuthData.idCardNationalEmblemFaceCompleteness.toString()
        result["idcard_number"] = personalAuthData.idCardNum
        result["gender"] = personalAuthData.gender
        result["name"] = personalAuthData.realName
        result["address"] = personalAuthData.address
        result["nationality"] = personalAuthData.nationality
        result["valid_date_start"] = personalAuthData.validDateStart
        result["valid_date_end"] = personalAuthData.validDateEnd
        result["issued_by"] = personalAuthData.issuedBy
        // The phone number is only loaded by generateMerchantAuthData; the personal and OCR paths
        // never set it.
        result["mobile"] = personalAuthData.phoneNum
        // As in the license commit, a null account id leaves the key out.
        lifeAccountId?.let {
            result["life_account_id"] = lifeAccountId
        }
        return result
    }

    // 完成个体户开始认证
    fun generateAuthIndividualBusinessCompleteRequest(lifeAccountId: String?): HashMap<String, String?> {
        val result = HashMap<String, String?>()
        // Carries only the record id and, when present, the account id.
        result["record_id"] = merchantAuthData.authRecordId.toString()
        lifeAccountId?.let {
            result["life_account_id"] = lifeAccountId
        }
        return result
    }

    // 个体户完成两面上传并成功调用OCR服务
    fun generateAuthIndividualBusinessIdentityCommitRequest(): HashMap<String, String?> {
        val result = HashMap<String, String?>()
        // Carries the same identity keys as the enterprise legal-person commit, but without mobile
        // or life_account_id.
        result["record_id"] = merchantAuthData.authRecordId.toString()
        result["posit_image_url"] = personalAuthData.idCardPortraitFaceUrl
        result["back_image_url"] = personalAuthData.idCardNationalEmblemFaceUrl
        result["front_completeness"] = personalAuthData.idCardPortraitFaceCompleteness.toString()
        result["bak_completeness"] = personalAuthData.idCardNationalEmblemFaceCompleteness.toString()
        result["idcard_number"] = personalAuthData.idCardNum
        result["gender"] = personalAuthData.gender
        result["name"] = personalAuthData.realName
        result["address"] = personalAuthData.address
        result["nationality"] = personalAuthData.nationality
        result["valid_date_start"] = personalAuthData.validDateStart
        result["valid_date_end"] = personalAuthData.validDateEnd
        result["issued_by"] = personalAuthData.issuedBy
        return result
    }

    // 个人完成两面上传并成功调用OCR服务
    fun generateAuthPersonalCheckRequest(): HashMap<String, String?> {
        // This personal-flow map has no record id. It names the ID number id_card rather than
        // idcard_number and adds occupation.
        val indicatorMap = HashMap<String, String?>()
        indicatorMap["posit_image_url"] = personalAuthData.idCardPortraitFaceUrl
        indicatorMap["back_image_url"] = personalAuthData.idCardNationalEmblemFaceUrl
        indicatorMap["front_completeness"] = personalAuthData.idCardPortraitFaceCompleteness.toString()
        indicatorMap["bak_completeness"] = personalAuthData.idCardNationalEmblemFaceCompleteness.toString()
        indicatorMap["id_card"] = personalAuthData.idCardNum
        indicatorMap["gender"] = personalAuthData.gender
        indicatorMap["name"] = personalAuthData.realName
        // Occupation is set only by generatePersonalAuthData, so after a scan alone it holds
        // whatever the record had before.
        indicatorMap["occupation"] = personalAuthData.occupation
        indicatorMap["address"] = personalAuthData.address
        indicatorMap["nationality"] = personalAuthData.nationality
        indicatorMap["valid_date_start"] = personalAuthData.validDateStart
        indicatorMap["valid_date_end"] = personalAuthData.validDateEnd
        indicatorMap["issued_by"] = personalAuthData.issuedBy
        return indicatorMap
    }
}
