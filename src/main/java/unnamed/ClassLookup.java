package unnamed;

/** Looks up a class so that it is loaded and initialized before use. */
public final class ClassLookup {
    public final Class<?> type;

    private ClassLookup(Class<?> type) {
        this.type = type;
    }

    public static ClassLookup lookup(Class<?> type) {
        return new ClassLookup(type);
    }

    public void preload() {
        try {
            Class.forName(type.getName(), true, type.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
