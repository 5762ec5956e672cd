package app.core

class AppHolder<T : AppConfig> {
    /**
     * Throws UninitializedPropertyAccessException if setApp was never called.
     */
    lateinit var app: T
        private set

    /**
     * Allows `val (app) = holder`.
     */
    operator fun component1(): T {
        return app
    }

    fun setApp(app: T) {
        this.app = app
    }
}
