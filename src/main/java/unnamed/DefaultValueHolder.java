package unnamed;

public interface DefaultValueHolder {
	/**
	 * Interface field, so it is implicitly public static final and fixed to fg0.INSTANCE.
	 */
	fg0 defaultValue = fg0.INSTANCE;
}
