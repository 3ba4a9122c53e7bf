package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.k0_2;

import i1.m_2;

import q5.g40;

public final class AdDebugLoggingReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The cached debug-logging flags are stale; reset them.
        synchronized (g40.b) {
            // Both flags are cleared inside the g40.b block, so code holding that lock never sees
            // only one of them reset.
            g40.d = false;
            g40.c = false;
            k0_2.m("Ad debug logging enablement is out of date.");
        }
        m_2.o(context);
    }
}
