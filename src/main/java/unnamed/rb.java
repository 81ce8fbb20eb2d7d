package unnamed;

/** An audio processor cannot handle the input format. */
public final class rb extends Exception {
  public final pb inputAudioFormat;

  public rb(pb inputAudioFormat) {
    super("Unhandled input format: " + inputAudioFormat);
    this.inputAudioFormat = inputAudioFormat;
  }
}
