/*
 * Models the platform's JSON answer for Gson, which fills the private fields by reflection, so the
 * field names must stay equal to the JSON names. fromJson builds a parameterized type so echo_data
 * is read as echoType rather than as a generic map.
 */
package com.wellatro.yac.pm.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * The update platform's answer to a package check: the packages newer than the one asked about
 * (result, newest first) and the data the platform echoes with them (echo_data, of type T).
 * Field names are the answer's JSON names.
 */
public class UpdateInfo<T> {
    /**
     * Null when the answer has no result key; YDAppUpdateManager.readAnswer treats that like an
     * empty list.
     */
    private List<PackageInfo> result;
    private T echo_data;

    public List<PackageInfo> getResult() {
        return result;
    }

    public T getEcho_data() {
        return echo_data;
    }

    /**
     * Reads an answer; echo_data is read as echoType. Throws on text that is not such JSON.
     */
    public static <T> UpdateInfo<T> fromJson(String json, Class<T> echoType) {
        // For empty text, Gson returns null rather than throwing.
        return new Gson().fromJson(json, TypeToken.getParameterized(UpdateInfo.class, echoType).getType());
    }

    /**
     * One package on offer.
     */
    public static class PackageInfo {
        /**
         * Kept as text; YDAppUpdateManager.compareVersions compares it part by part as numbers.
         */
        private String package_version;
        private String download_url;
        private String md5;
        private String update_time;
        private String note;

        public String getPackage_version() {
            return package_version;
        }

        public String getDownload_url() {
            return download_url;
        }

        public String getMd5() {
            return md5;
        }

        public String getUpdate_time() {
            return update_time;
        }

        /**
         * Release notes, one line per ';' or '；'.
         */
        public String getNote() {
            return note;
        }
    }
}
