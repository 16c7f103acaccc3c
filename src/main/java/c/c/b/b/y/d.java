package c.c.b.b.y;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.transformation.FabTransformationBehavior;

/**
 * Redraws the view on every frame of the animation it listens to; the behavior argument is not
 * kept.
 */
public class d implements ValueAnimator.AnimatorUpdateListener {
    public final View a;

    public d(FabTransformationBehavior fabTransformationBehavior, View view) {
        this.a = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.a.invalidate();
    }
}
