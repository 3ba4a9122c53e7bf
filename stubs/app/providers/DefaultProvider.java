/* Stand-in: a provider type of outside code that the app's code creates. */
package app.providers;

public class DefaultProvider implements Provider {
    public DefaultProvider(int flags) {
    }
}
