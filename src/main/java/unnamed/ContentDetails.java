package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/** The parts of a content payload. */
public interface ContentDetails {
    int getSource2();

    ClipData getClip2();

    int getFlags2();

    ContentInfo getContentInfo();
}
