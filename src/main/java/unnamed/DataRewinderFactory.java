/*
 * Glide rewinder factory where the integer type picks both the data class it reports and the
 * rewinder it builds: 0 means ByteBuffer, 1 means an ObjectRewinder over any model, and every
 * other value means ParcelFileDescriptor.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.DataRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;

import java.nio.ByteBuffer;

// The type selects which kind of data the produced rewinders handle.
public final class DataRewinderFactory implements DataRewinder.Factory {
  public final int type;

  public DataRewinderFactory(int type) {
    this.type = type;
  }

  @Override
  public final Class getDataClass() {
    switch (type) {
      case 0:
          return ByteBuffer.class;
      case 1:
          throw new UnsupportedOperationException("Not implemented");
      // Any type other than 0 or 1, including negative values, lands here.
      default:
          return ParcelFileDescriptor.class;
    }
  }

  @Override
  public final DataRewinder build(Object model) {
    switch (type) {
      case 0:
          // The model is cast without a check, so a model of another class fails here with
          // ClassCastException.
          return new ByteBufferRewinder((ByteBuffer) model);
      case 1:
          return new ObjectRewinder(model);
      default:
          return new ParcelFileDescriptorRewinder((ParcelFileDescriptor) model);
    }
  }
}
