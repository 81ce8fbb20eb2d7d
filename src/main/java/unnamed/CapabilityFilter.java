/*
 * Implements one of five work constraints, chosen by an integer type: charging (0), battery not
 * low (1), two network variants (2 and 3), and storage not low (any other value). The constructors
 * fix the stop reason that getReason reports. matches checks whether a task's constraints ask for
 * this check. checkValue takes the tracked state value and returns true when that value is false
 * or, for the network types, when the connection is missing, unvalidated or metered.
 */
package unnamed;

import android.os.Build;

import androidx.work.WorkInfo;

/**
 * One constraint class whose behaviour is chosen by type (0 to 4). reason is fixed from the type
 * in the constructor.
 */
public final class CapabilityFilter extends BaseConstraint {
    public final int reason;
    public final int type;

    public CapabilityFilter(StateTracker tracker, int type) {
        super(tracker);
        // Throws NullPointerException on a null tracker, after super has already received it.
        tracker.getClass();
        this.type = type;
        // Types 2 and 3 share the connectivity reason and 4 gets storage-not-low. Every other
        // value, 0 and 1 included, gets the charging reason.
        if (type != 2 && type != 3) {
            if (type != 4) {
              this.reason = WorkInfo.STOP_REASON_CONSTRAINT_CHARGING;
            } else {
               this.reason = WorkInfo.STOP_REASON_CONSTRAINT_STORAGE_NOT_LOW;
            }
        } else {
            this.reason = WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY;
        }
    }

      /**
       * Only this constructor pairs type 1 with the battery-not-low reason. It takes a different
       * tracker class from the general constructor.
       */
      public CapabilityFilter(SecondaryStateTracker tracker) {
          super(tracker);
          tracker.getClass();
          this.type = 1;
          this.reason = WorkInfo.STOP_REASON_CONSTRAINT_BATTERY_NOT_LOW;
      }

    @Override
    public final boolean matches(TaskSpec spec) {
        // Any type outside 0 to 3 falls through to the storage-not-low flag.
        if (this.type != 0) {
            if (this.type != 1) {
                if (this.type != 2) {
                    if (this.type != 3) {
                      return spec.constraints.requiresStorageNotLow;
                    } else {
                        // Type 3 matches network type 3 on any version, and network type 6 only on
                        // Android R and later.
                        int networkType = spec.constraints.networkType;
                        if (networkType != 3) {
                          return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && networkType == 6;
                        } else {
                            return true;
                        }
                    }
                } else {
                    return spec.constraints.networkType == 2;
                }
            } else {
              return spec.constraints.requiresBatteryNotLow;
            }
        } else {
          return spec.constraints.requiresCharging;
        }
    }

    @Override
    public final int getReason() {
        // Every type returns the reason fixed at construction, because the switch has no case that
        // differs.
        switch(this.type) {
            case 1:
            default:
                return this.reason;
        }
    }

    @Override
    public final boolean checkValue(Object value) {
        if (this.type != 0) {
            if (this.type != 1) {
                if (this.type != 2) {
                    if (this.type != 3) {
                        // Types 4 and above cast the value to Boolean, so the tracker must supply
                        // one. A false value yields true.
                        return !((Boolean)value).booleanValue();
                    } else {
                        NetworkState state = (NetworkState)value;
                        state.getClass();
                        // Type 3 returns true when disconnected, or when connected but metered:
                        // connected=true with metered=true gives true.
                        return !state.connected || state.metered;
                    }
                } else {
                    NetworkState state = (NetworkState)value;
                    state.getClass();
                    boolean connected = state.connected;
                    // On Android O and later, a connected but unvalidated network also returns
                    // true, e.g. connected=true with validated=false. Earlier versions look only
                    // at connected.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        return !connected || !state.validated;
                    }

                    return !connected;
                }
            } else {
                return !((Boolean)value).booleanValue();
            }
        } else {
            return !((Boolean)value).booleanValue();
        }
    }
}
