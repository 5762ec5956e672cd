/*
 * A read-only shape of the enterprise check answer, with private fields, getters only, and
 * Serializable so it can be passed between screens. Field names must stay exactly as spelled,
 * enterprice_type and businesss_scope included, because a name-matching JSON mapper ties them to
 * the answer's keys. The answer bundles the company licence data, the legal person's identity and
 * the image urls into one object.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 企业认证信息 (GET /merchant/enterprise/check): the answer's fields the app reads. */
public class AuthMerchantCheckBean {
    public static class Response implements Serializable {
        /**
         * The same boxed Long type as LifeAccountMerchantAuthData's authRecordId, so it can be
         * stored there directly, null included.
         */
        private Long enterprise_auth_record_id;
        /**
         * Boxed, so it is null when absent. What its codes mean is not defined here.
         */
        private Integer data_type;
        /**
         * A boxed status with the same name and type as the one in
         * AuthAuthenticationBean.Response.
         */
        private Integer live_identity_status;
        private String name;
        private String code;
        private String enterprice_type;
        private String enterprice_address;
        private String businesss_scope;
        /**
         * Dates, terms and capital arrive as strings and are kept unparsed.
         */
        private String term_time;
        private String registered_capital;
        private String organizer;
        private String establishment_date;
        private String registration_authority;
        private String num;
        private String form;
        private String funding;
        private String issue_date;
        private String pers;
        /**
         * These two urls are separate from the four ID card image urls at the end.
         */
        private String business_image_url;
        private String entterprise_image_url;
        /**
         * The legal_ group, with mobile, holds the legal person's identity in the same kinds of
         * fields that AuthAuthenticationBean.Response has without the prefix.
         */
        private String legal_person;
        private String legal_id_card;
        private String mobile;
        private String legal_address;
        private String legal_nationality;
        private String legal_issued_by;
        private String legal_validity_start_time;
        private String legal_validity_end_time;
        private String posit_image_url;
        private String back_image_url;
        private String legal_front_id_card_url;
        private String legal_back_id_card_url;

        /**
         * Getters only, so values cannot change after deserialisation, and any of them may be
         * null.
         */
        public Long getEnterprise_auth_record_id() { return enterprise_auth_record_id; }
        public Integer getData_type() { return data_type; }
        public Integer getLive_identity_status() { return live_identity_status; }
        public String getName() { return name; }
        public String getCode() { return code; }
        public String getEnterprice_type() { return enterprice_type; }
        public String getEnterprice_address() { return enterprice_address; }
        public String getBusinesss_scope() { return businesss_scope; }
        public String getTerm_time() { return term_time; }
        public String getRegistered_capital() { return registered_capital; }
        public String getOrganizer() { return organizer; }
        public String getEstablishment_date() { return establishment_date; }
        public String getRegistration_authority() { return registration_authority; }
        public String getNum() { return num; }
        public String getForm() { return form; }
        public String getFunding() { return funding; }
        public String getIssue_date() { return issue_date; }
        public String getPers() { return pers; }
        public String getBusiness_image_url() { return business_image_url; }
        public String getEntterprise_image_url() { return entterprise_image_url; }
        public String getLegal_person() { return legal_person; }
        public String getLegal_id_card() { return legal_id_card; }
        public String getMobile() { return mobile; }
        public String getLegal_address() { return legal_address; }
        public String getLegal_nationality() { return legal_nationality; }
        public String getLegal_issued_by() { return legal_issued_by; }
        public String getLegal_validity_start_time() { return legal_validity_start_time; }
        public String getLegal_validity_end_time() { return legal_validity_end_time; }
        public String getPosit_image_url() { return posit_image_url; }
        public String getBack_image_url() { return back_image_url; }
        public String getLegal_front_id_card_url() { return legal_front_id_card_url; }
        public String getLegal_back_id_card_url() { return legal_back_id_card_url; }
    }
}
