/* Stand-in: the name the decompiled code gives Firebase's components.Lazy; hands on to it. */
package components;

import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import inject.ValueProvider;

public class LazyValue<T> extends Lazy<T> implements ValueProvider<T> {
    public LazyValue(Provider<T> provider) {
        super(provider);
    }
}
