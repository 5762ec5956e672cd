/*
 * Draws a three-step progress bar for enterprise qualification, enterprise manager and platform
 * audit, plus the two connector lines between the steps. The setProcess method stores the stage
 * and repaints. Each known stage first calls resetUI, which sets every step to its grey initial
 * look, then colours the finished steps blue, the current step with the ongoing background and
 * white number, and its connector blue. The curProcess field only records the last value passed
 * in; it drives nothing.
 */
package com.wellatro.evvaza.newscontent.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.wellatro.nightmode.widget.YdConstraintLayout
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.databinding.ViewLifeAccountAuthProcessBinding

/**
 * @Description 生活号新开认证进度条
 */
class LifeAccountAuthProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : YdConstraintLayout(context, attrs, defStyle) {

    private val viewBinding: ViewLifeAccountAuthProcessBinding =
        ViewLifeAccountAuthProcessBinding.bind(View.inflate(context, R.layout.view_life_account_auth_process, this))

    /**
     * Stage indices accepted by setProcess, numbered from 0.
     */
    companion object {
        const val PROCESS_STAGE_0 = 0
        const val PROCESS_STAGE_1 = 1
        const val PROCESS_STAGE_2 = 2
    }

    /**
     * Assigning this directly does not repaint; only setProcess updates the views.
     */
    var curProcess = 0

    /**
     * Grey baseline for all steps and both connectors, run at the start of every stage so nothing
     * from an earlier stage stays coloured.
     */
    private fun resetUI() {
        viewBinding.viewProcessEnterpriseQualification.setBackgroundColor(Color.parseColor("#FFF3F4F6"))
        viewBinding.viewProcessEnterpriseManager.setBackgroundColor(Color.parseColor("#FFF3F4F6"))
        viewBinding.tvProcessNumEnterpriseQualification
            .setBackgroundResource(R.drawable.bg_life_account_auth_process_initial)
        viewBinding.tvProcessNumEnterpriseQualification.setTextColor(Color.parseColor("#61000000"))
        viewBinding.tvProcessNameEnterpriseQualification.setTextColor(Color.parseColor("#61000000"))
        viewBinding.tvProcessNumEnterpriseManager
            .setBackgroundResource(R.drawable.bg_life_account_auth_process_initial)
        viewBinding.tvProcessNumEnterpriseManager.setTextColor(Color.parseColor("#61000000"))
        viewBinding.tvProcessNameEnterpriseManager.setTextColor(Color.parseColor("#61000000"))
        viewBinding.tvProcessNumPlatformAudit
            .setBackgroundResource(R.drawable.bg_life_account_auth_process_initial)
        viewBinding.tvProcessNumPlatformAudit.setTextColor(Color.parseColor("#61000000"))
        viewBinding.tvProcessNamePlatformAudit.setTextColor(Color.parseColor("#61000000"))
    }

    fun setProcess(process: Int) {
        curProcess = process
        // A value outside 0 to 2 is still stored in curProcess but matches no branch, so the views
        // keep their previous look.
        when (process) {
            // Stage 0: only the qualification step is marked ongoing; manager and audit stay grey.
            PROCESS_STAGE_0 -> {
                resetUI()
                viewBinding.tvProcessNumEnterpriseQualification
                    .setBackgroundResource(R.drawable.bg_life_account_auth_process_ongoing)
                viewBinding.tvProcessNumEnterpriseQualification.setTextColor(Color.WHITE)
                viewBinding.tvProcessNameEnterpriseQualification.setTextColor(Color.parseColor("#FF1852F1"))
            }
            // Stage 1: for example, after setProcess(1), qualification shows the finished
            // background with blue text, its connector turns blue, and manager becomes the ongoing
            // step.
            PROCESS_STAGE_1 -> {
                resetUI()
                viewBinding.viewProcessEnterpriseQualification.setBackgroundColor(Color.parseColor("#FF1852F1"))
                viewBinding.tvProcessNumEnterpriseQualification
                    .setBackgroundResource(R.drawable.bg_life_account_auth_process_finish)
                viewBinding.tvProcessNumEnterpriseQualification.setTextColor(Color.parseColor("#FF1852F1"))
                viewBinding.tvProcessNameEnterpriseQualification.setTextColor(Color.parseColor("#FF1852F1"))
                viewBinding.tvProcessNumEnterpriseManager
                    .setBackgroundResource(R.drawable.bg_life_account_auth_process_ongoing)
                viewBinding.tvProcessNumEnterpriseManager.setTextColor(Color.WHITE)
                viewBinding.tvProcessNameEnterpriseManager.setTextColor(Color.parseColor("#FF1852F1"))
            }
            PROCESS_STAGE_2 -> {
                resetUI()
                // In stage 2 the manager connector is coloured blue before both earlier steps get
                // the finished look and audit becomes ongoing.
                viewBinding.viewProcessEnterpriseManager.setBackgroundColor(Color.parseColor("#FF1852F1"))
                viewBinding.tvProcessNumEnterpriseQualification
                    .setBackgroundResource(R.drawable.bg_life_account_auth_process_finish)
                viewBinding.tvProcessNumEnterpriseQualification.setTextColor(Color.parseColor("#FF1852F1"))
                viewBinding.tvProcessNameEnterpriseQualification.setTextColor(Color.parseColor("#FF1852F1"))
                viewBinding.tvProcessNumEnterpriseManager
                    .setBackgroundResource(R.drawable.bg_life_account_auth_process_finish)
                viewBinding.tvProcessNumEnterpriseManager.setTextColor(Color.parseColor("#FF1852F1"))
                viewBinding.tvProcessNameEnterpriseManager.setTextColor(Color.parseColor("#FF1852F1"))
                viewBinding.tvProcessNumPlatformAudit
                    .setBackgroundResource(R.drawable.bg_life_account_auth_process_ongoing)
                viewBinding.tvProcessNumPlatformAudit.setTextColor(Color.WHITE)
                viewBinding.tvProcessNamePlatformAudit.setTextColor(Color.parseColor("#FF1852F1"))
            }
        }
    }
}
