/* Stand-in for the push-message registration library: there is no push server, so it registers nothing. */
package k.gcm.lib;

import android.content.Context;

public final class ServerUtilities {
    public static void registerWithGCM(Context context) {
    }
}
