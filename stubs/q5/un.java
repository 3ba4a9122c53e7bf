/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); an ad request built from a q5.tn.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

import com.google.android.gms.ads.AdRequest;

public class un {
    public final AdRequest request = new AdRequest.Builder().build();

    public un(tn builder) {
    }
}
