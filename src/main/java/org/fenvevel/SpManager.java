/*
 * Keeps app settings in the private preferences file "MySharedPref" through static methods:
 * default country, key, auto-connect flag, a date string and data usage.
 * initializingSharedPreference must run before any other call, since every getter and saver uses
 * the static fields it sets. Each saver writes through one shared Editor and commits
 * synchronously.
 */
package org.fenvevel;

import android.content.Context;
import android.content.SharedPreferences;

public class SpManager {
    static SharedPreferences sharedPreferences;
    static SharedPreferences.Editor myEdit;
    public static String DEFAULT_NAME = "default_name";
    public static String KEY = "Key";
    public static String AUTO_CONNECT = "auto_connect";
    public static String DATE = "date";
    public static String DATA_USAGE = "data_usage";

    public static void initializingSharedPreference(Context context) {
        sharedPreferences = context.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        myEdit = sharedPreferences.edit();
    }

    public static void saveDefaultCountry(String defaultCountry) {
        myEdit.putString(DEFAULT_NAME, defaultCountry);
        // commit() blocks until the value is written and returns a success flag, which is ignored
        // here.
        myEdit.commit();
    }

    public static String getDefaultName() {
        return sharedPreferences.getString(DEFAULT_NAME, "Canada");
    }

    public static void saveKeyInSp(String key) {
        myEdit.putString(KEY, key);
        myEdit.commit();
    }

    public static String getKey() {
        return sharedPreferences.getString(KEY, null);
    }

    public static void saveAutoConnect(boolean state) {
        myEdit.putBoolean(AUTO_CONNECT, state);
        myEdit.commit();
    }

    public static Boolean getAutoConnect() {
        return sharedPreferences.getBoolean(AUTO_CONNECT, false);
    }

    public static void saveDateInSp(String date) {
        myEdit.putString(DATE, date);
        myEdit.commit();
    }

    public static String getDATE() {
        return  sharedPreferences.getString(DATE, "12/12/12");
    }

    public static void saveDataUsage(String data_usage) {
        myEdit.putString(DATA_USAGE, data_usage);
        myEdit.commit();
    }

    /**
     * Usage is kept as text, "0.0" when unset, and SWRX_ServersActivity parses it with
     * Double.parseDouble.
     */
    public static String getDataUsage() {
        return sharedPreferences.getString(DATA_USAGE, "0.0");
    }
}
