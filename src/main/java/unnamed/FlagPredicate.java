package unnamed;

import java.util.function.Predicate;

public final class FlagPredicate implements Predicate {
	// Matches entries that have feature 19
	@Override
	public final boolean test(Object options) {
		// The argument must be a FeatureHolder, or the cast throws ClassCastException.
		return ((FeatureHolder) options).hasFeature(19);
	}

}
