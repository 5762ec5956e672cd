/*
 * Implements Logger on top of android.util.Log, formatting each tag as "[tag#label]". Debug and
 * info messages are written only while enabled is true, while warnings and errors are always
 * written. withTag creates a child logger that copies the flag at that moment.
 */
package app.util

import android.util.Log
import app.core.Logger

class TaggedLogger(val tag: String) : Logger {
    var enabled: Boolean=false;
    private fun joinTag(s1: String, s2: String): String {
        return "$s1:$s2";
    }

    private fun formatTag(s1: String, s2: String): String {
        return "[$s1#$s2]"
    }

    override fun debug(label: String, msg: String, throw_: Throwable?) {
        if (enabled)
            Log.d(formatTag(tag, label), msg, throw_)
    }

    override fun w(label: String, msg: String, throw_: Throwable?) {
        Log.w(formatTag(tag, label), msg, throw_)
    }

    override fun e(label: String, msg: String, throw_: Throwable?) {
        Log.e(formatTag(tag, label), msg, throw_)
    }

    override fun info(label: String, msg: String, throw_: Throwable?) {
        if (enabled)
            Log.i(formatTag(tag, label), msg, throw_)
    }

    override fun withTag(name: String): Logger {
        // Example: tag "net" with name "http" gives tag "net:http", which logs as
        // "[net:http#label]"; changing enabled on this logger later does not affect the child.
        return TaggedLogger(joinTag(tag, name)).also { it.enabled = enabled }
    }

}
