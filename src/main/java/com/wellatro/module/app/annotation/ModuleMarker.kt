package com.wellatro.module.app.annotation

/**
 * Marks the host Application, the one Android creates, whose lifecycle AppBridge passes on to the
 * module applications.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class ModuleMarker
