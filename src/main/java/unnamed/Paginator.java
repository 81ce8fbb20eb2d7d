/*
 * Declares a size, indexed long lookup, and two long-keyed queries.
 */
package unnamed;

import java.util.List;

public interface Paginator {

	int size();
	long itemAt(int index);
	List rangeOf(long countMillis);
	int sizeOf(long pageSize);

}
