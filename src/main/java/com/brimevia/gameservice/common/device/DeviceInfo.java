/*
 * Gathers device and network facts as strings or flags from Build, system properties, Locale,
 * network interfaces and Android system services reached through AppContext. Lookups that need a
 * Context require ServiceFactory.configure to have stored one first. Most lookups swallow
 * exceptions and return an empty string instead. getNetworkProxyStatus combines the private VPN
 * and proxy checks into one label. isRooted combines build tags, a file check and shell probes.
 */
package com.brimevia.gameservice.common.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;

import com.brimevia.gameservice.common.context.AppContext;

public class DeviceInfo
{
    private static boolean sdkReady = false;

    private static boolean debugMode = false;

    public static String getUnknownValue() {
        return "unkown";
    }

    /**
     * Returns true whenever exec manages to start the process, which is destroyed at once. Its
     * output and exit code are never read, and any exception gives false.
     */
    private static boolean canExecute(String command)
    {
        try
        {
            Runtime.getRuntime().exec(command).destroy();
            return true;
        }
        catch (Exception e) {}
        return false;
    }

    public static String getCountry2()
    {
        String country = Locale.getDefault().getCountry();
        return country != null ? country : "US";
    }

    public static String getDeviceName()
    {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        manufacturer = manufacturer != null ? manufacturer : "";
        model = model != null ? model : "";
        // The manufacturer is prefixed only when the model doesn't already start with it, and the
        // check is case-sensitive. For manufacturer X and model Y1 the result is "X Y1", while
        // model "X Y1" stays unchanged.
        if (!model.startsWith(manufacturer)) {
            model = manufacturer + " " + model;
        }
        return model;
    }

    public static String getCarrierName()
    {
        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager)AppContext.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // On Wi-Fi the carrier is reported as empty. A missing Context or service makes the
            // call throw, which also yields empty.
            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                return "";
            }

            TelephonyManager telephonyManager = (TelephonyManager)AppContext.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String operatorName = telephonyManager.getNetworkOperatorName();
            return operatorName != null ? operatorName : "";
        }
        catch (Exception e) {}
        return "";
    }

    private static boolean isVpnActive()
    {
        HashMap<String, String> vpnStatus = new HashMap<>();
        try
        {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements())
            {
                String name = interfaces.nextElement().getName();

                name = name != null ? name : "";
                // Any interface whose name contains ppp, tun or tap counts as a VPN, e.g. tun0,
                // and the first match ends the scan.
                if ((name.contains("ppp")) || (name.contains("tun")) || (name.contains("tap"))) {
                    vpnStatus.put("isVPN", "YES");
                    return true;
                }
            }
        }
        catch (SocketException e)
        {
            // If the interfaces can't be listed, no VPN is assumed.
            Log.e("checkForVPNConnectivity", "getNetworkInterfaces failed.");
            vpnStatus.put("isVPN", "ERROR");
            return false;
        }
        vpnStatus.put("isVPN", "NO");
        return false;
    }

    private static boolean isProxyActive()
    {
        boolean active = false;
        HashMap<String, String> proxyStatus = new HashMap<>();

        Properties properties = System.getProperties();
        String httpProxyHost = properties.getProperty("http.proxyHost");
        String httpsProxyHost = properties.getProperty("https.proxyHost");
        String ftpProxyHost = properties.getProperty("ftp.proxyHost");
        String socksProxyHost = properties.getProperty("socksProxyHost");
        // A proxy is reported when any of the four JVM proxy host properties is set, whatever its
        // value.
        if ((httpProxyHost == null) && (httpsProxyHost == null) && (ftpProxyHost == null) && (socksProxyHost == null)) {
            proxyStatus.put("isProxy", "NO");
        }
        else
        {
            proxyStatus.put("isProxy", "YES");
            active = true;
        }

        return active;
    }

    public static String getNetworkProxyStatus()
    {
        boolean vpnActive = isVpnActive();
        boolean proxyActive = isProxyActive();

        // Both flags are computed before branching, so the combined label is tested first. VPN
        // alone gives "VPN", and neither gives "Without_NetHelper".
        if (vpnActive && proxyActive) {
            return "VPN&Proxy";
        }
        if (vpnActive) {
            return "VPN";
        }

        if (proxyActive) {
            return "Proxy";
        }

        return "Without_NetHelper";
    }

    /**
     * os.version holds the kernel version, which differs from the Android release returned by
     * getAndroidVersion.
     */
    public static String getOsVersion() {
        String osVersion = System.getProperty("os.version");
        return osVersion != null ? osVersion : "";
    }

    public static String getAndroidVersion() {
        String release = Build.VERSION.RELEASE;
        return release != null ? release : "";
    }

    public static boolean isRooted()
    {
        boolean rooted = true;

        String tags = Build.TAGS;
        // Test-keys build tags count as rooted at once. Otherwise a Superuser.apk file, or any
        // "which su" command that can be started, sets the result.
        if ((tags == null) || (!tags.contains("test-keys"))) {
            try {
                File superuserApk=new File("/system/app/Superuser.apk");
                if (superuserApk.exists()) {
                    return rooted;
                }
            } catch (Exception e) {
            }
            if ((canExecute("/system/xbin/which su")) || (canExecute("/system/bin/which su")) || (canExecute("which su"))) {
                rooted = true;
            } else {
                rooted = false;
            }
        }
        return rooted;
    }

    public static String getReserved() {
        return "";
    }

    @SuppressLint({"NewApi"})
    public static String getSimSerial()
    {
        try
        {
            ConnectivityManager connectivityManager = (ConnectivityManager)AppContext.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Like getCarrierName, this returns empty on Wi-Fi or on any exception, including the
            // SecurityException raised when the phone-state permission is missing.
            if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected()) {
                return "";
            }

            TelephonyManager telephonyManager = (TelephonyManager)AppContext.getInstance().getContext().getSystemService(Context.TELEPHONY_SERVICE);
            String simSerial = telephonyManager.getSimSerialNumber();
            return simSerial != null ? simSerial : "";
        }
        catch (Exception e) {}
        return "";
    }

    public static String getAndroidId()
    {
        // This lookup has no try block, so it throws if no Context has been configured.
        return Settings.Secure.getString(AppContext.getInstance().getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getProductName()
    {
        try
        {
            String productName = Build.PRODUCT;
            return productName != null ? productName : "";
        }
        catch (Exception e) {}
        return "";
    }

}
