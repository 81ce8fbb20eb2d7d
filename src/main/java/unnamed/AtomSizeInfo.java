/*
 * Describes a sniff failure where an atom's declared size is below its minimum header size. It
 * renders that case as text with the atom type shown as a four-character code.
 */
package unnamed;

public final class AtomSizeInfo implements SniffFailure {
    public final int kind;
    public int atomType;
    public long size;
    public int minHeaderSize;

    public AtomSizeInfo(long size, int atomType, int minHeaderSize) {
        kind = 0;
        this.atomType = atomType;
        this.size = size;
        this.minHeaderSize = minHeaderSize;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "AtomSizeTooSmall{type=" + FourCcUtil.getFourCcString(atomType) + ", size=" + size + ", minHeaderSize=" + minHeaderSize + "}";
            default:
                return super.toString();
        }
    }

    /**
     * This second shape sets kind to 1 and leaves atomType, size and minHeaderSize at zero, so
     * toString falls back to the default Object form.
     */
    public AtomSizeInfo() {
        kind = 1;
    }
}
