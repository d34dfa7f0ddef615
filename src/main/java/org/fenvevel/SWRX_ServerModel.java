/*
 * Holds one server's country name, city, key and flag, each with a getter and a setter. The city
 * field starts as the empty string, but the constructor always overwrites it with the value
 * passed, even null.
 */
package org.fenvevel;

import android.graphics.drawable.Drawable;

public class SWRX_ServerModel {
    String countryName;
    String key;
    String city = "";
    Drawable drawable;

    public SWRX_ServerModel(String countryName, String city, String key, Drawable drawable) {
        this.countryName = countryName;
        this.key = key;
        this.drawable = drawable;
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public String getCountryName() {
        return countryName;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getKey() {
        return key;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
