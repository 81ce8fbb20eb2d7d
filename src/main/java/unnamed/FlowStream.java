package unnamed;

/** A flow made by fusing an operator into its upstream. */
public interface FlowStream extends UpstreamFlow {
}
