/*
 * Runs the main menu: six buttons handled by one onClick switch, with Firebase Remote Config setup
 * and a banner ad in onCreate. onCreate hands the fetch settings to an async task, parses
 * R.xml.remote_config_defaults into a key/value map, and stores that map as the defaults
 * container. It then chains a fetch from the fetched cache with activation on success, and
 * attaches a main-thread completion listener that is registered with a lifecycle fragment of this
 * activity. The trending button reads "trending" from the activated config, else from the
 * defaults, splits it on "&&" and opens a random store page from the list, keeping a built-in list
 * when the value is empty.
 */
package evrevel.mynameddd.livewp;

import android.annotation.SuppressLint;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Random;
import java.util.WeakHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Activity containing the menu
 */
public class MainActivity extends BaseActivity2 implements View.OnClickListener {
    public static final int DEFAULT_REQUEST = 0;

    // views
    public ImageView setWallpaperButton;
    public ImageView settingsButton;
    public ImageView trendingButton;
    public ImageView rateUsButton;
    public ImageView shareButton;
    public ImageView moreAppsButton;

    // Firebase Remote Config
    public RemoteConfigClient remoteConfig;

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_set_wallpaper: {
                try {
                    // Opens the system live wallpaper preview with this app's MyWallpaperService
                    // preselected; when no activity handles that intent, SetWallpaperActivity is
                    // started instead.
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(this, MyWallpaperService.class));
                    startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(MainActivity.this, SetWallpaperActivity.class));
                }
                break;
            }
            case R.id.btn_settings: {
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                break;
            }
            case R.id.btn_trending_app: {
                // Built-in fallback list, kept whenever the config value is empty or splits into
                // nothing.
                String[] trendingApps = new String[]{
                        "exampledev.leddigiclock.livewp",
                        "exampledev.neondigiclock.livewp",
                        "exampledev.dddclock.livewp",
                        "exampledev.multicolor.livewp",
                        "exampledev.superclock.livewp"};

                // reading the "trending" value: activated config first, then the defaults
                ConfigGetHandler getHandler = remoteConfig.getHandler;
                // The container is null while no config has been activated, which leads straight
                // to the defaults.
                ConfigContainer activatedContainer = getHandler.activatedCache.getContainer();
                String defaultValue = null;
                String apps;
                if (activatedContainer != null) {
                    try {
                        // getString throws a JSONException when the key is absent, which counts
                        // here as no value.
                        apps = activatedContainer.configs.getString("trending");
                    } catch (JSONException e) {
                        apps = null;
                    }
                } else {
                    apps = null;
                }
                if (apps != null) {
                    // When an activated value was found, each registered listener is handed the
                    // key and container through the handler's executor; this does not change the
                    // value read.
                    ConfigContainer container = getHandler.activatedCache.getContainer();
                    if (container != null) {
                        // Locked on the listener collection so it cannot change while it is
                        // iterated.
                        synchronized (getHandler.listeners) {
                            for (ConfigParameterListener listener : getHandler.listeners) {
                                getHandler.executor.execute(new ListenerRunnable(listener, "trending", container, 2));
                            }
                        }
                    }
                } else {
                    // Second source: the defaults loaded from XML, used only when the activated
                    // config had no value.
                    ConfigContainer defaultsContainer = getHandler.defaultsCache.getContainer();
                    if (defaultsContainer != null) {
                        try {
                            defaultValue = defaultsContainer.configs.getString("trending");
                        } catch (JSONException ignored) {
                        }
                    }
                    if (defaultValue != null) {
                        apps = defaultValue;
                    } else {
                        Log.w("FirebaseRemoteConfig",
                                String.format("No value of type '%s' exists for parameter key '%s'.", "String",
                                        "trending"));
                        // The empty string marks "no value" and keeps the built-in list below.
                        apps = "";
                    }
                }

                if (!apps.equals("")) {
                    // "a.b&&c.d" gives two IDs, and "&&" alone splits into an empty array, which
                    // keeps the built-in list.
                    String[] appsList = apps.split("&&");
                    if (appsList.length != 0)
                        trendingApps = appsList;
                }

                Random random = new Random();

                // The list always has at least one entry, either the five built-in IDs or a
                // non-empty split, so nextInt gets a positive bound.
                int chosenAppIndex = random.nextInt(trendingApps.length);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + trendingApps[chosenAppIndex])));
                break;
            }
            case R.id.btn_rate_us: {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=exampledev.mynameddd.livewp")));
                break;
            }
            case R.id.btn_share: {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=exampledev.mynameddd.livewp");
                shareIntent.setType("text/plain");
                // No chooser is wrapped around the intent, so the system resolves the text share
                // as for any ACTION_SEND intent.
                startActivity(shareIntent);
                break;
            }
            case R.id.btn_more_apps: {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer")));
                break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setWallpaperButton = findViewById(R.id.btn_set_wallpaper);
        settingsButton = findViewById(R.id.btn_settings);
        trendingButton = findViewById(R.id.btn_trending_app);
        rateUsButton = findViewById(R.id.btn_rate_us);
        shareButton = findViewById(R.id.btn_share);
        moreAppsButton = findViewById(R.id.btn_more_apps);

        setWallpaperButton.setOnClickListener(this);
        settingsButton.setOnClickListener(this);
        trendingButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);

        // Get Remote Config instance.
        remoteConfig = FirebaseApp.getInstance().get(RemoteConfigComponent.class).getRemoteConfig();

        // config settings with a minimum fetch interval of one hour
        FetchSettings settingsBuilder = new FetchSettings(4);
        // Stored in seconds, so 3600 is one hour.
        settingsBuilder.minimumFetchIntervalInSeconds = 3600L;
        FetchSettings settings = new FetchSettings(settingsBuilder);
        // The task is not awaited; onCreate continues at once with the defaults and the fetch.
        TaskUtils.call(new ConfigCallable(remoteConfig, 1, settings), remoteConfig.executor);

        // reading the default values from the XML resource
        Context context = remoteConfig.context;
        // Filled only from complete key/value entries; a parse error keeps the pairs read up to
        // that point.
        HashMap<String, String> defaults = new HashMap<>();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig",
                        "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                XmlPullParser parser = resources.getXml(R.xml.remote_config_defaults);
                int eventType = parser.getEventType();
                String currentTag = null;
                String key = null;
                String value = null;
                // The expected structure is entry elements, each with a key and a value child;
                // text is taken only while inside a tag that has not closed yet.
                for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = parser.getName();
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // Key and value are cleared at each entry's end, so an entry missing one
                        // tag cannot reuse the previous entry's values.
                        if (parser.getName().equals("entry")) {
                            if (key != null && value != null) {
                                defaults.put(key, value);
                            } else {
                                Log.w("FirebaseRemoteConfig",
                                        "An entry in the defaults XML has an invalid key and/or value tag.");
                            }
                            key = null;
                            value = null;
                        }
                        // Cleared at every closing tag, so text after a closing tag is not taken
                        // for the previous element.
                        currentTag = null;
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        switch (currentTag) {
                            case "key":
                                key = parser.getText();
                                break;
                            case "value":
                                value = parser.getText();
                                break;
                            // Text under any tag other than key or value only logs a warning and
                            // is ignored.
                            default:
                                Log.w("FirebaseRemoteConfig",
                                        "Encountered an unexpected tag while parsing the defaults XML.");
                                break;
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }

        try {
            // Wraps the defaults map as a config container with the default fetch time and empty
            // values for the remaining fields.
            ConfigContainer defaultsContainer = new ConfigContainer(new JSONObject(defaults), ConfigContainer.DEFAULT_FETCH_TIME,
                    new JSONArray(), new JSONObject(), 0L, new JSONArray());
            remoteConfig.defaultsCache.putContainer(defaultsContainer).onSuccessTask(DirectExecutor.INSTANCE, new TaskCallback(1));
        } catch (JSONException e) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
            // The created task is not kept; after the error onCreate simply continues.
            TaskUtils.forResult(null);
        }

        // fetching and activating the remote values
        FetchHandler fetchHandler = remoteConfig.fetchHandler;
        // Reads the stored minimum fetch interval, or the handler's default constant when none was
        // saved.
        long minimumFetchInterval = fetchHandler.metadata.prefs.getLong("minimum_fetch_interval_in_seconds",
                FetchHandler.DEFAULT_MINIMUM_FETCH_INTERVAL);
        // Works on a copy, so adding the fetch type header leaves the handler's own header map
        // unchanged.
        HashMap<String, String> headers = new HashMap<>(fetchHandler.customHeaders);
        headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        // Reads the fetched cache and then fetches through FetchContinuation; activation is
        // chained with onSuccessTask, so a failed fetch skips it.
        TaskImpl fetchTask = fetchHandler.fetchedCache.get()
                .continueWithTask(fetchHandler.executor, new FetchContinuation(fetchHandler, minimumFetchInterval, headers))
                .onSuccessTask(DirectExecutor.INSTANCE, new TaskCallback(0));
        TaskImpl activateTask = fetchTask.onSuccessTask(remoteConfig.executor, new ActivateContinuation(remoteConfig));
        // The listener is run through the main thread executor.
        CompletionListener completionListener = new CompletionListener(MainExecutors.MAIN_THREAD, new TaskCallback(7));
        // Added to the task's queue directly; flushIfComplete at the end handles a task that
        // finished before this point.
        activateTask.listenerQueue.add(completionListener);

        // the listener is removed again when this activity stops
        WeakHashMap fragments = SupportLifecycleFragment.INSTANCES;
        // Looks up this activity's lifecycle fragment in a weak map, so the entry does not keep
        // the activity from being collected.
        Reference reference = (WeakReference) fragments.get(this);
        SupportLifecycleFragment lifecycleFragment;
        if (reference == null || (lifecycleFragment = (SupportLifecycleFragment) reference.get()) == null) {
            try {
                // After recreation the fragment may still be in the fragment manager under its tag
                // even if the weak reference is gone.
                lifecycleFragment = (SupportLifecycleFragment) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
            } catch (ClassCastException e) {
                throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                        e);
            }
            // A new fragment is added only when none is found or the found one is being removed,
            // and the map is updated either way.
            if (lifecycleFragment == null || lifecycleFragment.isRemoving()) {
                lifecycleFragment = new SupportLifecycleFragment();
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
                transaction.doAddOp(0, lifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                transaction.commitInternal(true);
            }
            fragments.put(this, new WeakReference<>(lifecycleFragment));
        }
        TaskOnStopCallback onStopCallback;
        // Locked on the fragment so the lookup and the creation of the callback happen as one
        // step.
        synchronized (lifecycleFragment) {
            onStopCallback = lifecycleFragment.getCallbackOrNull(TaskOnStopCallback.class, "TaskOnStopCallback");
            if (onStopCallback == null) {
                onStopCallback = new TaskOnStopCallback(lifecycleFragment);
            }
        }
        onStopCallback.addListener(completionListener);
        // If activation has already completed, this delivers the result to the queued listener
        // now.
        activateTask.flushIfComplete();

        // Banner ad
        final String BANNER_ID = "ca-app-pub-0000000000000000/2222222222";
        // The banner is created in code and placed into the rect_banner frame before its ad
        // request is made.
        AdView adView = new BannerAdView(this);

        adView.setAdSize(AdSizes.BANNER);

        adView.setAdUnitId(BANNER_ID);

        FrameLayout adLayout = findViewById(R.id.rect_banner);
        adLayout.addView(adView);

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        adView.loadAd(new AdLoadCallback(adRequestBuilder));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
