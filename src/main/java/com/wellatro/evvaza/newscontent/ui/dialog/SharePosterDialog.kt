/*
 * Shows a bottom-anchored dialog that hosts a caller-supplied poster view with a QR code for a
 * link, plus a four-column grid for saving the poster as a PNG or sharing it as an image to WeChat
 * friends, WeChat Moments or QQ. The constructor runs setDialog, which inflates the layout, finds
 * the views, fills the platform list and wires the clicks. setData must be called before any grid
 * item is tapped, because both actions read the lateinit poster, which would otherwise throw. Each
 * action dismisses the dialog once it has run.
 */
package com.wellatro.evvaza.newscontent.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.wellatro.common.YdBaseApplication
import com.wellatro.common.utils.CheckApkExistUtil
import com.wellatro.common.utils.YdFileUtils
import app.device.FileUtils2
import com.wellatro.nightmode.widget.YdRecyclerView
import com.wellatro.nightmode.widget.YdRelativeLayout
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.ShareAdapter
import com.wellatro.evvaza.newscontent.bean.SharePlatformBean

import app.ui.callback.ItemClickListener

/**
 * <p> 自定义分享图片弹窗 <p>
 */
class SharePosterDialog(private val activity: Activity, themeResId: Int) : Dialog(activity, themeResId) {

    private lateinit var tvCancel: YdTextView
    private lateinit var rvSharePlatform: YdRecyclerView
    private lateinit var poster: View
    private lateinit var rlyPoster: YdRelativeLayout
    private lateinit var rlyRoot: YdRelativeLayout


    private lateinit var shareAdapter: ShareAdapter
    /**
     * Filled once by initPlatform; list order must match the click positions handled in
     * setClickListener (0 saves, 1 to 3 share).
     */
    private val dataList by lazy {
        ArrayList<SharePlatformBean>()
    }
    // 海报中二维码对应的分享链接
    private lateinit var contentLink: String


    private lateinit var saveImage: SharePlatformBean
    private lateinit var wechat: SharePlatformBean
    private lateinit var wechatMoments: SharePlatformBean
    private lateinit var qq: SharePlatformBean

    init {
        setDialog()
    }

    private fun initPlatform() {
        saveImage = SharePlatformBean(R.mipmap.icon_save_card, "保存图片", -1)
        wechat = SharePlatformBean(R.mipmap.icon_share_wx, "微信好友", 0)
        wechatMoments = SharePlatformBean(R.mipmap.icon_share_pyq, "微信朋友圈", 0)
        qq = SharePlatformBean(R.mipmap.icon_share_qq, "手机QQ", 0)

        // Insertion order fixes grid positions: saveImage is 0, wechat 1, wechatMoments 2, qq 3.
        dataList.let {
            it.add(saveImage)
            it.add(wechat)
            it.add(wechatMoments)
            it.add(qq)
        }

        // A span count of 4 matches the four entries, so they fit in one row.
        rvSharePlatform.layoutManager = GridLayoutManager(activity, 4)
        rvSharePlatform.adapter = shareAdapter
        shareAdapter.setData(dataList)
    }

    private fun initPoster(ivQRCode: ImageView) {
        // The QR code is rendered at 200 by 200 pixels; if the helper returns null, the image view
        // keeps whatever it showed before.
        YdFileUtils.createQRCodeBitmap(contentLink, 200, 200)?.let {
            ivQRCode.setImageBitmap(it)
        }

        // The poster is attached to this dialog's layout, so a view that already has a parent, or
        // a second setData call with the same view, makes Android throw when adding it.
        rlyPoster.addView(poster)
    }

    /**
     * 保存图片
     */
    private fun saveImage() {
        // The bitmap is rendered from the poster view as it is currently laid out inside the
        // dialog.
        val bitmap = YdFileUtils.createBitmap(poster)
        FileUtils2.saveBitmapAsPng(activity, bitmap).let {
            // A non-empty result is taken as a saved file, and only then is a toast shown; the
            // dialog is dismissed either way.
            if (!TextUtils.isEmpty(it)) {
                Toast.makeText(activity, "图片保存成功", Toast.LENGTH_SHORT).show()
            }

        }
        dismiss()
    }


