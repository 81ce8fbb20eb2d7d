package org.maplibre.android.offline;

/** Stand-in for the SDK's region status (short names: a completed resources, b completed size, c required resources). */
public final class OfflineRegionStatus {
    public final int downloadState;
    public final long a;
    public final long b;
    public final long c;

    public OfflineRegionStatus(int downloadState, long completedResourceCount, long completedResourceSize, long requiredResourceCount) {
        this.downloadState = downloadState;
        this.a = completedResourceCount;
        this.b = completedResourceSize;
        this.c = requiredResourceCount;
    }
}
