/* Stand-in: the name the decompiled code gives Firebase's ComponentContainer; hands on to it. */
package components;

import com.google.firebase.components.ComponentContainer;

public interface DependencyContainer extends ComponentContainer {
}
