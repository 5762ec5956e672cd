package app.xpage.callback

/**
 * A registered page node: its path, its kind ("native" or "flutter") and the callback that
 * opens it with the caller's params.
 */
class CallbackRecord(val name: String?, val payload: String?, val callback: ResultCallback? = null)
