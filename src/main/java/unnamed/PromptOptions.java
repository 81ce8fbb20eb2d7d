package unnamed;

/**
 * What a biometric prompt asks for: its title, the negative button's text (needed unless the
 * device credential is allowed) and the allowed authenticators, 0 for the default.
 */
public final class PromptOptions {
    public int authenticators;
    public CharSequence title;
    public CharSequence negativeButtonText;
}
