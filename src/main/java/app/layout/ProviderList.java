/*
 * Supplies providers. The constructor ignores its argument, and each createProviders call returns
 * a new one-element array holding DefaultProvider(0).
 */
package app.layout;

import app.providers.DefaultProvider;
import app.providers.Provider;
import app.providers.ProviderSource;
import app.providers.ProviderSupplier;

public final class ProviderList implements ProviderSource, ProviderSupplier
{
    public ProviderList(int i)
    {
    }

    @Override
    public Provider[] createProviders() {
        return new Provider[] { new DefaultProvider(0) };
    }
}
