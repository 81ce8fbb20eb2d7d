package org.maplibre.android.style.light;

/** Stand-in for the SDK's style light. */
public final class Light {
    public String anchor = "viewport";
    public Position position = new Position(1.15f, 210f, 30f);
    public String color = "#ffffff";
    public float intensity = 0.5f;

    /**
     * Unlike the SDK's light, it lacks getters and transitions.
     */
    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }
}
