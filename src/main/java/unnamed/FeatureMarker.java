/*
 * Declares no members of its own beyond those inherited from rf0.
 */
package unnamed;

public interface FeatureMarker extends rf0 {}
