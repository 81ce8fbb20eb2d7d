/*
 * Runs the text helpers on fixed inputs and checks their exact output: indent and margin trimming,
 * joining mixed values with a separator plus span handling that updates a shared state object, and
 * a map converter that copies string maps in order and refuses other values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The text helpers on real input. */
@RunWith(RobolectricTestRunner.class)
public class KotlinTextTest {
    @Test
    public void trimIndentRemovesTheCommonIndentAndBlankEdges() {
        // Leading and trailing blank lines are dropped and the smallest indent (two spaces) is
        // removed from each remaining line, so "    b" keeps two of its four spaces.
        assertEquals("a\n  b", StringIndentHelper.trimIndent("\n  a\n    b\n"));
        // A blank middle line shorter than the indent becomes empty; CRLF breaks split too.
        assertEquals("x\n\n y", StringIndentHelper.trimIndent("   x\r\n \r\n    y"));
    }

    @Test
    public void trimMarginDropsTheBarAndLeavesOtherLines() {
        // A line whose first non-blank character is a bar loses everything up to and including the
        // bar, "three" has no bar and stays as is, and the blank first and last lines are dropped.
        assertEquals("one\n  two\nthree", StringIndentHelper.trimMarginPrefix("\n   |one\n |  two\nthree\n  "));
    }

    @Test
    public void joinerJoinsWithItsSeparatorAndMarksItsSpan() {
        Joiner joiner = new Joiner(", ");
        // Each element is turned into text, whether it is a String, an Integer or a StringBuilder,
        // and a single separator goes between neighbours; an empty list gives an empty string.
        assertEquals("a, 1, b", joiner.join(Arrays.asList("a", 1, new StringBuilder("b"))));
        assertEquals("", joiner.join(Arrays.asList()));

        TypefaceEmojiRasterizer state = new TypefaceEmojiRasterizer();
        // The state starts with a known cache value, so the later assertion shows exactly what the
        // first span call changed.
        state.cache = 3;
        assertFalse(joiner.handleEmoji("x, y", 1, 3, state));
        assertEquals(7, state.cache);
        // The same text with the span starting at 0 instead of 1 answers true.
        assertTrue(joiner.handleEmoji("x, y", 0, 2, state));
        assertEquals("FOLD", Joiner.FOLD.toString());
    }

    @Test
    public void stringMapConverterCopiesInOrderAndRefusesNonStrings() {
        Map source = new LinkedHashMap();
        source.put("b", "2");
        source.put("a", "1");
        // Key order in the copy follows the LinkedHashMap source, so "b" inserted first stays
        // first.
        Map copy = (Map) StringMapConverter.STRING_MAP.invoke(source);
        assertEquals(Arrays.asList("b", "a"), Arrays.asList(copy.keySet().toArray()));
        // Once any value is not a String, the conversion throws ClassCastException; reaching
        // fail() means nothing was refused.
        source.put("c", 3);
        try {
            StringMapConverter.STRING_MAP.invoke(source);
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
