/*
 * Joins the items of a list or iterator into one string with a fixed separator, and turns
 * non-CharSequence items into text with toString. The same string also serves an emoji-processing
 * callback, which flags a segment equal to it. Four shared instances carry a kind of 0 or 1, so
 * their toString returns the string. Instances built with only a separator get kind 3 and use the
 * default toString.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class Joiner implements EmojiProcessCallback  {
    public final String separator;

    public final int kind;

    public Joiner(String separatorString) {
        kind = 3;
        Objects.requireNonNull(separatorString);
        separator = separatorString;
    }

    public static CharSequence toCharSequence(Object object) {
        Objects.requireNonNull(object);
        // A null item throws NullPointerException here, so join fails on any list that contains
        // null.
        return object instanceof CharSequence ? (CharSequence) object : object.toString();
    }

    public String join(List list) {
      Iterator iterator = list.iterator();
        StringBuilder builder =  new StringBuilder();
        appendTo(builder, iterator);
        return builder.toString();
    }
    /**
     * The first item is written bare, and each later item is preceded by the separator. For
     * example, "a", "b", "c" with ", " yields "a, b, c". An empty iterator leaves the builder
     * untouched, so join returns "".
     */
    public void appendTo(StringBuilder appendable, Iterator iterator) {
        try {
            if (iterator.hasNext()) {
                ((Appendable) appendable).append(toCharSequence(iterator.next()));
                while (iterator.hasNext()) {
                    ((Appendable) appendable).append(separator);
                    ((Appendable) appendable).append(toCharSequence(iterator.next()));
                }
            }
        } catch (IOException e) {
           // StringBuilder's append never throws IOException, so this catch only satisfies the
           // Appendable signature.
           gi.l(e);
        }
    }


    @Override
    public  boolean handleEmoji(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer state) {
        // A segment that matches the separator exactly keeps the low two bits of state.cache, sets bit
        // 4, and returns false; any other segment returns true.
        if (TextUtils.equals(charSequence.subSequence(start, end), separator)) {
            state.cache = (state.cache & 3) | 4;
            return false;
        }
        return true;
    }



    @Override
    public String toString() {
        switch (kind) {
            case 0:
            case 1:
                return separator;
            default:
                return super.toString();
        }
    }

    @Override
    public Object getResult() {
        // The callback's result is the joiner itself.
        return this;
    }

    public static final Joiner NONE = new Joiner("NONE", 0);
    public static final Joiner FULL = new Joiner("FULL",0);
    public static final Joiner FOLD = new Joiner("FOLD",1);
    public static final Joiner HINGE = new Joiner("HINGE",1);

    /**
     * Unlike the one-argument constructor, this one skips the null check and takes kind directly.
     */
    public Joiner(String string, int kind){
        this.kind = kind;
        this.separator = string;
    }


}
