/*
 * Stand-in: a name the app's code gives a Google Mobile Ads internal (not served); an empty native ad loader builder, the fallback when building fails.
 * No ad is ever served: loads end in no fill, as in com.google.android.gms.ads (stubs).
 */
package q5;

public class co {
}
