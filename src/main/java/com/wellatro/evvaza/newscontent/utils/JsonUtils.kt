/*
 * Reads a text asset into one string for JSON parsing, returning null if opening or reading fails.
 */
package com.wellatro.evvaza.newscontent.utils

import android.content.Context
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object JsonUtils {
    //读取json数据方法
    fun file2JsonStr(context: Context, fileName: String): String? {
        var br: BufferedReader? = null
        var ir: InputStreamReader? = null
        val builder = StringBuilder()
        try {
            ir = InputStreamReader(context.assets.open(fileName))
            br = BufferedReader(ir)
            var line: String? = br.readLine()
            while (line != null) {
                // Lines are joined without separators, so line breaks are dropped, which JSON
                // tolerates between tokens.
                builder.append(line)
                line = br.readLine()
            }
            br.close()
            ir.close()
            return builder.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return null
    }
}
