package c.c.b.b.y;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.transformation.FabTransformationBehavior;

public class f extends AnimatorListenerAdapter {
    public final CircularRevealWidget a;

    public f(FabTransformationBehavior fabTransformationBehavior, CircularRevealWidget circularRevealView) {
        this.a = circularRevealView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // When the animation ends, the radius of the reveal info is set to Float.MAX_VALUE and handed
        // back through setRevealInfo.
        CircularRevealWidget.RevealInfo revealInfo = this.a.getRevealInfo();
        revealInfo.radius = Float.MAX_VALUE;
        this.a.setRevealInfo(revealInfo);
    }
}
