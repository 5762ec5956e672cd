/*
 * The storage contract the fingerprint holder reads its id from at init and hands a newly computed
 * id to.
 */
package app.device.storage

import android.content.Context

/**
 * Where the device fingerprint keeps its (encrypted) device id across restarts.
 */
interface FingerStore {
    /** The kept id, or null when none is kept or it can't be read. */
    fun readEncryptId(context: Context): String?

    /** Makes sure encryptId is kept, saving it when nothing is kept yet. */
    fun check(context: Context, encryptId: String)

    fun saveEncryptId(context: Context, encryptId: String)
}
