/*
 * Builds a Typeface from one prepared font family by calling
 * Typeface.createFromFamiliesWithDefault through reflection. findCreateFromFamiliesMethod finds
 * that method by its family-array, String, int, int signature. createTypeface puts the family into
 * a one-element array of fontFamilyClass and invokes the method statically.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Creates Typeface instances from font families through Typeface.createFromFamiliesWithDefault. */
public final class FontFamilyTypefaceCreator extends BaseTypefaceCreator {
  @Override
  public final Typeface createTypeface(Object preparedFontFamily) {
    try {
      Object familyEntryArray = Array.newInstance(fontFamilyClass, 1);
      Array.set(familyEntryArray, 0, preparedFontFamily);
      // Passes the family array, "sans-serif" as the String argument and -1 for both int
      // arguments.
      return (Typeface)
      createFromFamiliesMethod.invoke(null,
          new Object[] {familyEntryArray, "sans-serif", -1, -1});
    } catch (IllegalAccessException | InvocationTargetException e) {
      // Reflection failures are rethrown unchecked, with the original exception as the cause.
      throw new RuntimeException(e);
    }
  }

  @Override
  public final Method findCreateFromFamiliesMethod(Class familyClass) throws NoSuchMethodException {
    // Creating a one-element array is a way to get the array class of familyClass for the
    // parameter list.
    Class<?> familyArrayType = Array.newInstance(familyClass, 1).getClass();
    Method createFromFamiliesWithDefault =
        Typeface.class.getDeclaredMethod(
            "createFromFamiliesWithDefault",
            new Class[] {familyArrayType, String.class, int.class, int.class});
    // Lets invoke succeed even if the method is not public.
    createFromFamiliesWithDefault.setAccessible(true);
    return createFromFamiliesWithDefault;
  }
}
