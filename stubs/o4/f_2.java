/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the banner size (AdSize): a(context, width) is the anchored adaptive size, i the plain banner.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package o4;

import android.content.Context;

public class f_2 {
    public static final f_2 i = new f_2(320, 50);

    public final int width;
    public final int height;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static f_2 a(Context context, int width) {
        // Fixed height 50; AdMob computes adaptive banner height per device.
        return new f_2(width, 50);
    }
}
