package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

/** Rewinder for data that needs no rewinding: hands the same object back each time. */
public final class ObjectRewinder implements DataRewinder {
    public final Object data;

    public ObjectRewinder(Object data) {
        this.data = data;
    }

    @Override
    public Object rewindAndGet() {
        return data;
    }

    @Override
    public void cleanup() {
    }
}
