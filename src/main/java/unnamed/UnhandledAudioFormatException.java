package unnamed;

/** An audio processor cannot handle the input format. */
public final class UnhandledAudioFormatException extends Exception {
  public final AudioProcessorFormat inputAudioFormat;

  public UnhandledAudioFormatException(AudioProcessorFormat inputAudioFormat) {
    super("Unhandled input format: " + inputAudioFormat);
    this.inputAudioFormat = inputAudioFormat;
  }
}
