/*
 * A read-only shape of the personal authentication answer: its fields are private, with getters
 * only and no setters or constructor, so only reflection-based deserialisation can fill them. The
 * snake_case names therefore have to match the answer's keys exactly. Response is Serializable, so
 * it can travel in an Intent or Bundle.
 */
package com.wellatro.evvaza.newscontent.http.httpbean;

import java.io.Serializable;

/** 个人认证信息 (GET /merchant/auth/authentication): the answer's fields the app reads. */
public class AuthAuthenticationBean {
    public static class Response implements Serializable {
        /**
         * Boxed, so a missing status stays null rather than 0. What its codes mean is not defined
         * here.
         */
        private Integer live_identity_status;
        private String full_name;
        private String id_card;
        private String occupation;
        private String gender;
        private String address;
        private String nationality;
        private String issued_by;
        private String validity_start_time;
        private String validity_end_time;
        /**
         * Every getter returns null when the answer lacked that key. The four image urls are read
         * separately.
         */
        private String posit_image_url;
        private String back_image_url;
        private String front_id_card_url;
        private String back_id_card_url;

        public Integer getLive_identity_status() { return live_identity_status; }
        public String getFull_name() { return full_name; }
        public String getId_card() { return id_card; }
        public String getOccupation() { return occupation; }
        public String getGender() { return gender; }
        public String getAddress() { return address; }
        public String getNationality() { return nationality; }
        public String getIssued_by() { return issued_by; }
        public String getValidity_start_time() { return validity_start_time; }
        public String getValidity_end_time() { return validity_end_time; }
        public String getPosit_image_url() { return posit_image_url; }
        public String getBack_image_url() { return back_image_url; }
        public String getFront_id_card_url() { return front_id_card_url; }
        public String getBack_id_card_url() { return back_id_card_url; }
    }
}
