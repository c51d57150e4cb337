// Stand-in for Firebase Remote Config (firebase-config, which no registry serves): the members the app calls.
// Values come from a local store: publish() stands for the template on the console; fetch() copies it (no more
// often than the minimum fetch interval), activate() makes the fetched values the active ones, getString() reads
// the active value, then the default. Update listeners hear of each publish that changes a value, as the
// real-time channel would tell them.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;
    private static final Map<String, String> published = new HashMap<>();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private final List<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private long lastFetchMillis = -1;
    private boolean fetchedPending;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Stand-in only: sets the template that the next fetch returns (a test or the start command calls it). */
    public static void publish(Map<String, String> values) {
        Set<String> changed;
        FirebaseRemoteConfig config;
        synchronized (FirebaseRemoteConfig.class) {
            changed = new HashSet<>(published.keySet());
            changed.addAll(values.keySet());
            changed.removeIf(key -> values.containsKey(key) && values.get(key).equals(published.get(key)));
            published.clear();
            published.putAll(values);
            config = instance;
        }
        if (config != null && !changed.isEmpty()) config.notifyUpdate(changed);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> defaults) {
        synchronized (this) {
            this.defaults.clear();
            for (Map.Entry<String, Object> e : defaults.entrySet()) {
                this.defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public void addOnConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
    }

    public Task<Void> fetch() {
        synchronized (this) {
            long now = System.currentTimeMillis();
            if (lastFetchMillis < 0 || now - lastFetchMillis >= settings.getMinimumFetchIntervalInSeconds() * 1000) {
                copyPublished();
                lastFetchMillis = now;
            }
        }
        return Tasks.forResult(null);
    }

    /** True when fetched values not yet active were made active. */
    public Task<Boolean> activate() {
        synchronized (this) {
            if (!fetchedPending) return Tasks.forResult(false);
            active.clear();
            active.putAll(fetched);
            fetchedPending = false;
        }
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        fetch();
        return activate();
    }

    public synchronized String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        if (defaults.containsKey(key)) return defaults.get(key);
        return DEFAULT_VALUE_FOR_STRING;
    }

    private void copyPublished() {
        synchronized (FirebaseRemoteConfig.class) {
            fetched.clear();
            fetched.putAll(published);
        }
        fetchedPending = true;
    }

    private void notifyUpdate(Set<String> changed) {
        if (listeners.isEmpty()) return;
        synchronized (this) {
            copyPublished();
            lastFetchMillis = System.currentTimeMillis();
        }
        ConfigUpdate update = new ConfigUpdate(changed);
        for (ConfigUpdateListener listener : listeners) listener.onUpdate(update);
    }
}
