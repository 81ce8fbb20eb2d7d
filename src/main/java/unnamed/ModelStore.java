package unnamed;

/** The models of a host activity, one of each class, made on first use. */
public final class ModelStore {
    public final HostActivity activity;

    public ModelStore(HostActivity activity) {
        this.activity = activity;
    }

    public Object get(Class<?> type) {
        return activity.models.computeIfAbsent(type, key -> {
            try {
                return key.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + key, e);
            }
        });
    }
}
