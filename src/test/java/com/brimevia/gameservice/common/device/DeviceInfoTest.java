/*
 * Checks that DeviceInfo's proxy status follows the http.proxyHost system property: no "Proxy"
 * without it, a trailing "Proxy" with it. The finally clears the property so later tests in the
 * same JVM see no proxy.
 */
package com.brimevia.gameservice.common.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DeviceInfoTest {
    @Test
    public void networkProxyStatusTellsAProxy() {
        System.clearProperty("http.proxyHost");
        assertFalse(DeviceInfo.getNetworkProxyStatus().contains("Proxy"));
        System.setProperty("http.proxyHost", "localhost");
        try {
            assertTrue(DeviceInfo.getNetworkProxyStatus().endsWith("Proxy"));
        } finally {
            System.clearProperty("http.proxyHost");
        }
    }
}
