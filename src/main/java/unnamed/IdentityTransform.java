package unnamed;

/**
 * Returns its input unchanged, for use wherever a PhotographTransform is required.
 */
public final class IdentityTransform implements PhotographTransform {
	@Override
	public final Photograph transform(Photograph photograph) {
		return photograph;
	}
}
