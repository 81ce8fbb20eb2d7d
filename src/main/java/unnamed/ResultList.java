package unnamed;

import java.util.ArrayList;

/**
 * A list of results built item by item.
 */
public final class ResultList extends ArrayList<Object> {
}
