package org.fenvevel;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views from a 1080x1920 reference layout to the current screen. getheightandwidth reads the
 * screen size; until it has run, each call reads it from the view's context.
 */
public class HelperResizer {
    public static int width, height;

    public static void getheightandwidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
    }

    /**
     * Width scales with the screen width and height with the screen height; on 720x1280 a
     * 1080x152 bar becomes 720x101.
     */
    public static void setHeightWidth(Context context, View view, int w, int h) {
        resize(context, view, w, h, false);
    }

    /**
     * Both sides scale with the screen width, so the shape is kept; on 720x1280 a 90x90 icon
     * becomes 60x60.
     */
    public static void setHeightWidthAsWidth(Context context, View view, int w, int h) {
        resize(context, view, w, h, true);
    }

    private static void resize(Context context, View view, int w, int h, boolean asWidth) {
        if (width == 0) {
            getheightandwidth(context);
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        params.height = asWidth ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }
}
