package unnamed;

/** Codec of the other plug-ins, 0x83: four texts. */
public final class TextQuad {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    public TextQuad(String first, String second, String third, String fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
