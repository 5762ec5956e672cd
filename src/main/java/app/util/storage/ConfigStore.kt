/*
 * Locates and reads configuration files stored under baseDir/rootDir. ConfigFile resolves its path
 * through the enclosing store, reads the whole file as text and optionally parses it as JSON,
 * returning null when the file is missing or cannot be read.
 */
package app.util.storage

import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import org.json.JSONObject

class ConfigStore(
    val context: Context,
    val rootDir: String,
    internal: Boolean = false
) {
    /**
     * When internal is true this is the external cache directory, otherwise the external files
     * directory; either way it is used only through string templates, which turn it into its path
     * text.
     */
    private val baseDir = if (internal) context.externalCacheDir else context.getExternalFilesDir(null).toString()

    /**
     * Example: baseDir "/x", rootDir "cfg" and "a.json" give "/x/cfg/a.json".
     */
    private fun resolvePath(s: String) = "$baseDir/$rootDir/$s"

    fun getFilePath(path:String): String {
        return resolvePath(path)
    }

    val rootDirectory: String
        // Ends with a slash, unlike basePath: baseDir "/x" and rootDir "cfg" give "/x/cfg/"
        // versus "/x/cfg".
        get() = resolvePath("")
    val basePath: String
        get() = "$baseDir/$rootDir"

    inner class ConfigFile(val filePath: String) {
        /**
         * Null means either that the file does not exist or that reading failed; lines are joined
         * without newlines.
         */
        fun readText(): String? {
            val result = StringBuilder()
            try {
                val path = resolvePath(filePath)
                if(!File(path).exists())return null;
                val reader = BufferedReader(FileReader(path))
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
            // A JSONException from malformed text is not caught and reaches the caller.
            return readText()?.let { JSONObject(it) }
        }
    }
}
