package com.cyreno.neonkeyboard.ledkeyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that fills the size its layout gives it, stretching the clip instead of keeping the
 * clip's aspect ratio.
 */
public class SWRX_ScalableVideoView extends VideoView {

    public SWRX_ScalableVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
