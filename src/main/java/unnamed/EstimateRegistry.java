package unnamed;

import android.content.Context;
import java.util.HashMap;

/** The shared bandwidth meter of the app (one instance). */
public final class EstimateRegistry extends TransferMeter {
  public static final EstimateDefaults defaults = new EstimateDefaults();
  public static EstimateRegistry instance;

  public EstimateRegistry(Context context, HashMap<Integer, Long> initialBitrateEstimates) {
    super(context, initialBitrateEstimates);
  }
}
