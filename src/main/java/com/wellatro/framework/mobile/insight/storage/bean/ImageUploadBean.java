/*
 * Serializable description of one direct image upload: target bucket, object key and upload URL,
 * credential, size limits and allowed formats, plus the returned image id and callback address.
 */
package com.wellatro.framework.mobile.insight.storage.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 上传图片的信息
 */
public class ImageUploadBean implements Serializable {

    public String bucket ; // 存储桶的名
    public String callback_url ; // 文件上传成功回调的地址
    public String image_id ;  // 上传图片后的返回的id
    /**
     * A long field, so an unset limit reads 0.
     */
    public long max_image_size ; // 直传图片最大限制
    public long min_image_size ; // 直传图片最小限制
    public String object_key ; // 上传的文件名
    public String type ;  // 类型 预留的 先传 kingsoft2
    public String url ; // 图片上传地址
    public String access_key ;  // 是ks3Client 客户端的凭证
    /**
     * Null when not set; toString then prints null.
     */
    public ArrayList<String> format_list; // 上传的图片类型

    @Override
    public String toString() {
        // Sizes are printed wrapped in quotes, and access_key is printed in full.
        return "ImageUploadBean{" +
                "bucket='" + bucket + '\'' +
                ", callback_url='" + callback_url + '\'' +
                ", image_id='" + image_id + '\'' +
                ", max_image_size='" + max_image_size + '\'' +
                ", min_image_size='" + min_image_size + '\'' +
                ", object_key='" + object_key + '\'' +
                ", type='" + type + '\'' +
                ", url='" + url + '\'' +
                ", access_key='" + access_key + '\'' +
                ", format_list=" + format_list +
                '}';
    }

}
