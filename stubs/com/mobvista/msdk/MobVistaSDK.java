package com.mobvista.msdk;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for MobVista's SDK entry point (the SDK is not served here).
 */
public class MobVistaSDK {
    public Map<String, String> getMVConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("app_key", appKey);
        return map;
    }

    /**
     * Does nothing with the configuration; the real init starts the SDK with it.
     */
    public void init(Map<String, String> configuration, Context context) {
    }
}
