/*
 * Presents a bottom sheet of five share targets and either hands a web-page card to the Umeng
 * share SDK or copies the page link to the clipboard. The constructor inflates the layout, fills
 * the horizontal list and wires the click handling, so the dialog is ready before it is shown.
 * setData must be called before the user taps a target, because both the share path and the copy
 * path read the lateinit content fields. Taps at positions 0 to 3 go through oneKeyShare and
 * position 4 goes through copyLink, and both dismiss the dialog. onCreate then stretches the
 * window to full width and anchors it to the bottom of the screen.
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
import android.view.WindowManager
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.callback.ItemClickListener
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.wellatro.common.YdBaseApplication
import com.wellatro.common.utils.CheckApkExistUtil
import com.wellatro.nightmode.widget.YdRecyclerView
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.ShareAdapter
import com.wellatro.evvaza.newscontent.bean.SharePlatformBean

/**
 * Bottom dialog that shares a web page to WeChat, Moments, Weibo, QQ or copies its link.
 */
class ShareDialog(
  private val activity: Activity,
  themeResId: Int
) : Dialog(
    activity,
    themeResId
) {
  private val imageBaseUrl: String = "http://i1.image-host.example/image.php?url="
  private val imageParams: String = "&type=thumbnail_200x200"
  /**
   * The order of entries in this list defines the item positions that setClickListener and
   * oneKeyShare switch on.
   */
  private val dataList: ArrayList<SharePlatformBean> by lazy {
    ArrayList<SharePlatformBean>()
  }
  /**
   * Filled only by setData, so reading these before that call throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var contentLink: String
  private lateinit var title: String
  /**
   * When this is null, the share card uses the bundled ydlogo image as its thumbnail instead of a
   * remote one.
   */
  private var imageUrl: String? = null
  private lateinit var description: String
  private lateinit var rvSharePlatform: YdRecyclerView
  private lateinit var tvCancel: YdTextView

  private lateinit var shareAdapter: ShareAdapter

  private lateinit var wechat: SharePlatformBean
  private lateinit var wechatMoments: SharePlatformBean
  private lateinit var sinaWeibo: SharePlatformBean
  private lateinit var qq: SharePlatformBean
  private lateinit var copyLink: SharePlatformBean

  init {
    setDialog()
  }

  /**
   * If the clipboard service comes back null, nothing is copied, but the success toast still shows
   * and the dialog still dismisses.
   */
  private fun copyLink(text: String) {
    val clipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    clipboardManager?.setPrimaryClip(ClipData.newPlainText(null, text))
    Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show()
    dismiss()
  }

  private fun initPlatform() {
    wechat = SharePlatformBean(R.mipmap.icon_share_wx, "微信好友", 0)
    wechatMoments = SharePlatformBean(R.mipmap.icon_share_pyq, "微信朋友圈", 0)
    sinaWeibo = SharePlatformBean(R.mipmap.icon_share_wb, "微博", 0)
    qq = SharePlatformBean(R.mipmap.icon_share_qq, "手机QQ", 0)
    copyLink = SharePlatformBean(R.mipmap.icon_share_link, "复制链接", -2)


    // The additions produce indexes 0 WeChat friend, 1 Moments, 2 Weibo, 3 QQ and 4 copy link,
    // matching the when branches below.
    dataList.apply {
      add(wechat)
      add(wechatMoments)
      add(sinaWeibo)
      add(qq)
      add(copyLink)
    }

    val linearLayoutManager = LinearLayoutManager(activity)
    linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL

    rvSharePlatform.layoutManager = linearLayoutManager
    // The adapter is attached here before setData fills it with the platform list.
    rvSharePlatform.adapter = shareAdapter

    shareAdapter.setData(dataList)
  }

  /**
   * For positions 0 to 3, each branch checks that the target package is installed and shows a
   * toast naming the missing app otherwise. Any other position sets no platform.
   */
  private fun oneKeyShare(position: Int) {
    val umShareAction = ShareAction(activity)
    when (position) {
      0 -> if (CheckApkExistUtil.checkApkExist(
              YdBaseApplication.getCurrentApplication(),
              "com.tencent.mm"
          )
      ) {
        umShareAction.setPlatform(SHARE_MEDIA.WEIXIN)
      } else {
        Toast.makeText(
            YdBaseApplication.getCurrentApplication(),
            "分享失败，未安装【微信】",
            Toast.LENGTH_SHORT
        ).show()
      }
      1 -> if (CheckApkExistUtil.checkApkExist(
              YdBaseApplication.getCurrentApplication(),
              "com.tencent.mm"
          )
      ) {
        umShareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
      } else {
        Toast.makeText(
            YdBaseApplication.getCurrentApplication(),
            "分享失败，未安装【微信】",
            Toast.LENGTH_SHORT
        ).show()
      }
      2 -> if (CheckApkExistUtil.checkApkExist(
              YdBaseApplication.getCurrentApplication(),
              "com.sina.weibo"
          )
      ) {
        umShareAction.setPlatform(SHARE_MEDIA.SINA)
      } else {
        Toast.makeText(
            YdBaseApplication.getCurrentApplication(),
            "分享失败，未安装【微博】",
            Toast.LENGTH_SHORT
        ).show()
      }
      3 -> if (CheckApkExistUtil.checkApkExist(
              YdBaseApplication.getCurrentApplication(),
              "com.tencent.mobileqq"
          )
      ) {
        umShareAction.setPlatform(SHARE_MEDIA.QQ)
      } else {
        Toast.makeText(
            YdBaseApplication.getCurrentApplication(),
            "分享失败，未安装【QQ】",
            Toast.LENGTH_SHORT
        ).show()
      }
      else -> {

      }
    }
    // Builds the web card from the link, title, description and image that setData stored.
    val umWeb = UMWeb(contentLink)
    umWeb.title = title
    if (imageUrl != null) {
      // The stored URL is wrapped between the two constants and written back into the field. For
      // example, "a.jpg" becomes imageBaseUrl + "a.jpg" + "&type=thumbnail_200x200".
      imageUrl = imageBaseUrl + imageUrl + imageParams
      umWeb.setThumb(UMImage(activity, imageUrl))
    } else {
      umWeb.setThumb(UMImage(activity, R.mipmap.ydlogo))
    }
    umWeb.description = description
    // On cancel and on success the callback shows a toast. On error it only logs the throwable
    // message under the tag share-debug, and onStart does nothing.
    umShareAction.setCallback(object : UMShareListener {
      override fun onCancel(media: SHARE_MEDIA?) {
        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT)
            .show()
      }

      override fun onError(
        media: SHARE_MEDIA?,
        throwable: Throwable?
      ) {
        Log.e("share-debug", "失败" + throwable?.message)
      }

      override fun onResult(media: SHARE_MEDIA?) {
        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT)
            .show()
      }

      override fun onStart(media: SHARE_MEDIA?) {

      }
    })
        .withMedia(umWeb)
        .share()
    // Dismisses as soon as share() returns, without waiting for the SDK callback to fire.
    dismiss()
  }

  private fun setClickListener() {
    tvCancel.setOnClickListener {
      dismiss()
    }

    shareAdapter.setItemClickListener(object : ItemClickListener<SharePlatformBean> {
      override fun onItemClick(
        view: View?,
        position: Int,
        data: SharePlatformBean?
      ) {
        // Dispatches on position rather than on the clicked bean, so this mapping must stay in
        // step with the insertion order in initPlatform.
        when (position) {
          in 0..3 -> {
            oneKeyShare(position)
          }
          4 -> {
            copyLink(contentLink)
          }
          else -> {

          }
        }
      }
    })
  }

  /**
   * The order here matters. setContentView must come before findViewById, the adapter must exist
   * before initPlatform attaches it, and setClickListener needs both the adapter and tvCancel.
   */
  private fun setDialog() {
    setCanceledOnTouchOutside(true)
    setContentView(R.layout.share_dialog)
    setOwnerActivity(activity)
    window?.setWindowAnimations(R.style.PopupWindow_anim_style)

    rvSharePlatform = findViewById<View>(R.id.rv_sharePlatform) as YdRecyclerView
    tvCancel = findViewById<View>(R.id.tv_cancel) as YdTextView

    shareAdapter = ShareAdapter()
    initPlatform()
    setClickListener()
  }

  /**
   * Stores the content that a later tap shares or copies, and must run before any item click.
   */
  fun setData(
    contentLink: String,
    title: String,
    description: String,
    imageUrl: String?
  ) {
    this.contentLink = contentLink
    this.title = title
    this.imageUrl = imageUrl
    this.description = description
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Runs after the constructor has set the content view. The window takes the full screen width
    // and a height that wraps its content.
    val dialogWindow = this.window
    val lp = dialogWindow?.attributes
    lp?.width = WindowManager.LayoutParams.MATCH_PARENT
    lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
    window?.attributes = lp
    // Sets the gravity of the window's attributes object to BOTTOM so the sheet sits on the lower
    // edge.
    window?.attributes?.gravity = Gravity.BOTTOM
  }
}
