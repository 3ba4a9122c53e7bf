/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); the native ad options in their parcel form.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

public class uq {
    public uq(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, mo videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
