/*
 * Builds its base provider from whatever ProviderFactory.create returns.
 */
package evrevel.mynameddd.livewp;

public final class ProviderWrapper extends BaseProvider {

    public ProviderWrapper() {
        super(ProviderFactory.create());
    }
}
