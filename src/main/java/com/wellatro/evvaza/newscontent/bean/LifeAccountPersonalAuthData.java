/*
 * A mutable holder that the personal authentication steps fill in and read back through plain
 * getters and setters. Nothing here validates, so every string stays null until some step sets it.
 * The identity fields hold the same kinds of values as GetIDCardOCRBean: Posit carries the name,
 * number, gender, nationality and address, and Back carries the validity dates and issuing office.
 * Each card side also has an upload flag, a url and a completeness. clearData resets everything,
 * so one instance can serve a new attempt.
 */
package com.wellatro.evvaza.newscontent.bean;

/**
 * What a personal (or legal-person) authentication has gathered so far: the identity read from
 * both ID-card sides and their uploads, the occupation, the privacy tick and the face check.
 */
public class LifeAccountPersonalAuthData {
    /**
     * Primitive flags default to false, so an unset tick reads the same as one that was never
     * given.
     */
    private boolean agreePrivacyAgreement;
    private String occupation;
    /**
     * False until a caller records a passed face check. clearData sets it back to false.
     */
    private boolean faceAuthPass;
    private String realName;
    private String idCardNum;
    private String phoneNum;
    /**
     * These two flags use is-accessors, so Kotlin reads them as isIDCardPortraitFaceUpload and
     * isIDCardNationalEmblemFaceUpload. The get-accessor flags read as agreePrivacyAgreement and
     * faceAuthPass.
     */
    private boolean IDCardPortraitFaceUpload;
    private boolean IDCardNationalEmblemFaceUpload;
    private String idCardPortraitFaceUrl;
    private String idCardNationalEmblemFaceUrl;
    /**
     * A primitive int, so 0 stands both for "not yet read" and for a reading of 0. Passing a null
     * Integer, such as a Posit or Back completeness, to this int setter throws on unboxing.
     */
    private int idCardPortraitFaceCompleteness;
    private int idCardNationalEmblemFaceCompleteness;
    private String gender;
    private String address;
    private String nationality;
    /**
     * The validity dates are kept as the strings they were given, with no parsing.
     */
    private String validDateStart;
    private String validDateEnd;
    private String issuedBy;

    public boolean getAgreePrivacyAgreement() {
        return agreePrivacyAgreement;
    }

    public void setAgreePrivacyAgreement(boolean agreePrivacyAgreement) {
        this.agreePrivacyAgreement = agreePrivacyAgreement;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public boolean getFaceAuthPass() {
        return faceAuthPass;
    }

    public void setFaceAuthPass(boolean faceAuthPass) {
        this.faceAuthPass = faceAuthPass;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public boolean isIDCardPortraitFaceUpload() {
        return IDCardPortraitFaceUpload;
    }

    public void setIDCardPortraitFaceUpload(boolean IDCardPortraitFaceUpload) {
        this.IDCardPortraitFaceUpload = IDCardPortraitFaceUpload;
    }

    public boolean isIDCardNationalEmblemFaceUpload() {
        return IDCardNationalEmblemFaceUpload;
    }

    public void setIDCardNationalEmblemFaceUpload(boolean IDCardNationalEmblemFaceUpload) {
        this.IDCardNationalEmblemFaceUpload = IDCardNationalEmblemFaceUpload;
    }

    public String getIdCardPortraitFaceUrl() {
        return idCardPortraitFaceUrl;
    }

    public void setIdCardPortraitFaceUrl(String idCardPortraitFaceUrl) {
        this.idCardPortraitFaceUrl = idCardPortraitFaceUrl;
    }

    public String getIdCardNationalEmblemFaceUrl() {
        return idCardNationalEmblemFaceUrl;
    }

    public void setIdCardNationalEmblemFaceUrl(String idCardNationalEmblemFaceUrl) {
        this.idCardNationalEmblemFaceUrl = idCardNationalEmblemFaceUrl;
    }

    public int getIdCardPortraitFaceCompleteness() {
        return idCardPortraitFaceCompleteness;
    }

    public void setIdCardPortraitFaceCompleteness(int idCardPortraitFaceCompleteness) {
        this.idCardPortraitFaceCompleteness = idCardPortraitFaceCompleteness;
    }

    public int getIdCardNationalEmblemFaceCompleteness() {
        return idCardNationalEmblemFaceCompleteness;
    }

    public void setIdCardNationalEmblemFaceCompleteness(int idCardNationalEmblemFaceCompleteness) {
        this.idCardNationalEmblemFaceCompleteness = idCardNationalEmblemFaceCompleteness;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getValidDateStart() {
        return validDateStart;
    }

    public void setValidDateStart(String validDateStart) {
        this.validDateStart = validDateStart;
    }

    public String getValidDateEnd() {
        return validDateEnd;
    }

    public void setValidDateEnd(String validDateEnd) {
        this.validDateEnd = validDateEnd;
    }

    public String getIssuedBy() {
        return issuedBy;
    }

    public void setIssuedBy(String issuedBy) {
        this.issuedBy = issuedBy;
    }

    /** Back to a new holder's values (every field empty, every flag off). */
    public void clearData() {
        agreePrivacyAgreement = false;
        occupation = null;
        faceAuthPass = false;
        realName = null;
        idCardNum = null;
        phoneNum = null;
        IDCardPortraitFaceUpload = false;
        IDCardNationalEmblemFaceUpload = false;
        idCardPortraitFaceUrl = null;
        idCardNationalEmblemFaceUrl = null;
        idCardPortraitFaceCompleteness = 0;
        idCardNationalEmblemFaceCompleteness = 0;
        gender = null;
        address = null;
        nationality = null;
        validDateStart = null;
        validDateEnd = null;
        issuedBy = null;
    }
}
