/*
 * Reports the result of loading an account: a possibly null account, or an error message.
 */
package app.callback

import com.wellatro.evvaza.newscontent.personnel.bean.AccountListDto

interface AccountCallback {

    fun onAccountLoaded(account: AccountListDto?)

    fun onAccountError(message: String?)
}
