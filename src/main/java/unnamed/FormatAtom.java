/*
 * Holds a TrackFormat as a TypedChunk that reports one fixed type code.
 */
package unnamed;

public final class FormatAtom implements TypedChunk {
    public final TrackFormat format;

    public FormatAtom(TrackFormat format) { this.format = format; }

    @Override public int getType() { return 1718776947; }
}
