/*
 * ValueAnimatorHolder whose createEvaluator returns a fresh ObjectEvaluator on each call.
 */
package unnamed;

import android.animation.TypeEvaluator;

public final class TypeEvaluatorHolder extends ValueAnimatorHolder {
   @Override
   public final TypeEvaluator createEvaluator() {
      return new ObjectEvaluator();
   }

   public TypeEvaluatorHolder(Object[] values, AnimatedProperty property, int type) {
      super(values, property, type);
   }
}
