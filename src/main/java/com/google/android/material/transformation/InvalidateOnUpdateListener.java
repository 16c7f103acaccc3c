/*
 * Redraws one view on every frame of a value animation; the behavior passed to the constructor is
 * not stored.
 */
package com.google.android.material.transformation;

import android.animation.ValueAnimator;
import android.view.View;

public class InvalidateOnUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final View view;

    public InvalidateOnUpdateListener(FabTransformationBehavior fabTransformationBehavior, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Only schedules a redraw; the animator's current value is not read here.
        this.view.invalidate();
    }
}
