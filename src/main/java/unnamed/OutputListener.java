package unnamed;

/** Listener of a frame sink's output (frames available, frames released). */
public interface OutputListener extends FrameSinkListener {
}
