// Plain stand-in for Facebook's Audience Network SDK, which cannot reach its ad server here:
// the view that shows an ad's icon.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
