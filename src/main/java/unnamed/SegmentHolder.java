package unnamed;

/** Map codec 0x9B: a box that the camera target keeps to. */
public final class SegmentHolder {
    public final EntityValue entity;

    public SegmentHolder(EntityValue entity) {
        this.entity = entity;
    }
}
