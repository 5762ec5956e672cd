/*
 * Holds a result code, name, version and extra value. Every setter returns the builder cast to
 * TChild so that calls chain, which means subclasses must pass themselves as TChild. Code 2 marks
 * intercepted, 1 marks not found and 0 marks a result with extra data. Missing text falls back to
 * fixed default messages.
 */
package app.update.request

open class RequestBuilder<TChild : RequestBuilder<TChild>>(block: ((RequestBuilder<TChild>) -> Unit)? = null) {

    var code = 0
    var name: String? = ""
    var version: String? = ""

    var extra: Any? = null

    private fun assign(code: Int, name: String? = null, version: String? = null): TChild {
        this.code = code
        this.version = version
        this.name = name

        @Suppress("UNCHECKED_CAST")
        return this as TChild
    }

    fun setAll(code: Int, name: String?, version: String?): TChild {
        this.code = code
        this.name = name
        this.version = version

        @Suppress("UNCHECKED_CAST")
        return this as TChild
    }

    fun intercepted(name: String? = null, version: String? = null): TChild =
        assign(2, name ?: "无访问权限", version ?: "无访问权限")

    /**
     * This version is the current field, so an existing value is kept and only a null one gets the
     * default.
     */
    fun notFound(name: String?): TChild =
        assign(1, name ?: "目标不存在", version ?: "目标不存在")

    fun withExtra(extra: Any?): TChild {
        this.code = 0
        this.extra = extra

        @Suppress("UNCHECKED_CAST")
        return this as TChild
    }

    override fun toString(): String = "$code : $name : $version \n $extra"
}
