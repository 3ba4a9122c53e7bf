/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the video options (VideoOptions); a_2 is its builder, a = start muted.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package o4;

public class p_2 {
    public final boolean startMuted;

    public p_2(a_2 builder) {
        startMuted = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}
