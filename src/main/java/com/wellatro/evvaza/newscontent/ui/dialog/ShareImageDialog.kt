/*
 * Shows a bottom sheet of share targets for one image address, then either hands the image to the
 * Umeng share SDK or copies the address to the clipboard. Construction runs setDialog, which
 * inflates the layout, builds the adapter, fills it with four platform entries and wires up the
 * clicks. The caller then passes the address through setData before any target is tapped. A tap is
 * dispatched by list position, so the order in which initPlatform adds entries decides which
 * platform code oneKeyShare receives. Every completed action closes the dialog.
 */
package com.wellatro.evvaza.newscontent.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager

import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.wellatro.common.YdBaseApplication
import com.wellatro.common.utils.CheckApkExistUtil
import com.wellatro.nightmode.widget.YdRecyclerView
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.ShareAdapter
import com.wellatro.evvaza.newscontent.bean.SharePlatformBean

import app.ui.callback.ItemClickListener

/**
 * 图片分享dialog
 */
class ShareImageDialog(private val activity: Activity, themeResId: Int) : Dialog(activity, themeResId) {
    //分享的平台
    private lateinit var rvSharePlatform: YdRecyclerView
    //取消按钮
    private lateinit var tvCancel: YdTextView
    private lateinit var shareAdapter: ShareAdapter

    //分享的图片地址
    private lateinit var imageUrl: String
    //分享平台的bean
    private lateinit var wechat: SharePlatformBean
    private lateinit var wechatMoments: SharePlatformBean
    private lateinit var qq: SharePlatformBean
    private lateinit var copyLink: SharePlatformBean


    //数据
    private val dataList: ArrayList<SharePlatformBean> by lazy { ArrayList<SharePlatformBean>() }
    /**
     * Runs inside the constructor, so the views, adapter and listeners all exist before the caller
     * can call setData or show.
     */
    init {
        setDialog()
    }

    /**
     * 复制链接
     */
    private fun copyLink(url: String) {
        // The cast is nullable, so a missing clipboard service only skips the copy; the toast and
        // dismiss below run either way.
        val cm = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?

        // 将文本内容放到系统剪贴板里。
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText(null, url))
        }
        Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show()
        dismiss()
    }

    /**
     * 添加可分享的平台
     */
    private fun initPlatform() {
        wechat = SharePlatformBean(R.mipmap.icon_share_wx, "微信好友", 0)
        wechatMoments = SharePlatformBean(R.mipmap.icon_share_pyq, "微信朋友圈", 0)
        qq = SharePlatformBean(R.mipmap.icon_share_qq, "手机QQ", 0)
        copyLink = SharePlatformBean(R.mipmap.icon_share_link, "复制链接", -2)
        // Insertion order fixes the positions 0 to 3 that setClickListener maps to actions, so
        // reordering these adds changes which action each icon triggers.
        dataList.add(wechat)
        dataList.add(wechatMoments)
        dataList.add(qq)
        dataList.add(copyLink)
        val manager =  LinearLayoutManager(activity)
        manager.orientation =  LinearLayoutManager.HORIZONTAL
        rvSharePlatform.layoutManager = manager
        rvSharePlatform.adapter = shareAdapter
        shareAdapter.setData(dataList)
    }

    /**
     *
     * @param platformType Int 平台的code
     * @param content String 图片
     */
     private fun oneKeyShare(platformType: Int, content: String) {
        //分享动作，未安装对应应用时只提示，不设置平台
        val shareAction = ShareAction(activity)
        // The platform code is the tapped list position; for example, tapping the second icon
        // gives 1, which selects WEIXIN_CIRCLE once the WeChat package is found installed.
        when (platformType) {
            //微信好友
            0 -> {
                val installed = CheckApkExistUtil.checkApkExist(
                        YdBaseApplication.currentApplication,
                        "com.tencent.mm")
                if (installed) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN)
                } else {
                    Toast.makeText(YdBaseApplication.currentApplication, "分享失败，未安装【微信】",
                            Toast.LENGTH_SHORT).show()
                }
            }
            //微信朋友圈
            1 -> {
                val installed = CheckApkExistUtil.checkApkExist(
                        YdBaseApplication.currentApplication,
                        "com.tencent.mm")
                if (installed) {
                    shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                } else {
                    Toast.makeText(YdBaseApplication.currentApplication, "分享失败，未安装【微信】",
                            Toast.LENGTH_SHORT).show()
                }
            }
            //qq
            2 -> {
                val installed = CheckApkExistUtil.checkApkExist(
                        YdBaseApplication.currentApplication,
                        "com.tencent.mobileqq")
                if (installed) {
                    shareAction.setPlatform(SHARE_MEDIA.QQ)
                } else {
                    Toast.makeText(YdBaseApplication.currentApplication, "分享失败，未安装【QQ】",
                            Toast.LENGTH_SHORT).show()
                }
            }
        }
        // The same address is used for both the shared image and its thumbnail.
        val umImage = UMImage(activity, content)
        umImage.setThumb(UMImage(activity, content))
        //设置监听器
        shareAction.setCallback(object : UMShareListener {
            override fun onStart(platform: SHARE_MEDIA?) {
            }

            override fun onResult(platform: SHARE_MEDIA?) {
                Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show()
            }

            override fun onError(platform: SHARE_MEDIA?, t: Throwable?) {
                Log.e("dev-share", "失败" + t?.message)
            }

            override fun onCancel(platform: SHARE_MEDIA?) {
                Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show()
            }
        }).withMedia(umImage).share()
        // Dismissal happens right after share() is called rather than from any callback, so it
        // does not wait on the share result.
        dismiss()
    }

    /**
     * 设置点击事件
     */
    private fun setClickListener() {
        tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })

        shareAdapter.setItemClickListener(object : ItemClickListener<SharePlatformBean> {
            override fun onItemClick(view: View?, position: Int, item: SharePlatformBean?) {
                // Positions 0 to 2 go straight to oneKeyShare as platform codes and 3 copies the
                // address; the item argument is ignored, and any other position does nothing.
                when (position) {
                    in 0..2 -> {
                        oneKeyShare(position, imageUrl)
                    }
                    3 -> {
                        copyLink(imageUrl)
                    }
                }
            }
        })
    }

    /**
     * 设置图片
     */
    fun setData(imageUrl: String) {
        this.imageUrl = imageUrl
    }


    /**
     * 初始化控件
     */
    private fun setDialog() {
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.share_dialog)
        setOwnerActivity(activity)
        val window = window
        window?.setWindowAnimations(R.style.PopupWindow_anim_style)
        // Views are looked up only after setContentView; the casts throw ClassCastException if the
        // views with these ids are of other types.
        rvSharePlatform = findViewById<View>(R.id.rv_sharePlatform) as YdRecyclerView
        tvCancel = findViewById<View>(R.id.tv_cancel) as YdTextView
        // Created before initPlatform and setClickListener because both use the lateinit adapter.
        shareAdapter = ShareAdapter()
        initPlatform()
        setClickListener()
    }


    /**
     * Resizes the window to full screen width and content height, then requests bottom gravity on
     * the same attributes so the dialog is laid out as a sheet along the lower edge.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val window = this.window
        val lp = window?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.window?.attributes = lp
        val params = this.window?.attributes
        params?.gravity = Gravity.BOTTOM
    }


}
