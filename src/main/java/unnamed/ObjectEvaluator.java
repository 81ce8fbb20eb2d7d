package unnamed;

import android.animation.TypeEvaluator;

/** Evaluates between values that cannot be blended: the start value until the end. */
public final class ObjectEvaluator implements TypeEvaluator {
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return fraction < 1.0f ? startValue : endValue;
    }
}
