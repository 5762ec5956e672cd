/*
 * Binds the feedback layout to a FeedbackViewModel and finishes the activity whenever the model's
 * goBackEvent fires.
 */
package com.wellatro.evvaza.newscontent.ui.setting

import androidx.lifecycle.ViewModelLazy
import app.xpage.Keyed
import com.wellatro.common.mvvm.BaseMvvmActivity
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ActivityFeedbackBinding

/**
 * "/setting/feedback": the feedback form, bound to FeedbackViewModel; the page closes when the
 * model says so.
 */
class FeedbackActivity : BaseMvvmActivity<ActivityFeedbackBinding, FeedbackViewModel>(), Keyed {

    override val layoutId: Int = R.layout.activity_feedback

    /**
     * The model is scoped to this activity's viewModelStore, so it survives configuration changes
     * together with the typed text.
     */
    override val vm: FeedbackViewModel by ViewModelLazy(
        FeedbackViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    override fun initView() {
        binding.topBar.setPageTitle(getString(R.string.feedback))
        // Observing with this activity as owner stops delivery once the activity is destroyed.
        vm.goBackEvent.observe(this) { finish() }
    }

    override fun getXPageName(): String = "/setting/feedback"
}
