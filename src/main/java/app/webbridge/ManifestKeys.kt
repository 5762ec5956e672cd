/*
 * Field names read from each router object in the resource manifest.
 */
package app.webbridge

object ManifestKeys {
    const val nameKey = "name"
    const val localPathKey = "local_path"
    const val remoteUrlKey = "remote_url"
    const val operationUrlKey = "operation_url"
}
