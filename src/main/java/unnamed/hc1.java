package unnamed;

/** Something that can be reset; e resets it. */
public interface hc1 {
    void e();
}
