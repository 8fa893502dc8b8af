// Stand-in for Firebase's FirebaseApp: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import android.content.Context;

/** The app's Firebase instance, made at process start by {@link FirebaseInitProvider}. */
public class FirebaseApp {
    private static FirebaseApp instance;

    private final RemoteConfigComponent remoteConfigComponent;

    private FirebaseApp(Context context) {
        remoteConfigComponent = new RemoteConfigComponent(context);
    }

    public static synchronized void initializeApp(Context context) {
        instance = new FirebaseApp(context.getApplicationContext());
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return instance;
    }

    public <T> T get(Class<T> type) {
        return type.cast(remoteConfigComponent);
    }
}
