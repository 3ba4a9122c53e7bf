/* Stand-in: the name the decompiled code gives Material's shadow.ShadowViewDelegate; it is that interface. */
package shadow;

public interface ShadowViewDelegate extends com.google.android.material.shadow.ShadowViewDelegate {
}
