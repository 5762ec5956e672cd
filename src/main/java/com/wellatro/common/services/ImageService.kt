/*
 * Serves a page's image bridge calls: picking from the gallery, taking a photo, previewing
 * pictures and uploading a picked image. dispatch records the current top activity and routes each
 * action by name. The gallery and camera paths compress each image into the compress cache folder.
 * They answer with a random UUID plus the Base64 of the compressed file, and keep the
 * UUID-to-media pair in localSelectedImages. uploadPic later looks that UUID up, finds a readable
 * file and queues the request. startUpload then sends queued requests one at a time, answering
 * each request's own resolver and deleting its files.
 */
package com.wellatro.common.services

import android.app.Activity
import android.app.Dialog
import android.net.Uri
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.bridge.action.BaseRouteHandler
import app.bridge.resolve.ResultCallback
import renvevik.api.RenveVik
import app.upload.ks3.UploadCallback
import app.xpage.navigator.NativeNavigator
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.manager.PictureCacheManager
import com.wellatro.common.YdBaseApplication
import com.wellatro.common.bean.ActionSelectImageParamsBean
import com.wellatro.common.bean.LocalSelectedImageBean
import com.wellatro.common.bean.LocalUploadImageBean
import com.wellatro.common.bean.SelectedImageBean
import com.wellatro.common.bean.UploadImageBean
import com.wellatro.common.utils.GlideEngine
import com.wellatro.evvaza.newscontent.databinding.ViewPagerItemBinding
import com.wellatro.framework.mobile.insight.storage.bean.ImageUploadBean
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue

/**
 *
 *图片相关接口
 */
class ImageService : BaseRouteHandler() {
    /**
     * One Gson instance is shared for parsing the select parameters and for turning result beans
     * into the JSON handed to resolvers.
     */
    private val gson by lazy {
        Gson()
    }
    //已经选择过上传的图片的集合
    private val localSelectedImages: ArrayList<LocalSelectedImageBean> by lazy {
        arrayListOf()
    }
    /**
     * The picker writes compressed copies here; the compressed file of an image is deleted once
     * its upload ends, with success or failure.
     */
    private val picCompressPath by lazy {
        YdBaseApplication.getCacheDirFile().absolutePath + "/compress"
    }
    // 大图存储路径用来上传
    private val picOriginalPath by lazy {
        YdBaseApplication.getCacheDirFile().absolutePath + "/original"
    }
    /**
     * Reassigned at the start of every dispatch, so the picker, camera and preview each open on
     * whichever activity is on top when the call arrives.
     */
    private lateinit var topActivity: Activity

    //等于上传图片的个数
    private var uploadPicCount = 0
    /**
     * uploadPic offers to this queue and startUpload polls it, each time inside a synchronized
     * block together with the uploading flag. A request added while the last upload is finishing
     * is therefore either taken by the running chain or starts a new one.
     */
    private val uploadPicQueue by lazy {
        ConcurrentLinkedQueue<LocalUploadImageBean>()
    }
    // True from the first queued request until the chain finds the queue empty.
    private var uploading = false

    companion object {
        private const val TAG = "ImageService"

        const val SERVICE_NAME = "imageService"

        const val ACTION_SELECT_IMAGE = "selectImage"

        const val ACTION_TAKE_PHOTO = "takePhoto"

        const val ACTION_UPLOAD_IMAGE = "uploadImage"

        const val ACTION_PREVIEW_PIC = "previewPic"

        /**
         * Codes passed to resolver.onResult on failure; CODE_PICK_FAILED covers both empty results
         * and cancellation, for gallery and camera alike.
         */
        const val CODE_PREVIEW_FAILED = 20301

        const val CODE_PICK_FAILED = 20302

        const val CODE_FILE_NOT_EXIST = 20306

        const val CODE_UPLOAD_FAILED = 20307

        //上传图片的最大个数
        const val MAX_SELECT_COUNT = 9
    }

