/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the holder of the shared ad client (f.b).
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

public class ml {
    public static final ml f = new ml();

    public final kl b = new kl();
}
