package unnamed;

import android.graphics.Color;
import android.text.SpannableStringBuilder;

/**
 * Builds a text cue: its text, line of a line type and anchor, position, text size of a text size
 * type, size and vertical type.
 */
public final class CueBuilder {
    public CharSequence text = new SpannableStringBuilder();
    public float line = -3.4028235E38f;
    public int lineType = Integer.MIN_VALUE;
    public int lineAnchor = Integer.MIN_VALUE;
    public float position = -3.4028235E38f;
    public int textSizeType = Integer.MIN_VALUE;
    public float textSize = -3.4028235E38f;
    public float size = -3.4028235E38f;
    public int verticalType = Integer.MIN_VALUE;

    public Cue build() {
        return new Cue(text, null, null, null, line, lineType, lineAnchor, position, Integer.MIN_VALUE, textSizeType,
                textSize, size, -3.4028235E38f, false, Color.BLACK, verticalType, 0.0f, 0);
    }
}