    /**
     * params is cast to JSONObject before routing, so any other type throws here. An action
     * matching none of the four branches does nothing and leaves the resolver unanswered.
     */
    override fun dispatch(
        path: String,
        action: String,
        params: Any,
        options: Any,
        resolver: ResultCallback
    ) {
        topActivity = NativeNavigator.getInstance().topActivity
        val jsonParam = params as JSONObject
        when (action) {
            ACTION_SELECT_IMAGE -> {
                // The whole params object is mapped onto the bean; its maxCount and selectedImages
                // together set how many more pictures the gallery lets the user pick.
                val bean = gson.fromJson(jsonParam.toString(), ActionSelectImageParamsBean::class.java)
                selectPic(resolver,bean)
            }
            ACTION_TAKE_PHOTO-> {
                takePicture(resolver)
            }
            ACTION_UPLOAD_IMAGE-> {
                // The id is the UUID that selectImage or takePhoto returned for the image.
                val uuid = jsonParam.optString("id")
                uploadPic(resolver, uuid)
            }
            ACTION_PREVIEW_PIC-> {
                previewPic(resolver, jsonParam)
            }
        }
    }

    /**
     * Clears the picture library's cache files for the application when the handler is reset.
     */
    override fun onReset() {
        PictureCacheManager.deleteAllCacheDirRefreshFile(YdBaseApplication.currentApplication)
    }

    /**
     * Both folders are created up front because the picker saves into picCompressPath and uploads
     * on Android 10 and later copy into picOriginalPath; mkdirs results are not checked.
     */
    override fun onInitialize() {
        var file = File(picCompressPath)
        if (!file.exists()) {
            file.mkdirs()
        }
        file = File(picOriginalPath)
        if (!file.exists()) {
            file.mkdirs()
        }
    }

