/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the video options in their parcel form.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

public class mo {
    public mo(o4.p_2 videoOptions) {
    }
}
