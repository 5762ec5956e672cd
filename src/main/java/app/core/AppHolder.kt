package app.core

class AppHolder<T : AppConfig> {
    private var app: T? = null

    /**
     * Allows `val (app) = holder`. It throws NullPointerException if setApp was never called.
     */
    operator fun component1(): T {
        return app!!
    }

    fun setApp(app: T) {
        this.app = app
    }
}
