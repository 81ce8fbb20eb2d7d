package unnamed;

/** Map codec 0x92: camera update to a box with padding. */
public final class PairRecord extends CameraUpdate {
    public final EntityValue entity;
    public final Rect rect;

    public PairRecord(EntityValue entity, Rect rect) {
        this.entity = entity;
        this.rect = rect;
    }
}
