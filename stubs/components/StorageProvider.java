/* Stand-in: Firebase's provider of the heartbeat storage (package-private there). */
package components;

import android.content.Context;

import com.google.firebase.inject.Provider;

import heartbeat.HeartbeatStorage;

public class StorageProvider implements Provider<HeartbeatStorage> {
    private final Context context;

    public StorageProvider(Context context) {
        this.context = context;
    }

    @Override
    public HeartbeatStorage get() {
        return new HeartbeatStorage(context);
    }
}
