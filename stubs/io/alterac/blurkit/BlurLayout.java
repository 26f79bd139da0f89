// Stand-in for Blurkit's BlurLayout, which is not served here: a plain FrameLayout that lays out
// its children and draws no blur (the app uses it in layouts only).
package io.alterac.blurkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {

    public BlurLayout(Context context) {
        super(context);
    }

    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
