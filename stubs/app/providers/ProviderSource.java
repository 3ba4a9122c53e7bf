/* Stand-in: a factory type of outside code that the app's code implements. */
package app.providers;

public interface ProviderSource {
    Provider[] createProviders();
}
