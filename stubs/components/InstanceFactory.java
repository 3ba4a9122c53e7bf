/* Stand-in: the name the decompiled code gives Firebase's ComponentFactory. */
package components;

public interface InstanceFactory {
    Object create(DependencyContainer container);
}
