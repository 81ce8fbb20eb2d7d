/*
 * Factory whose create result depends on the mode fixed at construction, each mode casting target
 * to a different type. Mode 0 builds a DatabaseOpenHelper from a DatabaseConfig, mode 1 runs
 * another Factory and returns Unit, mode 2 checks by reflection that the window extensions
 * provider has a public getWindowExtensions returning WindowExtensions, mode 3 converts a
 * WindowConfig, mode 4 packs a SemanticVersion into a BigInteger, and any other mode allocates a
 * ResultSlot array as long as an Item array. Any Throwable, checked reflection exceptions
 * included, is rethrown unchanged.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.Objects;

import kotlin.Unit;

public final class ReflectiveTask extends BaseFactory implements Factory {
    public final int mode;
    public final Object target;

    public ReflectiveTask(int mode, Object target) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    @Override // unnamed.Factory
    public final Object create() {
        try {
            Object helper;
            Object value = this.target;
            switch (this.mode) {
                case 0:
                    DatabaseConfig databaseConfig = (DatabaseConfig) value;
                    // Only a named, ephemeral config takes the no-backup branch; an unnamed or
                    // non-ephemeral config keeps its name as given.
                    if (databaseConfig.name == null || !databaseConfig.isEphemeral) {
                        helper =
                                new DatabaseOpenHelper(
                                        databaseConfig.context,
                                        databaseConfig.name,
                                        new DatabaseCallback(26),
                                        databaseConfig.version,
                                        databaseConfig.callback);
                    } else {
                        Context context = databaseConfig.context;
                        // Placing the file under getNoBackupFilesDir keeps it out of Android auto
                        // backup; the helper gets the absolute path as its name.
                        File file = new File(Objects.requireNonNull(context.getNoBackupFilesDir()), databaseConfig.name);
                        helper =
                                new DatabaseOpenHelper(
                                        context,
                                        file.getAbsolutePath(),
                                        new DatabaseCallback(26),
                                        databaseConfig.version,
                                        databaseConfig.callback);
                    }
                    ((SQLiteOpenHelper) helper)
                            .setWriteAheadLoggingEnabled(databaseConfig.isWriteAheadLoggingEnabled);
                    return helper;
                case 1:
                    ((Factory) value).create();
                    return Unit.INSTANCE;
                case 2:
                    ExtensionLoader extensionLoader = (ExtensionLoader) value;
                    // The classes are loaded through the extension's own class loader; a missing
                    // class throws ClassNotFoundException, which reaches the caller through
                    // sneakyThrow.
                    Class<?> providerClass =
                            ((ClassLoader) extensionLoader.classLoader)
                                    .loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    if (providerClass == null) {
                        throw null;
                    }
                    Method declaredMethod =
                            providerClass.getDeclaredMethod("getWindowExtensions", new Class[0]);
                    Class<?> extensionsClass =
                            ((ClassLoader) extensionLoader.classLoader)
                                    .loadClass("androidx.window.extensions.WindowExtensions");
                    if (extensionsClass == null) {
                        throw null;
                    }
                    if (declaredMethod == null) {
                        throw null;
                    }
                    // True only when the return type is exactly WindowExtensions and the method is
                    // public.
                    return Boolean.valueOf(
                            declaredMethod.getReturnType().equals(extensionsClass)
                                    && Modifier.isPublic(declaredMethod.getModifiers()));
                case 3:
                    return WindowLayoutHelper.convert((WindowConfig) value);
                case 4:
                    SemanticVersion version = (SemanticVersion) value;
                    // Packs as major << 64 | minor << 32 | patch; for example 1.2.3 gives
                    // 18446744073709551616 + 8589934592 + 3 = 18446744082299486211, so numeric
                    // order follows version order while minor and patch fit in 32 bits.
                    return BigInteger.valueOf(version.major)
                            .shiftLeft(32)
                            .or(BigInteger.valueOf(version.minor))
                            .shiftLeft(32)
                            .or(BigInteger.valueOf(version.patch));
                default:
                    // One slot per item, each starting null.
                    return new ResultSlot[((Item[]) value).length];
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from reflection without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable propagates as it is;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
