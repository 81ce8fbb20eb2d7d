package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** The parts of a content payload. */
public interface ContentDetails {
    int getSource();

    ClipData getClip();

    int getFlags();

    ContentInfo getContentInfo();
}
