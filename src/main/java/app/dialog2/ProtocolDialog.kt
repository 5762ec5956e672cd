/*
 * Shows a bottom-anchored consent dialog. Its body text holds two tappable links, and each opens a
 * "/protocol" page through XPageHolder with a title and an address. The constructor stores the
 * activity and params, then initView inflates the layout, binds the views, builds the linked text
 * and attaches the button handlers, in that order because the later steps read the bound views.
 * Agreeing records "protocolIsAgree" in Hawk, dismisses the dialog and, a second later, navigates
 * to "/MainActivity" with the same params and finishes the activity. Declining hands the same
 * activity and params to a ProtocolHintDialog.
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

class ProtocolDialog : Dialog {
    constructor(activity: Activity, themeResId: Int, params: HashMap<String, Any>?) : super(
        activity,
        themeResId
    ) {
        // Both fields must be set before initView runs, because the link handlers and button
        // handlers built there read them.
        this.activity = activity
        this.params = params
        this.initView()
    }

    private val activity: Activity
    /**
     * May be null; it is passed unchanged either to the "/MainActivity" navigation or to the
     * follow-up ProtocolHintDialog.
     */
    private val params: HashMap<String, Any>?
    private var lastClickTime: Long = 0;

    private fun initListeners() {
        this.tvAgree.setOnClickListener {
            Hawk.put("protocolIsAgree", true)
            this@ProtocolDialog.dismiss()
            // The navigation and finish run on the looper of the click's thread, 1000 ms after
            // dismissal. Finishing the host activity afterwards closes the screen that showed the
            // dialog.
            Handler().postDelayed({
                XPageHolder.getXPage().navigate(
                    "/MainActivity",
                    this@ProtocolDialog.params
                )
                this@ProtocolDialog.activity.finish()
            }, 1000)
        }
        this.tvDisagree.setOnClickListener {
            // Dismissing first leaves only the hint dialog on screen.
            this@ProtocolDialog.dismiss()
            ProtocolHintDialog(
                this@ProtocolDialog.activity,
                R.style.normal_dialog,
                this@ProtocolDialog.params
            ).show()
        }
    }

    private fun initView() {
        // Outside taps can no longer close the dialog, so a choice has to come from the agree or
        // decline buttons.
        this.setCanceledOnTouchOutside(false)
        this.setContentView(R.layout.protocol_dialog)
        this.setOwnerActivity(this.activity)
        // findViewById returns null when the id is absent from the inflated layout, and the cast
        // to a non-null YdTextView then throws.
        this.tvPrivacyPolicyTwo = this.findViewById<View?>(R.id.tv_privacyPolicyTwo) as YdTextView
        this.tvAgree = this.findViewById<View?>(R.id.tv_agree) as YdTextView
        this.tvDisagree = this.findViewById<View?>(R.id.tv_disagree) as YdTextView
        this.initSpannableText()
        this.initListeners()
    }

    private fun initSpannableText() {
        // A colour of 0 is fully transparent, so a tapped link shows no highlight background.
        this.tvPrivacyPolicyTwo.setHighlightColor(0)
        val spannableStringBuilder = SpannableStringBuilder()
        val firstPrivacyPolicyText =
            SpannableString(this.activity.getString(R.string.privacy_policy_two_first))
        val statementText =
            SpannableString(this.activity.getString(R.string.privacy_policy_statement))
        statementText.setSpan(
            ForegroundColorSpan(this.activity.resources.getColor(R.color.lightBlueColor)),
            0,
            statementText.length,
            17
        )
        // The click listener and colour span both cover the whole statement text, so any tap on it
        // opens the policy page.
        statementText.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // Ignore clicks within a second of the previous one
                val currentTime = System.currentTimeMillis()
                // lastClickTime is shared by both links. A tap at 5000 ms followed by one at 5600
                // ms on either link is ignored. Because an ignored tap does not update the time, a
                // tap at 6100 ms goes through.
                if (currentTime - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = currentTime;
                val intent = HashMap<String, Any>()
                intent.put(
                    "protocol_title",
                    this@ProtocolDialog.activity.getString(R.string.privacy_policy_statement)
                )
                intent.put("protocol_url", "http://merchant.example/home/policy")
                XPageHolder.getXPage().navigate("/protocol", intent)
            }

            // Without a call to super, the default link styling is not applied, so the
            // ForegroundColorSpan colour stays and no underline is drawn.
            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false)
            }
        }, 0, statementText.length, 17)
        val andText = SpannableString(this.activity.getString(R.string.and))
        andText.setSpan(
            ForegroundColorSpan(this.activity.resources.getColor(R.color.mainBlackColor)),
            0,
            andText.length,
            17
        )
        val userProtocolText =
            SpannableString(this.activity.getString(R.string.user_protocol))
        userProtocolText.setSpan(
            ForegroundColorSpan(this.activity.resources.getColor(R.color.lightBlueColor)),
            0,
            userProtocolText.length,
            17
        )
        userProtocolText.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // Ignore clicks within a second of the previous one
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastClickTime < 1000) {
                    return;
                }
                lastClickTime = currentTime;
                val intent = HashMap<String, Any>()
                intent.put(
                    "protocol_title",
                    this@ProtocolDialog.activity.getString(R.string.user_protocol)
                )
                intent.put("protocol_url", "http://merchant.example/home/agreement")
                XPageHolder.getXPage().navigate("/protocol", intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false)
            }
        }, 0, userProtocolText.length, 17)
        val secondPrivacyPolicyText =
            SpannableString(this.activity.getString(R.string.privacy_policy_two_second))
        secondPrivacyPolicyText.setSpan(
            ForegroundColorSpan(this.activity.resources.getColor(R.color.mainBlackColor)),
            0,
            secondPrivacyPolicyText.length,
            17
        )
        // ClickableSpan taps reach onClick only while LinkMovementMethod is the view's movement
        // method.
        this.tvPrivacyPolicyTwo.setMovementMethod(LinkMovementMethod.getInstance())
        // The text reads: first part, statement link, "and", user-protocol link, second part.
        this.tvPrivacyPolicyTwo.setText(
            spannableStringBuilder.append(firstPrivacyPolicyText)
                .append(statementText).append(andText).append(userProtocolText).append(
                    secondPrivacyPolicyText
                )
        )
    }

    /**
     * Runs when the dialog is first created, after the constructor. A width of -1 is MATCH_PARENT
     * and a height of -2 is WRAP_CONTENT, so the dialog spans the screen width and sits at the
     * bottom.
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

    /**
     * All three views are assigned in initView. Reading them before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tvDisagree: YdTextView
    private lateinit var tvAgree: YdTextView
    private lateinit var tvPrivacyPolicyTwo: YdTextView

}
