package unnamed;

import android.text.SpannableStringBuilder;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * A node of a timed-text document: a text or an image shown in a region between a start and an
 * end time (microseconds, Long.MIN_VALUE + 1 when unset), with its child nodes. An empty
 * region id means the parent's region.
 */
public final class TtmlNode {
    public static final long UNSET = -9223372036854775807L;

    public final String text;
    public final String imageId;
    public final long startTimeUs;
    public final long endTimeUs;
    public final String regionId;
    public final List<TtmlNode> children = new ArrayList<>();

    public TtmlNode(String text, String imageId, long startTimeUs, long endTimeUs, String regionId) {
        this.text = text;
        this.imageId = imageId;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
        this.regionId = regionId;
    }

    private boolean isActive(long timeUs) {
        return (startTimeUs == UNSET || startTimeUs <= timeUs) && (endTimeUs == UNSET || timeUs < endTimeUs);
    }

    private String region(String parentRegion) {
        return regionId == null || regionId.isEmpty() ? parentRegion : regionId;
    }

    /** Adds the start and end times of this node and its children. */
    public void getEventTimes(TreeSet<Long> times, boolean descendsPNode) {
        if (startTimeUs != UNSET) {
            times.add(startTimeUs);
        }
        if (endTimeUs != UNSET) {
            times.add(endTimeUs);
        }
        for (TtmlNode child : children) {
            child.getEventTimes(times, descendsPNode);
        }
    }

    /** Adds (region, image id) for each image shown at timeUs. */
    public void traverseForImage(long timeUs, String parentRegion, List<Pair<String, String>> images) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = region(parentRegion);
        if (imageId != null) {
            images.add(new Pair<>(region, imageId));
        }
        for (TtmlNode child : children) {
            child.traverseForImage(timeUs, region, images);
        }
    }

    /** Appends the text shown at timeUs to the cue builder of its region. */
    public void traverseForText(long timeUs, boolean descendsPNode, String parentRegion, TreeMap<String, CueBuilder> cues) {
        if (!isActive(timeUs)) {
            return;
        }
        String region = region(parentRegion);
        if (text != null) {
            CueBuilder builder = cues.get(region);
            if (builder == null) {
                builder = new CueBuilder();
                cues.put(region, builder);
            }
            ((SpannableStringBuilder) builder.text).append(text);
        }
        for (TtmlNode child : children) {
            child.traverseForText(timeUs, true, region, cues);
        }
    }

    /** Applies the styles of the nodes shown at timeUs; these nodes carry none, so text stays plain. */
    public void traverseForStyle(long timeUs, Map globalStyles, HashMap regions, String parentRegion, TreeMap<String, CueBuilder> cues) {
    }
}
