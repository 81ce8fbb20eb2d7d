/*
 * Unlike the SDK's status, it has no tile counts, precision flag or isComplete.
 */
package org.maplibre.android.offline;

/** Stand-in for the SDK's region status. */
public final class OfflineRegionStatus {
    public final int downloadState;
    public final long completedResourceCount;
    public final long completedResourceSize;
    public final long requiredResourceCount;

    public OfflineRegionStatus(int downloadState, long completedResourceCount, long completedResourceSize, long requiredResourceCount) {
        this.downloadState = downloadState;
        this.completedResourceCount = completedResourceCount;
        this.completedResourceSize = completedResourceSize;
        this.requiredResourceCount = requiredResourceCount;
    }
}
