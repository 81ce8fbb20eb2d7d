/*
 * Implements several unrelated callback interfaces in one class and picks behaviour by the kind
 * number given at construction. Each method checks only the kinds it handles and sends every other
 * value to its default branch. The class also offers static helpers that always throw, with
 * messages built by concatenating their arguments, and a loader that finds extractor constructors
 * by class name through reflection.
 */
package unnamed;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.NoSuchElementException;

/** Implements several callbacks; {@link #kind} selects the behaviour. */
public final class MultiRoleAdapter
    implements EventHandler, ObjectFunction, CompletionHandler, ExtractorFactory, ParameterCheck {
  public final int kind;

  public MultiRoleAdapter(int kind) {
    this.kind = kind;
  }

  /**
   * The second argument is not stored; only kind affects behaviour.
   */
  public MultiRoleAdapter(int kind, Object ignored) {
    this.kind = kind;
  }

  public static void throwClassCast() { throw new ClassCastException(); }
  /**
   * The parts are joined in the order str, index, obj, size with no separators; for example "i=",
   * 3, "/", 2 gives "i=3/2".
   */
  public static void throwIndexOutOfBounds(int index, int size, Object obj, String str) {
    throw new java.lang.IndexOutOfBoundsException(str + index + obj + size);
  }
  public static void throwFragmentError(Object expected, Object actual) {
    throw new FragmentException("Fragment " + expected + actual);
  }
  public static void throwIllegalState(Object a, Object b, String str) {
    throw new IllegalStateException(str + a + b);
  }
  /** Throws an {@link IOException} without declaring it. */
  public static void throwIoException(String msg) { throw sneakyThrow(new IOException(msg)); }
  public static void throwIllegalArgument(String msg, Object more) {
    throw new IllegalArgumentException(msg + more);
  }
  public static void throwIllegalStateWithArgs(String pfx, Object a, Object b, Object c, Object d) {
    throw new IllegalStateException(pfx + a + b + c + d);
  }
  /**
   * The cause is attached to the thrown RuntimeException.
   */
  public static void throwRuntime(String pfx, Object a, Object b, Throwable cause) {
    throw new RuntimeException(pfx + a + b, cause);
  }
  public static void throwNoSuchElement() { throw new NoSuchElementException(); }
  public static void throwIoExceptionWithArg(String pfx, Object detail) throws IOException {
    throw new IOException(pfx + detail);
  }
  public static void throwIllegalStateMessage(String pfx, Object detail) {
    throw new IllegalStateException(pfx + detail);
  }
  public static void throwIllegalStateWithMessage(String pfx, Object detail) {
    throw new IllegalStateException(pfx + detail);
  }

  @Override
  public void invoke(Object listener) {
    switch (this.kind) {
      case 6: {
        // Kind 6 delivers to the listener a PlaybackError that wraps a new PlayerTimeoutException.
        PlayerTimeoutException x = new PlayerTimeoutException("Player release timed out.", 0);
        ((PlayerListener) listener).onPlayerError(new PlaybackError(2, x, 1003));
        return;
      }
      // This branch only casts and calls getClass and delivers nothing. A null listener throws
      // NullPointerException, and a listener of the wrong type throws ClassCastException.
      default: {
        ((PlayerListener) listener).getClass();
        return;
      }
    }
  }

  @Override
  public boolean check(int first, int second, int third, int fourth, int fifth) {
    // Every kind returns false, and none of the five arguments is read.
    switch (kind) { default: return false; }
  }

  @Override
  public Extractor[] createExtractors() {
    switch (kind) {
      // Kind 9 gets an AlternateExtractor and all other kinds get a DefaultExtractor, each in a
      // new one-element array on every call.
      case 9: return new Extractor[] { new AlternateExtractor() };
      default: return new Extractor[] { new DefaultExtractor() };
    }
  }

  @Override
  public void onComplete(Object listener, EventFlags flags) {
    ((PlayerListener) listener).onEvents();
  }

  @Override
  public Object apply(Object obj) {
    switch (kind) {
      case 13: {
        NamedValue namedValue = (NamedValue) obj;
        // Kind 13 formats as the name, then a colon and a space, then the value; for example name
        // "a" and value 1 give "a: 1".
        return namedValue.name + ": " + namedValue.value;
      }
      case 17:
        // Kind 17 returns the same object after a cast, which throws ClassCastException for a
        // non-null object that is not a ValueEntry.
        return (ValueEntry) obj;
      case 5: {
        Element element = (Element) obj;
        return new ElementWrapper(element);
      }
      default: {
        ItemController controller = (ItemController) obj;
        // ensureReady is called before state.entries is read, and the entries that pass the filter
        // are copied through ImmutableItemList.copyOf.
        controller.ensureReady();
        return ImmutableItemList.copyOf(
            IterableUtils.filter(controller.state.entries, new MultiRolePredicate(22)));
      }
    }
  }

  public ContextSource createSource(Context context, SourceConfig config) throws java.lang.Exception {
    switch (this.kind) {
      case 27: {
        // Kind 27 builds an AlternateSource, and every other kind builds a DefaultSource.
        return new AlternateSource(context, config);
      }
      default: {
        return new DefaultSource(context, config);
      }
    }
  }

  public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    // i stays 0 and sizes the empty Class and Object arrays, which select the no-argument method
    // and call it with no arguments.
    int i = 0;
    switch (this.kind) {
      case 0: {
        // Kind 0 loads FlacLibrary and calls its static isAvailable by reflection. Any result
        // other than Boolean.TRUE, including null, makes the method return null instead of a
        // constructor.
        Class<?> flacLibraryClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary");
        java.lang.reflect.Method isAvailableMethod = flacLibraryClass.getMethod("isAvailable", new Class[i]);
        Object isAvailableResult = isAvailableMethod.invoke(null, new Object[i]);
        if (!Boolean.TRUE.equals(isAvailableResult)) return null;
        // The FLAC constructor looked up here takes a single int argument.
        return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
      }
      default: {
        // Other kinds get the MIDI extractor's no-argument constructor with no availability check;
        // if the class is absent, ClassNotFoundException is thrown.
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[i]);
      }
    }
  }

  /** Rethrows a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged. The
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
