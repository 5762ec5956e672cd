/*
 * Shows a centred dialog that announces an app update, lists its release notes and passes a
 * download request to a caller-supplied callback. The constructor binds the views and sets up the
 * list and handlers. bindUpdateInfo must then be called with the update data before the download
 * button is tapped, since the button hands that data to the callback. A forced update hides the
 * close button, and BackKeyListener consumes back presses.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.wellatro.common.widget.YdMaxRecyclerView
import com.wellatro.nightmode.widget.YdImageView
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.adapter.UpdateVersionDesAdapter
import com.wellatro.evvaza.newscontent.bean.IUpdateDialogCallback
import com.wellatro.yac.pm.appupdate.AppUpdateEchoData
import com.wellatro.yac.pm.appupdate.AppUpdateInfo

class UpdateVersionDialog : Dialog {
    constructor(activity: Activity, themeResId: Int, updateDialogCallback: IUpdateDialogCallback) : super(
        activity,
        themeResId
    ) {
        this.activity = activity
        this.callback = updateDialogCallback
        this.initView()
    }

    /**
     * Created with the dialog and attached to rvDes in initView. bindUpdateInfo fills it with the
     * split notes.
     */
    private val mDesAdapter: UpdateVersionDesAdapter = UpdateVersionDesAdapter()
    private val activity: Activity
    private val callback: IUpdateDialogCallback
    /**
     * Assigned only by bindUpdateInfo. A download tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var updateInfo: AppUpdateInfo<AppUpdateEchoData>

    private fun initListeners() {
        this.ivUpdateClose.setOnClickListener { (this@UpdateVersionDialog.dismiss()) }
        // The button is disabled, greyed and relabelled before the callback runs, so repeated taps
        // cannot start a second download. Nothing in this class re-enables it.
        this.tvDown.setOnClickListener {
            this@UpdateVersionDialog.tvDown.setEnabled(false)
            this@UpdateVersionDialog.tvDown.setBackgroundResource(R.drawable.bg_gray_radio)
            this@UpdateVersionDialog.tvDown.setText("下载中...")
            this@UpdateVersionDialog.callback.downloadCallback(this@UpdateVersionDialog.updateInfo)
        }
        // Installed for every update, forced or not.
        this.setOnKeyListener(UpdateVersionDialog.BackKeyListener);
    }

    private fun initView() {
        this.setCanceledOnTouchOutside(false)
        this.setContentView(R.layout.update_version_dialog)
        this.setOwnerActivity(this.activity)
        this.ivUpdateClose = this.findViewById<View>(R.id.iv_updateClose) as YdImageView
        this.tvNewVersion = this.findViewById<View>(R.id.tv_newVersion) as YdTextView
        this.tvDown = this.findViewById<View>(R.id.tv_down) as YdTextView
        this.rvDes = this.findViewById<View>(R.id.rv_des) as YdMaxRecyclerView
        // The notes list needs a layout manager before the adapter can lay out any rows.
        this.rvDes.setLayoutManager(LinearLayoutManager(this.activity))
        this.rvDes.setAdapter(this.mDesAdapter)
        this.initListeners()
    }

    fun bindUpdateInfo(updateInfo: AppUpdateInfo<AppUpdateEchoData>) {
        this.updateInfo = updateInfo
        val echoData = updateInfo.getEcho_data()
        // A null echoData counts as not forced, so the close button stays visible.
        if (echoData?.getForce_update() == true) {
            this.ivUpdateClose.setVisibility(View.GONE)
        } else {
            this.ivUpdateClose.setVisibility(View.VISIBLE)
        }

        // The version label and notes are taken from the first result entry only.
        val resultInfo = updateInfo.getResult()?.get(0)
        val app_version = resultInfo?.getPackage_version()
        this.tvNewVersion.setText("发现新版本V" + app_version)

        val note = resultInfo?.getNote()
        var splice: ArrayList<String>? = null
        // When notes are null or empty, splice stays null and the adapter keeps whatever data it
        // already had.
        if (TextUtils.isEmpty(note).not()) {
            var note = note;
            // Drop a trailing separator before splitting the notes into lines
            if (note!!.endsWith(";") || note!!.endsWith("；")) {
                note = note.substring(0, note!!.length - 1)
            }

            // The ASCII semicolon takes priority. For example, "Fix bugs;Faster;" becomes "Fix
            // bugs;Faster" and then ["Fix bugs", "Faster"]. Only one trailing separator is
            // dropped, so "a;;" gives ["a", ""].
            if (note.contains(";")) {
                splice = ArrayList<String>(note!!.split(";"))
            } else if (note.contains("；")) {
                splice = ArrayList<String>(note!!.split("；"))
            } else {
                // Notes without either separator become a one-item list.
                splice = ArrayList<String>()
                splice!!.add(note)
            }
        }
        splice?.let {
            this.mDesAdapter.setData(it)
        }
    }

    /**
     * Like the protocol dialogs, it spans the full width with content height, but it is centred
     * instead of bottom-anchored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams =
            if (this.window == null) null else this.window!!.attributes
        if (layoutParams != null) {
            layoutParams.width = -1
        }
        if (layoutParams != null) {
            layoutParams.height = -2
        }
        this.window?.attributes = layoutParams
        this.window?.attributes?.gravity = Gravity.CENTER
    }

    // Swallows the back key so the dialog is not closed by it
    object BackKeyListener : DialogInterface.OnKeyListener {
        /**
         * Only the back key with a repeat count of 0 is consumed. Repeated key events and null
         * events return false and go on to the dialog's default handling.
         */
        override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.getRepeatCount() == 0) {
                return true
            }
            return false
        }
    }

    private lateinit var rvDes: YdMaxRecyclerView
    private lateinit var tvDown: YdTextView
    private lateinit var tvNewVersion: YdTextView
    private lateinit var ivUpdateClose: YdImageView
}
