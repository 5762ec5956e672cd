/*
 * Keys and file name used to read the resource manifest config.json.
 */
package app.webbridge

object ResourceConstants {
    const val versionKey = "x_resource_version"
    const val routersKey = "routers"
    const val configFileName = "config.json"
}
