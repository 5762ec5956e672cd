/*
 * Checks the share dialogs and the gallery save under Robolectric. Tapping a platform row builds a
 * share action whose platform, media and result toast are asserted; two bitmaps saved in quick
 * succession must land in separate files. The dialogs are shown over a plain activity, their
 * platform list is laid out by hand and a row clicked, and the main looper is idled so the share
 * and its toast complete. ShareAction.lastShare exposes the last share built and is reset before
 * each test.
 */
package com.wellatro.evvaza.newscontent.ui.dialog

import android.app.Activity
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.device.FileUtils2
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.wellatro.common.YdBaseApplication
import com.wellatro.evvaza.newscontent.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShareDialogsTest {
    /**
     * Built per test, since JUnit creates a new instance of the class for each test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun wechatIsInstalled() {
        val app = RuntimeEnvironment.getApplication()
        // Set to this test's application, as Robolectric creates a new one for every test.
        YdBaseApplication.currentApplication = app
        // Only com.tencent.mm is installed; no QQ package is added, and the image test relies on
        // that.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        // Reset so a share from an earlier test cannot satisfy the assertions.
        ShareAction.lastShare = null
    }

    private fun tap(dialog: android.app.Dialog, position: Int) {
        // Shown first so its content view exists before the list is looked up.
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()
        val platforms = dialog.requireViewById<RecyclerView>(R.id.rv_sharePlatform)
        // Robolectric draws no frames: lay the list out by hand so its rows exist.
        platforms.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        platforms.layout(0, 0, 1080, 300)
        // position indexes the platform rows: the link test taps row 1, the image test row 2.
        platforms.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPlatformTapSharesTheLinkThere() {
        val dialog = ShareDialog(activity, R.style.base_dialog)
        dialog.setData("https://merchant.example/doc/1", "标题", "描述", "https://img.example/a.png")
        // Row 1 is the platform asserted next.
        tap(dialog, 1)

        val share = ShareAction.lastShare!!
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.platform)
        val web = share.media as UMWeb
        assertEquals("https://merchant.example/doc/1", web.url)
        assertEquals("标题", web.title)
        assertEquals("描述", web.description)
        // The thumbnail is the image URL wrapped in a fixed thumbnailing address with a 200x200
        // size.
        assertEquals("http://i1.image-host.example/image.php?url=https://img.example/a.png&type=thumbnail_200x200", web.thumb.url)
        // A success toast is shown and the dialog is dismissed.
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun anImageGoesToQqOnlyWhenQqIsInstalled() {
        val dialog = ShareImageDialog(activity, R.style.base_dialog)
        dialog.setData("https://img.example/poster.png")
        // Row 2 is the QQ row.
        tap(dialog, 2)

        // No QQ: no platform is set, the share stand-in answers with an error and nothing is sent.
        val share = ShareAction.lastShare!!
        assertEquals(null, share.platform)
        assertEquals("https://img.example/poster.png", (share.media as UMImage).url)
        assertEquals("分享失败，未安装【QQ】", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun twoPostersSavedToTheGalleryInOneSecondAreBothKept() {
        // Two 8×8 bitmaps of different colours, saved back to back within the same second.
        val saved = listOf(Color.RED, Color.BLUE).map {
            FileUtils2.saveBitmapAsPng(activity, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(it) })
        }
        // The two paths must differ, so the second save neither reuses nor overwrites the first
        // file.
        assertEquals(2, saved.toSet().size)
        assertTrue(saved.all { File(it).exists() })
    }
}
