/*
 * Wraps receiver registration so callers need no version check; from Android 13 each registration
 * carries an export flag.
 */
package app.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Registers the app's own broadcast receivers: from Android 13 as not exported (other apps can't
 * send to them; system broadcasts still arrive).
 */
public class ReceiverHelper {

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // RECEIVER_NOT_EXPORTED exists only from Android 13, so older versions use the
            // two-argument form.
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        // Throws IllegalArgumentException when the receiver is not registered on this context.
        context.unregisterReceiver(receiver);
    }
}
