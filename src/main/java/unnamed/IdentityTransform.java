package unnamed;

/**
 * Returns its input unchanged, for use wherever a pc1 is required.
 */
public final class IdentityTransform implements pc1 {
	@Override
	public final nq a(nq photograph) {
		return photograph;
	}
}
