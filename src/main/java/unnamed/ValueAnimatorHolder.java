package unnamed;

import android.animation.TypeEvaluator;

/** The key values of an animated property and the evaluator between them. */
public abstract class ValueAnimatorHolder {
    public final Object[] values;
    public final AnimatedProperty property;
    public final int type;

    public ValueAnimatorHolder(Object[] values, AnimatedProperty property, int type) {
        this.values = values;
        this.property = property;
        this.type = type;
    }

    public abstract TypeEvaluator createEvaluator();
}
