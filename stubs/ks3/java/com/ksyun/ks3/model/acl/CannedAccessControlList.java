// Stand-in for the Kingsoft KS3 Android SDK (com.ksyun.ks3): the canned ACL the app sets on an
// upload, sent as the x-kss-acl header.
package com.ksyun.ks3.model.acl;

public enum CannedAccessControlList {
    Private("private");

    private final String header;

    CannedAccessControlList(String header) {
        this.header = header;
    }

    @Override
    public String toString() {
        return header;
    }
}
