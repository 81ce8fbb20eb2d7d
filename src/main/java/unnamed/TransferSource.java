package unnamed;

/** A data source whose transfers can be metered. */
public interface TransferSource {
  void addTransferListener(TransferMeter listener);
}
