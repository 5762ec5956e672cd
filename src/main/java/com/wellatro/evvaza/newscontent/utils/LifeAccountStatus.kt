/*
 * Maps a LifeAccountItemBean.Response to a tag for the auth management page and to display
 * strings. tag and typeText read id_type, auditText reads audit_status, and text prefers the audit
 * state over the type.
 */
package com.wellatro.evvaza.newscontent.utils

import android.content.Context
import com.wellatro.evvaza.newscontent.R
import com.wellatro.evvaza.newscontent.http.httpbean.LifeAccountItemBean

/**
 * A life account's authentication state, read from its id_type (0 personal, 1 individual
 * business, 2 enterprise, none: not authenticated yet) and audit_status (10 under audit, 30
 * rejected, as LifeAccountEnterpriseAuthInfoView reads them).
 */
object LifeAccountStatus {
    /** The life_account_tag_key MerchantAuthManagementActivity reads: not authenticated. */
    const val TAG_UNAUTHENTICATED = 4
    /** The life_account_tag_key MerchantAuthManagementActivity reads: enterprise auth rejected. */
    const val TAG_REJECTED = 6
    /** Any other tag: MerchantAuthManagementActivity shows the qualification. */
    const val TAG_AUTHENTICATED = 0

    fun tag(account: LifeAccountItemBean.Response?): Int = when {
        // A null account also lands here, and past this branch account is smart-cast to non-null.
        // id_type is checked first, so an account without it counts as unauthenticated whatever
        // its audit_status.
        account?.id_type == null -> TAG_UNAUTHENTICATED
        // Rejection wins over the type: id_type 2 with audit_status 30 gives 6, while under audit
        // (10) still gives 0.
        account.audit_status == 30 -> TAG_REJECTED
        else -> TAG_AUTHENTICATED
    }

    /** The auth type of the account, "not authenticated" when it has none. */
    fun typeText(context: Context, account: LifeAccountItemBean.Response?): String = context.getString(
        when (account?.id_type) {
            0 -> R.string.personal_auth
            1 -> R.string.individual_business
            2 -> R.string.enterprise_auth
            else -> R.string.life_account_unauthenticated
        }
    )

    /** The audit state when there is one to tell: under audit or rejected. */
    fun auditText(context: Context, account: LifeAccountItemBean.Response?): String? = when (account?.audit_status) {
        // Any other status, or a null account, gives null, so text falls back to the type. Example
        // for text: id_type 1 with audit_status 10 shows the under-audit string, not individual
        // business.
        10 -> context.getString(R.string.under_audit)
        30 -> context.getString(R.string.audit_reject)
        else -> null
    }

    /** The audit state if there is one, else the auth type. */
    fun text(context: Context, account: LifeAccountItemBean.Response?): String =
        auditText(context, account) ?: typeText(context, account)
}
