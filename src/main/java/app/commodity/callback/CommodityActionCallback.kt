/*
 * Reports a commodity operation back to its screen: messages, hiding the loader, completion.
 */
package app.commodity.callback

/**
 * 商品操作回调
 */
interface CommodityActionCallback {
    /**
     * 显示提示信息
     */
    fun showToast(message: String?)

    /**
     * 显示对话框
     */
    fun showDialog(message: String?)

    fun hideLoading()

    /**
     * 操作完成(不带参数)
     */
    fun onComplete()
}
