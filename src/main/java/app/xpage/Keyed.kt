/*
 * Lets a page report the XPage name its activity is routed by.
 */
package app.xpage

/**
 * A page that names itself: the XPage path its activity is registered under ("" when it has
 * none). The native stack names each activity's route by it.
 */
interface Keyed {
    fun getXPageName(): String
}
