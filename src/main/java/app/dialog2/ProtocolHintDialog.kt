/*
 * Shows a follow-up consent dialog with a single privacy-policy link embedded in its text and
 * buttons to agree or to decline. The constructor stores the activity and params, then initView
 * binds the views, builds the linked text and wires the buttons. Agreeing takes the same path as
 * ProtocolDialog: it sets the Hawk flag, dismisses, and after 1000 ms navigates to "/MainActivity"
 * and finishes the activity. Declining dismisses and, 200 ms later, finishes the activity without
 * navigating anywhere.
 */
package app.dialog2

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import com.orhanobut.hawk.Hawk
import com.wellatro.nightmode.widget.YdTextView
import com.wellatro.evvaza.newscontent.R
import app.xpage.XPageHolder

class ProtocolHintDialog : Dialog {
    constructor(activity: Activity, themeResId: Int, params: HashMap<String, Any>?) : super(
        activity,
        themeResId
    ) {
        this.activity = activity
        this.params = params
        // initView reads activity, so activity has to be assigned before this call.
        this.initView()
    }

    private val activity: Activity
    private val params: HashMap<String, Any>?
    private var lastClickTime: Long = 0;

    private fun initListeners() {
        this.tvAgree.setOnClickListener {
            // Writes the same "protocolIsAgree" key as ProtocolDialog, so either dialog records
            // agreement the same way.
            Hawk.put("protocolIsAgree", true)
            this@ProtocolHintDialog.dismiss()
            Handler().postDelayed({
                XPageHolder.getXPage().navigate(
                    "/MainActivity",
                    this@ProtocolHintDialog.params
                )
                this@ProtocolHintDialog.activity.finish()
            }, 1000)
        }
        this.tvDisagree.setOnClickListener {
            this@ProtocolHintDialog.dismiss()
            // The activity is finished but no page is opened, which leaves the screen without
            // recording agreement.
            Handler().postDelayed({
                this@ProtocolHintDialog.activity.finish()
            }, 200)
        }
    }

    private fun initView() {
        // Outside taps no longer close the dialog.
        this.setCanceledOnTouchOutside(false)
        this.setContentView(R.layout.protocol_hint_dialog)
        this.setOwnerActivity(this.activity)
        // Each lookup is cast to a non-null YdTextView, so a missing id throws here.
        this.tvContent = this.findViewById<View>(R.id.tv_content) as YdTextView
        this.tvAgree = this.findViewById<View>(R.id.tv_agree) as YdTextView
        this.tvDisagree = this.findViewById<View>(R.id.tv_disagree) as YdTextView
        this.initSpannableText()
        this.initListeners()
    }

    private fun initSpannableText() {
        // A transparent highlight colour hides the background flash on a tapped link.
        this.tvContent.setHighlightColor(0)
        val spannableStringBuilder = SpannableStringBuilder()
        val firstContentText =
            SpannableString(this.activity.getString(R.string.protocol_hint_content_one))
        val privacyPolicyText =
            SpannableString(this.activity.getString(R.string.privacy_policy))
        privacyPolicyText.setSpan(
            ForegroundColorSpan(this.activity.resources.getColor(R.color.lightBlueColor)),
            0,
            privacyPolicyText.length,
            17
        )
        privacyPolicyText.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // Ignore clicks within a second of the previous one
                val currentTime = System.currentTimeMillis()
                // A tap within 1000 ms of the last accepted one returns early and leaves
                // lastClickTime unchanged. For example, accepted taps at 2000 ms and 3100 ms both
                // pass, while a tap at 2500 ms in between is ignored.
                if (currentTime - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = currentTime;
                val intent = HashMap<String, Any>()
                intent.put(
                    "protocol_title",
                    this@ProtocolHintDialog.activity.resources.getString(R.string.privacy_policy_statement)
                )
                intent.put("protocol_url", "http://merchant.example/home/policy")
                XPageHolder.getXPage().navigate("/protocol", intent)
            }

            // Skipping super keeps the ForegroundColorSpan colour and draws no underline.
            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false)
            }
        }, 0, privacyPolicyText.length, 17)
        val secondContentText =
            SpannableString(this.activity.getString(R.string.protocol_hint_content_two))
        secondContentText.setSpan(
            ForegroundColorSpan(this.activity.resources.getColor(R.color.mainBlackColor)),
            0,
            secondContentText.length,
            17
        )
        // This must be set for the ClickableSpan to receive taps.
        this.tvContent.setMovementMethod(LinkMovementMethod.getInstance())
        this.tvContent.setText(
            spannableStringBuilder.append(firstContentText).append(privacyPolicyText).append(
                secondContentText
            )
        )
    }

    /**
     * Width -1 (MATCH_PARENT) and height -2 (WRAP_CONTENT) are applied when the dialog is first
     * created, with the window anchored to the bottom.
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
        this.window?.attributes?.gravity = Gravity.BOTTOM
    }

    private lateinit var tvDisagree: YdTextView
    private lateinit var tvAgree: YdTextView
    private lateinit var tvContent: YdTextView

}
