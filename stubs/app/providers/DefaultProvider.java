/* Stand-in: a provider type of outside code that the decompiled code creates. */
package app.providers;

public class DefaultProvider implements Provider {
    public DefaultProvider(int flags) {
    }
}
