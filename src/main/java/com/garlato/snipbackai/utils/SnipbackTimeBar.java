/*
 * Media3 DefaultTimeBar that keeps its attribute set and asks for position updates every 5 ms.
 */
package com.garlato.snipbackai.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.ui.DefaultTimeBar;

@UnstableApi
public final class SnipbackTimeBar extends DefaultTimeBar {
    public final AttributeSet attrs;

    public SnipbackTimeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SnipbackTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.attrs = attrs;
    }

    public final AttributeSet getAttrs() {
        return attrs;
    }

    @Override
    public long getPreferredUpdateDelay() {
        return 5;
    }
}
