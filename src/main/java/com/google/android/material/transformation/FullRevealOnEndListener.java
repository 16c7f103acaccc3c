package com.google.android.material.transformation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;

public class FullRevealOnEndListener extends AnimatorListenerAdapter {
    public final CircularRevealWidget revealWidget;

    public FullRevealOnEndListener(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget circularRevealView) {
        this.revealWidget = circularRevealView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // When the animation ends, the radius of the reveal info is set to Float.MAX_VALUE and handed
        // back through setRevealInfo.
        CircularRevealWidget.RevealInfo revealInfo = this.revealWidget.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        this.revealWidget.setRevealInfo(revealInfo);
    }
}
