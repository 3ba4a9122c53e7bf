/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the ad request builder; d holds the test device ids.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

import java.util.HashSet;

public class tn {
    public final HashSet<String> d = new HashSet<>();
}
