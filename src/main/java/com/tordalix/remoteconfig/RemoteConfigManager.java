/*
 * Wraps Firebase Remote Config as a process-wide singleton that fetches values and returns them
 * parsed from JSON. fetch installs defaults from an XML resource, requests fresh values and
 * activates them on success, reporting to an optional callback. getConfig parses a key's string
 * with Gson into the requested class and caches the result for each key.
 */
package com.tordalix.remoteconfig;

import android.support.annotation.NonNull;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.tordalix.R;

import java.util.HashMap;

public class RemoteConfigManager {
    public interface Callback {
        public void onFetchSucceeded();

        public void onFetchFailed();
    }

    private HashMap<String, Object> values = new HashMap<>();
    private FirebaseRemoteConfig remoteConfig;
    private RemoteConfigManager.Callback callback;
    private static RemoteConfigManager instance = new RemoteConfigManager();
    private boolean activated = false;

    private RemoteConfigManager() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public void setCallback(RemoteConfigManager.Callback callback) {
        this.callback = callback;
    }

    public void fetch() {
        remoteConfig.setDefaults(R.xml.remote_config_defaults);
        // The argument is the cache expiration in seconds: 6 * 60 * 60 = 21600, so values newer
        // than six hours are served from cache.
        remoteConfig.fetch(6 * 60 * 60)
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        Log.d("FireBaseRConfig", "fetch config succ");
                        activated = remoteConfig.activateFetched();
                        if (callback != null) {
                            callback.onFetchSucceeded();
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        // A failure is reported only while activated is false, so once an
                        // activation has succeeded, later failures go unreported.
                        if (callback != null && !activated) {
                            callback.onFetchFailed();
                        }
                    }
                });
    }

    public <T> T getConfig(String key, Class<T> clazz) {
        Object value = null;
        // Cached values win, so a key parsed once is not re-read, even after a later fetch
        // activates new values.
        if (values.containsKey(key)) {
            value = clazz.cast(values.get(key));
        } else {
            String s = remoteConfig.getString(key);
            try {
                Gson gson = new Gson();
                value = gson.fromJson(s, clazz);
                if (!values.containsKey(key)) {
                    values.put(key, value);
                }
            } catch (Exception e) {
                Log.e("FireBaseRConfig", "parse json config failed.");
            }
        }
        return (T) value;
    }
}
