/*
 * Java-friendly access to XPage.instance, as a static field and two static getters.
 */
package app.xpage

/**
 * Where callers reach the one XPage: getInstance(), getXPage() and xPage are the same instance.
 */
object XPageHolder {
    @JvmField
    val xPage: XPage = XPage.instance

    @JvmStatic
    fun getInstance(): XPage = XPage.instance

    @JvmStatic
    fun getXPage(): XPage = XPage.instance
}