    /**
     * 选择图片
     */
    private fun selectPic(resolver: ResultCallback, params: ActionSelectImageParamsBean) {
        // The gallery limit is the room left on the page: with maxCount 9 and 3 images already
        // shown, at most 6 can be picked.
        PictureSelector.create(topActivity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .maxSelectNum(params.maxCount - params.selectedImages.size)
            .isWeChatStyle(true)// 是否开启微信图片选择风格
            .isCompress(true)
            .compressQuality(10)
            .compressSavePath(picCompressPath)// 压缩图片保存地址
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                //result Success
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // A null or empty list counts as a pick failure, so the page gets an error
                    // rather than an empty array.
                    if (result.isNullOrEmpty()) {
                        resolver.onResult(CODE_PICK_FAILED, "select failed", "选择失败")
                        return
                    }
                    // This value only sizes the list; the number of entries returned is the number
                    // actually picked.
                    val selectMaxCount = params.maxCount - params.selectedImages.size
                    val imageBeanList =
                        ArrayList<SelectedImageBean>(selectMaxCount)

                    // Each picture gets a fresh UUID. The page sees only that UUID and the Base64
                    // of the compressed file, while the LocalMedia stays in localSelectedImages so
                    // uploadPic can find the source by UUID.
                    for (localMedia in result) {
                        val uuid = UUID.randomUUID().toString()
                        val filePath = localMedia.compressPath
                        val fileInputStream = FileInputStream(filePath)
                        val bytes = fileInputStream.readBytes()
                        // Base64.DEFAULT wraps the encoded text with line breaks, so the page
                        // receives multi-line strings.
                        val base64Data = Base64.encodeToString(bytes, Base64.DEFAULT)
                        val imageBean = SelectedImageBean(uuid, base64Data)
                        imageBeanList.add(imageBean)
                        fileInputStream.close()
                        localSelectedImages.add(LocalSelectedImageBean(uuid, localMedia))
                    }
                    // Each pick or photo overwrites this count, which the upload log reports.
                    uploadPicCount = imageBeanList.size
                    val json = gson.toJson(imageBeanList)
                    // The payload is a JSON array with one object per picked image, built from the
                    // SelectedImageBean fields.
                    resolver.onPayload(JSONArray(json))
                }

                override fun onCancel() {
                    resolver.onResult(CODE_PICK_FAILED, "select cancel", "选择取消")
                }
            })
    }

    /**
     * 拍照
     */
    private fun takePicture(resolver: ResultCallback){
        PictureSelector.create(topActivity)
            .openCamera(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isCompress(true)
            .compressQuality(10)
            .compressSavePath(picCompressPath)// 压缩图片保存地址
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                //result Success
                override fun onResult(result: MutableList<LocalMedia>?) {
                    // The camera path reads only result[0], treating the camera result as a single
                    // photo.
                    if (result.isNullOrEmpty()) {
                        resolver.onResult(CODE_PICK_FAILED, "take failed", "拍照失败")
                        return
                    }

                        val uuid = UUID.randomUUID().toString()
                        localSelectedImages.add(LocalSelectedImageBean(uuid, result[0]))
                        val filePath = result[0].compressPath
                        val fileInputStream = FileInputStream(filePath)
                        uploadPicCount = 1
                        val bytes = fileInputStream.readBytes()
                        val base64Data = Base64.encodeToString(bytes, Base64.DEFAULT)
                        val imageBean = SelectedImageBean(uuid, base64Data)
                        val imageBeanList = mutableListOf(imageBean)
                        val json = gson.toJson(imageBeanList)
                        resolver.onPayload(JSONArray(json))
                        fileInputStream.close()
                }

                override fun onCancel() {
                    resolver.onResult(CODE_PICK_FAILED, "take cancel", "拍照取消")
                }
            })
    }

    /**
     * 预览图片: the page's pictures (imageList, as openGallery takes them) in a full-screen pager,
     * starting at index.
     */
    private fun previewPic(resolver: ResultCallback, params: JSONObject) {
        // imageList is read as an array of strings; an absent or empty array ends the call with
        // CODE_PREVIEW_FAILED.
        val images = params.optJSONArray("imageList")
        if (images == null || images.length() == 0) {
            resolver.onResult(CODE_PREVIEW_FAILED, "preview failed", "没有可预览的图片")
            return
        }
        val pager = ViewPager(topActivity)
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = images.length()

            // instantiateItem returns the page's root view as its key object, so identity
            // comparison matches each key to its view.
            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                // Inflating with attachToParent true already adds the page to the container, which
                // is why the root is only returned here and destroyItem removes that same view.
                val item = ViewPagerItemBinding.inflate(LayoutInflater.from(container.context), container, true)
                // Each entry is passed to Glide as a string, so anything Glide can load from a
                // string, such as a URL or file path, can be shown.
                Glide.with(item.photoView).load(images.optString(position)).into(item.photoView)
                return item.root
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        // A missing index gives 0, the first image; ViewPager clamps an out-of-range index into 0
        // to count-1, so index 7 with 3 images opens the last one.
        pager.currentItem = params.optInt("index")
        // The pager fills a full-screen black dialog shown over the top activity; the resolver is
        // called in this method only on the failure path above.
        Dialog(topActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply { setContentView(pager) }.show()
    }

    /**
     * 上传图片
     */
    private fun uploadPic(resolver: ResultCallback, id: String){
        // The scan runs through the whole list, so if the same uuid were present twice the last
        // matching entry would be used.
        var localSelectedImageBean: LocalSelectedImageBean? = null
        for (it in localSelectedImages) {
            if (id == it.uuid) {
                localSelectedImageBean = it
            }
        }
        if (localSelectedImageBean == null) {
            resolver.onResult(CODE_FILE_NOT_EXIST, "file not exist", "文件不存在")
            return
        }
        val file: File
        // Android10 及之后的操作
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            copyFile(
                localSelectedImageBean!!.data.path,
                picOriginalPath + localSelectedImageBean.data.fileName
            )
            file = File(picOriginalPath + localSelectedImageBean.data.fileName)
        }
        //android10 之前的操作
        else {
            // Before Android 10 the picker's realPath is uploaded in place, without a copy.
            file = File(localSelectedImageBean!!.data.realPath)
        }
        // A missing file is answered here, before queueing, so nothing unreadable enters the
        // upload chain.
        if (!file.exists()) {
            resolver.onResult(CODE_FILE_NOT_EXIST, "file not exist", "文件不存在")
            return
        }
        // The first request starts the chain, which then takes each later one in turn, so a page
        // that uploads fewer images than were picked still gets every answer.
        val start = synchronized(uploadPicQueue) {
            uploadPicQueue.offer(LocalUploadImageBean(localSelectedImageBean, file, resolver))
            // also returns the old flag before setting it to true, so start is true only for the
            // request that finds no chain running. Example: A arrives while idle, gets start true,
            // and startUpload polls A. B arrives while A uploads and is queued with start false.
            // When A ends the chain polls B, then finds the queue empty and clears the flag.
            !uploading.also { uploading = true }
        }
        if (start) {
            timber.log.Timber.tag(TAG).d("receive upload request of $uploadPicCount picked, start upload!")
            startUpload()
        }
    }

    private fun startUpload() {
        // Setting uploading from the poll result under the same lock means an empty poll clears
        // the flag before any new request can test it.
        val localUploadImageBean = synchronized(uploadPicQueue) { uploadPicQueue.poll().also { uploading = it != null } }
        if (localUploadImageBean != null) {
            timber.log.Timber.tag(TAG).d("${localUploadImageBean.info.uuid} uploading")
            // Only one upload is in flight at a time, because the next startUpload call is made
            // from this item's onSuccess or onFailure. Each file is sent with the COMMODITY
            // scenario and its UUID as the last argument.
            RenveVik.uploadFile(
                localUploadImageBean.file,
                ScenarioType.COMMODITY.scenario,
                object : UploadCallback {
                    override fun onStart(hash: String?) {}

                    override fun onProgress(progress: Double?, hash: String?) {}

                    override fun onCancel(hash: String?) {}

                    override fun onSuccess(
                        code: String?,
                        uri: String?,
                        info: ImageUploadBean?,
                        hash: String?,
                    ) {
                        timber.log.Timber.tag(TAG).d("${localUploadImageBean.info.uuid} upload success")
                        // A success callback without an image_id is still answered to the page as
                        // an upload failure.
                        val uploadImageBean = info?.image_id?.let {
                            UploadImageBean(localUploadImageBean.info.uuid,
                                it
                            )
                        }
                        if (uploadImageBean != null) {
                            localUploadImageBean.resolver.onPayload(
                                JSONObject(gson.toJson(uploadImageBean))
                            )
                        } else {
                            localUploadImageBean.resolver.onResult(
                                CODE_UPLOAD_FAILED,
                                "upload failed",
                                "上传失败"
                            )
                        }
                        // 收到成功回调删除上传的图片和压缩图
                        deleteFiles(
                            picOriginalPath + localUploadImageBean.info.data.fileName,
                            localUploadImageBean.info.data.compressPath
                        )
                        // Calling startUpload after answering and deleting moves the chain to the
                        // next queued request, or ends it and clears uploading when none is left.
                        startUpload()
                    }

                    override fun onFailure(
                        code: Int,
                        extraCode: String?,
                        errorMessage: String?,
                    ) {
                        timber.log.Timber.tag(TAG).d("${localUploadImageBean.info.uuid} upload failure")
                        // Failures answer with the same code and messages as a success that lacks
                        // an image_id, so the page cannot tell the two apart.
                        localUploadImageBean.resolver.onResult(
                            CODE_UPLOAD_FAILED,
                            "upload failed",
                            "上传失败"
                        )
                        deleteFiles(
                            picOriginalPath + localUploadImageBean.info.data.fileName,
                            localUploadImageBean.info.data.compressPath
                        )
                        startUpload()
                    }

                    override fun onFinish(hash: String?) {

                    }
                }, localUploadImageBean.info.uuid
            )
        }
    }

    /**
     * 删除上传的文件和压缩的文件
     */
    private fun deleteFiles(filePath: String, compressionFilePath: String) {
        // Either file may already be absent, since before Android 10 no copy is made; delete
        // results are ignored.
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        val cfile = File(compressionFilePath)
        if (cfile.exists()) {
            cfile.delete()
        }
    }

    /**
     * 拿到源图的文件流，并将源图复制一份到原图地址
     */
    private fun copyFile(realPath: String, picOriginalPath: String) {
        // The parameter named picOriginalPath here is the full target file path and shadows the
        // field of the same name; FileOutputStream creates the target or truncates an existing
        // one.
        val inputStream: InputStream? =
            YdBaseApplication.currentApplication.contentResolver.openInputStream(
                Uri.parse(realPath)
            )
        val fileOutputStream = FileOutputStream(picOriginalPath)
        inputStream?.copyTo(fileOutputStream)
        inputStream?.close()
        fileOutputStream.close()
    }

    /**
     * The scenario string is passed to RenveVik.uploadFile with each upload.
     */
    enum class ScenarioType(val scenario: String) {
        //商品
        COMMODITY("shq_goods");
    }

}
