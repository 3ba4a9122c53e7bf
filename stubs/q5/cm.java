/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the native ad loader builder (AdLoader.Builder): C0 = forNativeAd, y3 = withNativeAdOptions, r0 = withAdListener, b() = build.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class cm {
    final AdLoader.Builder builder;

    public cm(AdLoader.Builder builder) {
        this.builder = builder;
    }

    public void C0(oz listener) throws RemoteException {
        builder.forNativeAd(listener.listener);
    }

    /**
     * The options argument is ignored and default NativeAdOptions are set, whereas
     * AdLoader.Builder.withNativeAdOptions applies the options it is given.
     */
    public void y3(uq options) throws RemoteException {
        builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
    }

    public void r0(qk listener) throws RemoteException {
        builder.withAdListener(listener.listener);
    }

    public bo b() throws RemoteException {
        return new bo(builder.build());
    }
}
