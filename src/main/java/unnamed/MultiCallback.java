package unnamed;

/**
 * Several roles under one name: the unregistration call of a location listener (builder, key),
 * a client's connection failure callback (delegate), a menu's mode change callback and a surface
 * callback's helper of old releases (delegate).
 */
public class MultiCallback implements ResizeHelper {
    public RegistrationBuilder builder;
    public ListenerTag key;
    public Object delegate;

    public MultiCallback(RegistrationBuilder builder, ListenerTag key) {
        this.builder = builder;
        this.key = key;
    }

    public MultiCallback(int kind, Object delegate) {
        this.delegate = delegate;
    }

    public void onMenuModeChange(MenuModel menu) {
    }
}
