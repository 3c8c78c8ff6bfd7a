/*
 * Keeps the player's id and coin balance in the private "player" preferences and creates both on
 * first launch. It then hands the id to the game SDK and starts remote config during onCreate.
 * instance is set early in onCreate, so getInstance returns null before the Application is
 * created. Coin reads and writes go straight to the preferences on every call; nothing is cached
 * in fields.
 */
package com.tordalix;

import android.app.Application;
import android.content.SharedPreferences;

import com.brimevia.gameservice.api.ServiceFactory;
import com.brimevia.gameservice.api.SessionHolder;
import com.brimevia.gameservice.service.provider.config.SdkConfig;
import com.google.firebase.FirebaseApp;
import com.tordalix.remoteconfig.RemoteConfigManager;

import java.util.UUID;

public class BaseApplication extends Application {
    private static final String KEY_ID = "id";
    private static final String KEY_COINS = "coins";

    private static BaseApplication instance;
    private SharedPreferences prefs;
    private User user;

    public static class User {
        public final String id;

        User(String id) {
            this.id = id;
        }
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefs = getSharedPreferences("player", MODE_PRIVATE);
        // Runs only on first launch. The random UUID id and the initial_coins balance are written
        // in one edit, so a stored id always means a balance was stored too.
        if (!prefs.contains(KEY_ID)) {
            prefs.edit()
                    .putString(KEY_ID, UUID.randomUUID().toString())
                    .putInt(KEY_COINS, getResources().getInteger(R.integer.initial_coins))
                    .apply();
        }
        // apply updates the in-memory preferences at once, so the id written just above is read
        // back here even before it reaches disk.
        user = new User(prefs.getString(KEY_ID, null));

        // ClientConstants reads the channel once, so it is set before anything asks for the client id
        SessionHolder.setChannel(getString(R.string.channel));
        // The player's id doubles as the SDK's session key.
        ServiceFactory.configure(new SdkConfig(this, user.id));

        // Remote config's defaults and fetched values are in place before a screen asks
        FirebaseApp.initializeApp(this);
        RemoteConfigManager.getInstance().fetch();
    }

    public User getUser() {
        return user;
    }

    public String getUserId() {
        return user.id;
    }

    public int getCoins() {
        return prefs.getInt(KEY_COINS, 0);
    }

    public void spendCoins(int coins) {
        addCoins(-coins);
    }

    public void addCoins(int coins) {
        // Read, add, write: 100 coins plus -30 from spendCoins(30) stores 70. apply makes the next
        // getCoins see it immediately.
        prefs.edit().putInt(KEY_COINS, getCoins() + coins).apply();
    }
}
