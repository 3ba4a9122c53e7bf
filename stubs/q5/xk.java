/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the ad request parcel factory.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

public class xk {
    public static final xk a = new xk();
}
