package c.c.b.b.y;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.transformation.FabTransformationBehavior;

import c.c.b.b.j.e;

public class f extends AnimatorListenerAdapter {
    public final e a;

    public f(FabTransformationBehavior fabTransformationBehavior, e circularRevealView) {
        this.a = circularRevealView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // When the animation ends, field c of the reveal info is set to Float.MAX_VALUE and handed
        // back through setRevealInfo.
        e.d revealInfo = this.a.getRevealInfo();
        revealInfo.c = Float.MAX_VALUE;
        this.a.setRevealInfo(revealInfo);
    }
}
