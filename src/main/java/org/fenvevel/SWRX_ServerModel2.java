/*
 * Groups a country's name, flag and list of server keys; SWRX_ServerAdapter shows the list's size
 * and picks a random key from it. The key and city fields have no accessors here, and the
 * constructor leaves key null and city empty.
 */
package org.fenvevel;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class SWRX_ServerModel2 {
    String countryName;
    String key;
    String city = "";
    Drawable drawable;
    ArrayList<String> arrayList;

    public SWRX_ServerModel2(String countryName, ArrayList<String> arrayList, Drawable drawable) {
        this.countryName = countryName;
        this.arrayList = arrayList;
        this.drawable = drawable;
    }

    public ArrayList<String> getArrayList() {
        return arrayList;
    }

    public String getCountryName() {
        return countryName;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setArrayList(ArrayList<String> arrayList) {
        this.arrayList = arrayList;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
