package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Makes typefaces from the platform's hidden font family class; both fields stay null where the
 * platform lacks the class or its factory method.
 */
public abstract class BaseTypefaceCreator {
    public final Class fontFamilyClass;
    public final Method createFromFamiliesMethod;

    public BaseTypefaceCreator() {
        Class familyClass;
        Method createMethod;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            createMethod = findCreateFromFamiliesMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            familyClass = null;
            createMethod = null;
        }
        this.fontFamilyClass = familyClass;
        this.createFromFamiliesMethod = createMethod;
    }

    /** The typeface of one prepared (frozen) font family. */
    public abstract Typeface createTypeface(Object preparedFontFamily);

    public abstract Method findCreateFromFamiliesMethod(Class familyClass) throws NoSuchMethodException;
}
