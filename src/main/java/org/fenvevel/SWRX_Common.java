package org.fenvevel;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.Locale;

import org.fenvevel.android.client.R;

public class SWRX_Common {

    /**
     * Matches a display name against Locale.getDisplayCountry() in English and returns
     * the ISO 3166 alpha-2 code, e.g. "UK" gives "GB". Returns null when nothing matches, or when
     * the input is null, because the exception is caught.
     */
    public static String getCountryCode(String selectedCountry) {
        String country = "";
        try {
            if (selectedCountry.equalsIgnoreCase("US"))
                selectedCountry = "United States";
            if (selectedCountry.equalsIgnoreCase("UK"))
                selectedCountry = "United Kingdom";
            if (selectedCountry.equalsIgnoreCase("Amsterdam"))
                selectedCountry = "Netherlands";

            if (selectedCountry.equalsIgnoreCase("Netherlands") || selectedCountry.equalsIgnoreCase("Amsterdam"))
                selectedCountry = "Netherlands";

            for (String countryCode : Locale.getISOCountries()) {
                Locale locale = new Locale("", countryCode);
                country = locale.getDisplayCountry(Locale.ENGLISH);
                if (selectedCountry.equalsIgnoreCase(country)) {
                    return countryCode;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * A null flag, for example from an unmatched getCountryCode, gives a help icon, as does a code
     * with no drawable. Other codes are looked up as lowercase drawable names, e.g. "NL" becomes
     * R.drawable.nl.
     */
    public static Drawable getCountryFlag(Context context, String flag) {
        Drawable drawable = null;
        if (flag == null) {
            return context.getResources().getDrawable(android.R.drawable.ic_menu_help);
        }
        if (flag.equalsIgnoreCase("ca")) {
            drawable = context.getResources().getDrawable(R.drawable.ca);
        } else if (flag.equalsIgnoreCase("us")) {
            drawable = context.getResources().getDrawable(R.drawable.us);
        } else if (flag.equalsIgnoreCase("gb")) {
            drawable = context.getResources().getDrawable(R.drawable.gb);
        } else if (flag.equalsIgnoreCase("sg")) {
            drawable = context.getResources().getDrawable(R.drawable.sg);
        } else {
            String pngName = flag.toLowerCase();
            int resourceId = context.getResources().getIdentifier(pngName, "drawable", context.getPackageName());
            if (resourceId == 0) {
                return context.getResources().getDrawable(android.R.drawable.ic_menu_help);
            }
            drawable = context.getResources().getDrawable(resourceId);
        }
        return drawable;
    }
}
