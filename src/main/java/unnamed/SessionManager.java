package unnamed;

/** The session manager of a media item's DRM; NONE is the one of clear content. */
public class SessionManager {
    public static final SessionManager NONE = new SessionManager();
}
