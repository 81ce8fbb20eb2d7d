/*
 * Two multi-line string trimmers that share one pass: split into lines, drop the first and last
 * lines when blank, rewrite each remaining line and join the results. trimIndent removes the
 * smallest leading-whitespace width found among non-blank lines, and trimMarginPrefix removes
 * everything up to and including a '|' that follows leading whitespace.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class StringIndentHelper extends StringHelperBase {
    public static String trimIndent(String str) {
        Comparable minIndent;
        List lines = TextUtil.lines(str);
        // Blank lines are left out so they cannot lower the common indent.
        ArrayList nonBlankLines = new ArrayList();
        Iterator it = lines.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!TextUtil.isBlank((String) next)) {
                nonBlankLines.add(next);
            }
        }
        ArrayList indents = new ArrayList(CollectionUtil.capacityFor(nonBlankLines));
        int size = nonBlankLines.size();
        int index = 0;
        while (index < size) {
            Object obj = nonBlankLines.get(index);
            index++;
            String line = (String) obj;
            int length = line.length();
            int indent = 0;
            // Counts leading whitespace characters; a line made only of whitespace falls back to
            // its full length.
            while (true) {
                if (indent >= length) {
                    indent = -1;
                    break;
                } else if (!Preconditions.isWhitespace(line.charAt(indent))) {
                    break;
                } else {
                    indent++;
                }
            }
            if (indent == -1) {
                indent = line.length();
            }
            indents.add(Integer.valueOf(indent));
        }
        Iterator indentIterator = indents.iterator();
        if (!indentIterator.hasNext()) {
            minIndent = null;
        } else {
            Comparable smallest = (Comparable) indentIterator.next();
            while (indentIterator.hasNext()) {
                Comparable candidate = (Comparable) indentIterator.next();
                if (smallest.compareTo(candidate) > 0) {
                    smallest = candidate;
                }
            }
            minIndent = smallest;
        }
        Integer minIndentValue = (Integer) minIndent;
        // With no non-blank lines the indent is 0, so only the blank first and last lines are
        // removed.
        int commonIndent = minIndentValue != null ? minIndentValue.intValue() : 0;
        int totalLength = str.length();
        int lastIndex = lines.size() - 1;
        ArrayList result = new ArrayList();
        int lineIndex = 0;
        for (Object item : lines) {
            int nextIndex = lineIndex + 1;
            // A negative index can come only from int overflow; that path ends in a throw.
            if (lineIndex < 0) {
                Lists.throwIndexOverflow();
                throw null;
            }
            String line = (String) item;
            String substring;
            // Worked example: for lines "", "    a", "      b" and "", the common indent is 4, the
            // blank ends are dropped, and the kept lines are "a" and "  b".
            if (((lineIndex == 0) || (lineIndex == lastIndex)) && TextUtil.isBlank(line)) {
                substring = null;
            } else {
                if (commonIndent < 0) {
                    Checks.argumentError(MessageText.of(commonIndent, "Requested character count ", " is less than zero."));
                    return null;
                }
                // Lines shorter than the indent, such as blank middle lines, become empty instead
                // of failing.
                substring = line.substring(Math.min(commonIndent, line.length()));
            }
            if (substring != null) {
                result.add(substring);
            }
            lineIndex = nextIndex;
        }
        // The original length serves only as the builder's starting capacity.
        StringBuilder sb = new StringBuilder(totalLength);
        JoinUtil.joinLines(result, sb);
        return sb.toString();
    }

    public static String trimMarginPrefix(String str) {
        if (!TextUtil.isBlank("|")) {
            List lines = TextUtil.lines(str);
            int length = str.length();
            int lastIndex = lines.size() - 1;
            ArrayList result = new ArrayList();
            int index = 0;
            for (Object obj : lines) {
                int nextIndex = index + 1;
                if (index < 0) {
                    Lists.throwIndexOverflow();
                    throw null;
                }
                String line = (String) obj;
                // Same rule as trimIndent: a blank first or last line is dropped, while blank
                // middle lines are kept as they are.
                if (((index == 0) || (index == lastIndex)) && TextUtil.isBlank(line)) {
                    line = null;
                } else {
                    int lineLength = line.length();
                    int firstNonWhitespace = 0;
                    while (true) {
                        if (firstNonWhitespace >= lineLength) {
                            firstNonWhitespace = -1;
                            break;
                        } else if (!Preconditions.isWhitespace(line.charAt(firstNonWhitespace))) {
                            break;
                        } else {
                            firstNonWhitespace++;
                        }
                    }
                    String stripped = null;
                    // Only a '|' right after the leading whitespace counts; the text after it
                    // keeps its own spacing, so "  | x" becomes " x".
                    if (firstNonWhitespace != -1 && StringUtils.startsWithAt(firstNonWhitespace, line, "|", false)) {
                        stripped = line.substring("|".length() + firstNonWhitespace);
                    }
                    // Lines without the prefix stay unchanged, leading whitespace included.
                    if (stripped != null) {
                        line = stripped;
                    }
                }
                if (line != null) {
                    result.add(line);
                }
                index = nextIndex;
            }
            StringBuilder sb = new StringBuilder(length);
            JoinUtil.joinLines(result, sb);
            return sb.toString();
        }
        Checks.requireError("marginPrefix must be non-blank string.");
        return null;
    }
}
