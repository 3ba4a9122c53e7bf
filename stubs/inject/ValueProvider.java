/* Stand-in: the name the decompiled code gives Firebase's com.google.firebase.inject.Provider; hands on to it. */
package inject;

import com.google.firebase.inject.Provider;

public interface ValueProvider<T> extends Provider<T> {
}
