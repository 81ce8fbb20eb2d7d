/*
 * Wraps a context so that lookups of the input method service return one fixed InputMethodManager,
 * and display contexts derived from it keep the same manager.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.inputmethod.InputMethodManager;

/**
 * Wraps a {@link Context} so that getSystemService returns the given input method manager for the
 * input method service.
 */
public final class InputMethodContextWrapper extends ContextWrapper {
  public final InputMethodManager inputMethodManager;

  public InputMethodContextWrapper(Context base, InputMethodManager imm) {
    super(base);
    // A null imm falls back to the base context's own input method service.
    inputMethodManager = imm == null
        ? (InputMethodManager) base.getSystemService(Context.INPUT_METHOD_SERVICE)
        : imm;
  }

  @Override
  public final Context createDisplayContext(Display display) {
    // Wrapping the derived context again keeps returning this manager; without it, the display
    // context would answer with its own service.
    return new InputMethodContextWrapper(
        super.createDisplayContext(display), inputMethodManager);
  }

  @Override
  public final Object getSystemService(String name) {
    return Context.INPUT_METHOD_SERVICE.equals(name)
        ? inputMethodManager
        : super.getSystemService(name);
  }
}
