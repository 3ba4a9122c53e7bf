/* Stand-in: the name the decompiled code gives Firebase's LibraryVersionComponent; hands on to it. */
package components;

import com.google.firebase.platforminfo.LibraryVersionComponent;

public final class VersionComponents {
    public interface VersionExtractor extends LibraryVersionComponent.VersionExtractor<Object> {
    }
}
