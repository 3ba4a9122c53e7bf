/* Stand-in: the name the app's code gives Firebase's ComponentContainer with its set lookup; hands on to it. */
package components;

import com.google.firebase.components.ComponentContainer;

import java.util.Set;

public interface ScopedContainer extends ComponentContainer {
    default <T> Set<T> getAll(Class<T> type) {
        return setOf(type);
    }
}
