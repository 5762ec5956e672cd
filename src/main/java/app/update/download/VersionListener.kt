/*
 * Callback that receives a version with its name and an extra string.
 */
package app.update.download

interface VersionListener {
    fun onVersion(version: String, name: String, extra: String)
}
