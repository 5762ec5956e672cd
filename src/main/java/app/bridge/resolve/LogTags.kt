/*
 * Holds the tag string that Router passes with each of its log messages.
 */
package app.bridge.resolve

object LogTags {
    const val MANAGER_TAG = "manager"
}
