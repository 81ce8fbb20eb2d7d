/*
 * A yes-or-no test applied to a single Android View.
 */
package unnamed;

import android.view.View;

public interface ViewPredicate {
	boolean test(View view);
}
