/*
 * Binds values to numbered statement parameters and can be closed; putLong alone takes its value
 * before the index.
 */
package unnamed;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
    void bindBlob(int index, byte[] fileBytes);

    void bindDouble(int index, double doubleValue);

    void bindNull(int index);

    void bindString(int index, String stringValue);

    void putLong(long longValue, int index);
}
