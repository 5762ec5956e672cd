/*
 * Reads text files shipped as app assets beneath rootDir and parses them as JSON objects.
 */
package app.util.storage

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader
import org.json.JSONObject

class AssetLoader(val context: Context, val rootDir: String) {

    private fun resolvePath(s: String) = "$rootDir/$s"

    inner class AssetReader(val path: String) {
        /**
         * Joins lines with no separator, so "a" and "b" on two lines become "ab"; a missing asset
         * or any read error gives null.
         */
        fun readText(): String? {
            val result = StringBuilder()
            try {
                val reader = BufferedReader(
                    InputStreamReader(
                        context.assets.open(resolvePath(path)),
                        "utf-8"
                    )
                )
                var line: String?
                while (true) {
                    line=reader.readLine()
                    if(line==null)break
                    result.append(line)
                }
                reader.close()
                return result.toString()
            } catch (e: Exception) {
            }
            return null
        }

        fun readJson(): JSONObject? {
            // Null text stays null, but malformed text makes the JSONObject constructor throw
            // JSONException, which is not caught here.
            return readText()?.let { JSONObject(it) }
        }
    }
}
