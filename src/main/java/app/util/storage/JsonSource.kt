/*
 * Declares two reads: the whole text, and a JSON object for a given path.
 */
package app.util.storage

import org.json.JSONObject

interface JsonSource {
    fun readText(): String?
    fun readJson(path: String): JSONObject?
}