    /**
     * 一键分享
     */
    private fun oneKeyShare(position: Int) {
        val shareAction = ShareAction(activity)
        // Each sharing branch checks for the target app by package name before choosing the share
        // platform.
        when (position) {
            1 ->
                // 微信好友
                if (CheckApkExistUtil.checkApkExist(YdBaseApplication.currentApplication, "com.tencent.mm")) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                } else {
                    Toast.makeText(YdBaseApplication.currentApplication, "分享失败，未安装【微信】", Toast.LENGTH_SHORT).show()
                }
            2 ->
                // 微信朋友圈
                if (CheckApkExistUtil.checkApkExist(YdBaseApplication.currentApplication, "com.tencent.mm")) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                } else {
                    Toast.makeText(YdBaseApplication.currentApplication, "分享失败，未安装【微信】", Toast.LENGTH_SHORT).show()
                }
            3 ->
                // QQ
                if (CheckApkExistUtil.checkApkExist(YdBaseApplication.currentApplication, "com.tencent.mobileqq")) {
                    shareAction.setPlatform(SHARE_MEDIA.QQ)
                } else {
                    Toast.makeText(YdBaseApplication.currentApplication, "分享失败，未安装【QQ】", Toast.LENGTH_SHORT).show()
                }
        }

        // If no bitmap can be rendered, nothing is shared, but the dialog is still dismissed
        // below.
        YdFileUtils.createBitmap(poster)?.let {
            val umWeb = UMImage(activity, it)
            // The same bitmap serves as both the shared image and its thumbnail.
            umWeb.setThumb(UMImage(activity, it))
            shareAction
                    .setCallback(object : UMShareListener {
                        override fun onStart(media: SHARE_MEDIA?) {}

                        override fun onResult(media: SHARE_MEDIA?) {
                            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show()
                        }

                        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                            Log.e("poster-share", "失败${throwable?.message}")
                        }

                        override fun onCancel(media: SHARE_MEDIA?) {
                            Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show()
                        }
                    })
                    .withMedia(umWeb)
                    .share()
        }


        // Dismissal happens right after share() is called and does not wait for the callback.
        dismiss()
    }

    /**
     * 点击事件
     */
    private fun setClickListener() {
        tvCancel.setOnClickListener {
            dismiss()
        }

        shareAdapter.setItemClickListener(object : ItemClickListener<SharePlatformBean> {
            override fun onItemClick(view: View?, position: Int, bean: SharePlatformBean?) {
                // Positions outside 0 to 3 are ignored.
                when (position) {
                    // 保存图片
                    0 -> saveImage()
                    // 一键分享
                    in 1..3 -> oneKeyShare(position)
                }
            }
        })

        // Tapping the root layout closes the dialog, along with the cancel button and outside
        // touches.
        rlyRoot.setOnClickListener {
            dismiss()
        }
    }


    private fun setDialog() {
        setCanceledOnTouchOutside(true)
        // setContentView must come before the findViewById calls, or they would find no views.
        setContentView(R.layout.share_image_dialog)
        setOwnerActivity(activity)

        window?.setWindowAnimations(R.style.PopupWindow_anim_style)

        rvSharePlatform = findViewById<View>(R.id.rv_sharePlatform) as YdRecyclerView
        tvCancel = findViewById<View>(R.id.tv_cancel) as YdTextView
        rlyRoot = findViewById<View>(R.id.rly_root) as YdRelativeLayout
        rlyPoster = findViewById<View>(R.id.rly_poster) as YdRelativeLayout

        // The adapter must exist before initPlatform, which attaches it to the list and feeds it
        // dataList.
        shareAdapter = ShareAdapter()

        // initPlatform and setClickListener both need the views and adapter set up above.
        initPlatform()

        setClickListener()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Width fills the screen and height wraps the content, so the sheet sits along the bottom
        // edge.
        val attributes = window?.attributes
        attributes?.width = (ViewGroup.LayoutParams.MATCH_PARENT)
        attributes?.height = (ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.attributes = attributes
        window?.attributes?.gravity = Gravity.BOTTOM
    }


    /**
     * 设置分享链接与海报，并生成二维码
     */
    fun setData(contentLink: String, poster: View, ivQRCode: ImageView) {
        // Both fields are assigned before initPoster, which reads contentLink for the QR code and
        // adds poster to the layout.
        this.contentLink = contentLink
        this.poster = poster
        initPoster(ivQRCode)
    }


}
