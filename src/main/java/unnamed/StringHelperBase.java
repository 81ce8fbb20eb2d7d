package unnamed;

/** Base of the Kotlin string helper facades. */
public abstract class StringHelperBase {
}
