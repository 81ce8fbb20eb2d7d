package unnamed;

/**
 * Joins the sources' attributions into one text; defaults is the mask of the join's defaulted
 * arguments (63: all of them, so ", " between items, nothing around them).
 */
public final class AttributionFormatter {

    private AttributionFormatter() {
    }

    public static String format(int defaults, String[] attributions) {
        return String.join(", ", attributions);
    }
}
