package com.brimevia.gameservice.common.device;

import android.annotation.SuppressLint;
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

    private static boolean canExecute(String paramString)
    {
        try
        {
            Runtime.getRuntime().exec(paramString).destroy();
            return true;
        }
        catch (Exception localException) {}
        return false;
    }

    public static String getCountry2()
    {
        String str = Locale.getDefault().getCountry();
        return str != null ? str : "US";
    }

    public static String getDeviceName()
    {
        String str1 = Build.MANUFACTURER;
        String str2 = Build.MODEL;
        str1 = str1 != null ? str1 : "";
        str2 = str2 != null ? str2 : "";
        if (!str2.startsWith(str1)) {
            str2 = str1 + " " + str2;
        }
        return str2;
    }

    public static String getCarrierName()
    {
        try
        {
            ConnectivityManager localConnectivityManager = (ConnectivityManager)AppContext.getInstance().getContext().getSystemService("connectivity");
            if (localConnectivityManager.getNetworkInfo(1).isConnected()) {
                return "";
            }

            TelephonyManager localTelephonyManager = (TelephonyManager)AppContext.getInstance().getContext().getSystemService("phone");
            String str = localTelephonyManager.getNetworkOperatorName();
            return str != null ? str : "";
        }
        catch (Exception localException) {}
        return "";
    }

    private static boolean isVpnActive()
    {
        HashMap<String, String> localHashMap = new HashMap();
        try
        {
            Enumeration localEnumeration = NetworkInterface.getNetworkInterfaces();
            while (localEnumeration.hasMoreElements())
            {
                String name = ((NetworkInterface)localEnumeration.nextElement()).getName();

                name = name != null ? name : "";
                if ((name.contains("ppp")) || (name.contains("tun")) || (name.contains("tap"))) {
                    localHashMap.put("isVPN", "YES");
                    return true;
                }
            }
        }
        catch (SocketException localSocketException)
        {
            Log.e("checkForVPNConnectivity", "getNetworkInterfaces failed.");
            localHashMap.put("isVPN", "ERROR");
            return false;
        }
        localHashMap.put("isVPN", "NO");
        return false;
    }

    private static boolean isProxyActive()
    {
        boolean active = false;
        HashMap localHashMap = new HashMap();

        Properties localProperties = System.getProperties();
        String str1 = localProperties.getProperty("http.proxyHost");
        String str2 = localProperties.getProperty("https.proxyHost");
        String str3 = localProperties.getProperty("ftp.proxyHost");
        String str4 = localProperties.getProperty("socksProxyHost");
        if ((str1 == null) && (str2 == null) && (str3 == null) && (str4 == null)) {
            localHashMap.put("isProxy", "NO");
        }
        else
        {
            localHashMap.put("isProxy", "YES");
            active = true;
        }

        return active;
    }

    public static String getNetworkProxyStatus()
    {
        boolean bool1 = false;
        boolean bool2 = false;

        bool1 = isVpnActive();
        bool2 = isProxyActive();

        if ((bool1) && (bool2)) {
            return "VPN&Proxy";
        }
        if (bool1) {
            return "VPN";
        }

        if (bool2) {
            return "Proxy";
        }

        return "Without_NetHelper";
    }

    public static String getOsVersion() {
        String str = System.getProperty("os.version");
        return str != null ? str : "";
    }

    public static String getAndroidVersion() {
        String str = Build.VERSION.RELEASE;
        return str != null ? str : "";
    }

    public static boolean isRooted()
    {
        boolean bool = true;

        String str = Build.TAGS;
        if ((str == null) || (!str.contains("test-keys"))) {
            try {
                File f=new File("/system/app/Superuser.apk");
                if (f.exists()) {
                    return bool;
                }
            } catch (Exception localException) {
            }
            if ((canExecute("/system/xbin/which su")) || (canExecute("/system/bin/which su")) || (canExecute("which su"))) {
                bool = true;
            } else {
                bool = false;
            }
        }
        return bool;
    }

    public static String getReserved() {
        return "";
    }

    @SuppressLint({"NewApi"})
    public static String getSimSerial()
    {
        try
        {
            ConnectivityManager localConnectivityManager = (ConnectivityManager)AppContext.getInstance().getContext().getSystemService("connectivity");
            if (localConnectivityManager.getNetworkInfo(1).isConnected()) {
                return "";
            }

            TelephonyManager localTelephonyManager = (TelephonyManager)AppContext.getInstance().getContext().getSystemService("phone");
            String str = localTelephonyManager.getSimSerialNumber();
            return str != null ? str : "";
        }
        catch (Exception localException) {}
        return "";
    }

    public static String getAndroidId()
    {
        return Settings.Secure.getString(AppContext.getInstance().getContext().getContentResolver(), "android_id");
    }

    public static String getProductName()
    {
        try
        {
            String productName = Build.PRODUCT;
            return productName != null ? productName : "";
        }
        catch (Exception localException) {}
        return "";
    }

}
