/*
 * A mutable holder that the steps of a merchant authentication fill in and read back through plain
 * getters and setters. Nothing in it checks values, so every object field stays null until some
 * step sets it. The licence fields from type through dateIssue have the same short names as those
 * in BusinessLicenseOCRBean.Response, where the last one is spelled date_issue. clearData resets
 * all fields at once, so one instance can be reused for a fresh authentication.
 */
package com.wellatro.evvaza.newscontent.bean;

/**
 * What an enterprise or individual-business authentication has gathered so far: its record id,
 * merchant type, the business licence (upload and recognised fields) and whether the user edited them.
 */
public class LifeAccountMerchantAuthData {
    /**
     * Boxed, so null means no record id has been set. It has the same type as
     * AuthMerchantCheckBean's enterprise_auth_record_id, so that value, null included, can be
     * stored here directly.
     */
    private Long authRecordId;
    /**
     * Boxed, so null means no type has been chosen yet. What its codes mean is not defined here.
     */
    private Integer merchantType;
    private String registrationName;
    private String registrationCode;
    /**
     * A flag kept apart from the url, bucket and key below. It is false by default and after
     * clearData.
     */
    private boolean businessLicenseUpload;
    /**
     * The url, the bucket and the object key each have their own setter, and setting one never
     * touches the others.
     */
    private String businessLicenseUrl;
    private String businessLicenseBucket;
    private String businessLicenseObjectKey;
    /**
     * False until a caller records that the user edited the recognised fields.
     */
    private boolean authInfoModify;
    /**
     * These fields are plain strings, dates and amounts included. Nothing here parses or checks
     * them.
     */
    private String type;
    private String addr;
    private String pers;
    private String scope;
    private String time;
    private String regi;
    private String organizer;
    private String date;
    private String comp;
    private String num;
    private String form;
    private String funding;
    private String dateIssue;

    public Long getAuthRecordId() {
        return authRecordId;
    }

    public void setAuthRecordId(Long authRecordId) {
        this.authRecordId = authRecordId;
    }

    public Integer getMerchantType() {
        return merchantType;
    }

    public void setMerchantType(Integer merchantType) {
        this.merchantType = merchantType;
    }

    public String getRegistrationName() {
        return registrationName;
    }

    public void setRegistrationName(String registrationName) {
        this.registrationName = registrationName;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    /**
     * Named get rather than is, so Kotlin reads it as the property businessLicenseUpload.
     * getAuthInfoModify follows the same pattern.
     */
    public boolean getBusinessLicenseUpload() {
        return businessLicenseUpload;
    }

    public void setBusinessLicenseUpload(boolean businessLicenseUpload) {
        this.businessLicenseUpload = businessLicenseUpload;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getBusinessLicenseBucket() {
        return businessLicenseBucket;
    }

    public void setBusinessLicenseBucket(String businessLicenseBucket) {
        this.businessLicenseBucket = businessLicenseBucket;
    }

    public String getBusinessLicenseObjectKey() {
        return businessLicenseObjectKey;
    }

    public void setBusinessLicenseObjectKey(String businessLicenseObjectKey) {
        this.businessLicenseObjectKey = businessLicenseObjectKey;
    }

    public boolean getAuthInfoModify() {
        return authInfoModify;
    }

    public void setAuthInfoModify(boolean authInfoModify) {
        this.authInfoModify = authInfoModify;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getPers() {
        return pers;
    }

    public void setPers(String pers) {
        this.pers = pers;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRegi() {
        return regi;
    }

    public void setRegi(String regi) {
        this.regi = regi;
    }

    public String getOrganizer() {
        return organizer;
    }

    public void setOrganizer(String organizer) {
        this.organizer = organizer;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getComp() {
        return comp;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getFunding() {
        return funding;
    }

    public void setFunding(String funding) {
        this.funding = funding;
    }

    public String getDateIssue() {
        return dateIssue;
    }

    public void setDateIssue(String dateIssue) {
        this.dateIssue = dateIssue;
    }

    /** Back to a new holder's values (every field empty, every flag off). */
    public void clearData() {
        authRecordId = null;
        merchantType = null;
        registrationName = null;
        registrationCode = null;
        businessLicenseUpload = false;
        businessLicenseUrl = null;
        businessLicenseBucket = null;
        businessLicenseObjectKey = null;
        authInfoModify = false;
        type = null;
        addr = null;
        pers = null;
        scope = null;
        time = null;
        regi = null;
        organizer = null;
        date = null;
        comp = null;
        num = null;
        form = null;
        funding = null;
        dateIssue = null;
    }
}
