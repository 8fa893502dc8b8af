package evrevel.mynameddd.livewp;

import android.content.Context;

/**
 * What the factory form builds from its supplied parts.
 */
public final class Presenter {

    public final Context context;
    public final Settings settings;
    public final ConfigStore configStore;

    public Presenter(Context context, Settings settings, ConfigStore configStore) {
        this.context = context;
        this.settings = settings;
        this.configStore = configStore;
    }
}
