// Plain stand-in for AdMob's native ad view (Google Mobile Ads), which no registry here serves:
// a FrameLayout that a layout can have as its root.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {
    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
