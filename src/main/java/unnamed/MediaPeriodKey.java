package unnamed;

import java.util.Objects;

/**
 * Names one period of the media being played, and the ad group in it when an ad plays
 * (adGroupIndex -1 for content).
 */
public final class MediaPeriodKey {
    public final Object periodUid;
    public final int adGroupIndex;

    public MediaPeriodKey(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MediaPeriodKey && Objects.equals(periodUid, ((MediaPeriodKey) other).periodUid)
                && adGroupIndex == ((MediaPeriodKey) other).adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(periodUid) * 31 + adGroupIndex;
    }
}
