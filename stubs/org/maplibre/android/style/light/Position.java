package org.maplibre.android.style.light;

/** Stand-in for the SDK's light position: radial, azimuthal and polar. */
public final class Position {
    public final float radialCoordinate;
    public final float azimuthalAngle;
    public final float polarAngle;

    public Position(float radialCoordinate, float azimuthalAngle, float polarAngle) {
        this.radialCoordinate = radialCoordinate;
        this.azimuthalAngle = azimuthalAngle;
        this.polarAngle = polarAngle;
    }
}
