/* Stand-in: Firebase's heartbeat storage (package-private there): a tag is due once per UTC day. */
package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

public class HeartbeatStorage {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private final SharedPreferences preferences;

    public HeartbeatStorage(Context context) {
        preferences = context.getSharedPreferences("FirebaseAppHeartBeat", Context.MODE_PRIVATE);
    }

    public synchronized boolean isDue(String tag, long now) {
        long last = preferences.getLong(tag, -1L);
        if (last >= 0 && last / DAY_MILLIS == now / DAY_MILLIS) {
            return false;
        }
        preferences.edit().putLong(tag, now).apply();
        return true;
    }
}
