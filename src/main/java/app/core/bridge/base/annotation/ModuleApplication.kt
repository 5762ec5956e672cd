package app.core.bridge.base.annotation

/**
 * Marks a module's Application class. The host application does not run it as an Application:
 * com.wellatro.module.app.AppBridge creates it and passes the host's lifecycle calls on to it.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModuleApplication
