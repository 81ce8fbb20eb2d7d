package unnamed;

/** Base of the camera updates that the map's pigeon messages carry (tags 0x90 to 0x9A). */
public abstract class CameraUpdate {
}
