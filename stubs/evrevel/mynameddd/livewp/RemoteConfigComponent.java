// Stand-in for Firebase Remote Config's component: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import android.content.Context;

public class RemoteConfigComponent {
    private final RemoteConfigClient remoteConfig;

    RemoteConfigComponent(Context context) {
        remoteConfig = new RemoteConfigClient(context);
    }

    /** The app's one Remote Config client. */
    public RemoteConfigClient getRemoteConfig() {
        return remoteConfig;
    }
}
