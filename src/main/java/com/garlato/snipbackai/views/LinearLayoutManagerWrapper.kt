package com.garlato.snipbackai.views

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical LinearLayoutManager for lists whose adapter data is replaced while a layout pass may
 * be running; predictive item animations are off so such a swap does not need pre-layout.
 */
class LinearLayoutManagerWrapper(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations(): Boolean = false
}
