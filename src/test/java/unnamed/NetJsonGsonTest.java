/*
 * Builds one Gson instance with the number and SQL-time factories and two atomic-long adapters,
 * then uses fromJson and toJson to check how each reads and writes values, including error
 * messages that carry a JSON path. Other tests call the factories directly to show that they match
 * only exact types. The reflective allocator is driven through the static allocate method defined
 * here, which reaches sun.misc.Unsafe. The tests share only the static GSON; the locale test
 * restores the default locale in finally, so later tests see the original one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Time;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Gson type adapters, factories and object makers, through the real Gson. */
@RunWith(RobolectricTestRunner.class)
public class NetJsonGsonTest {
    /**
     * Shared by every test. Factories are asked about each type they might serve, while the two
     * registerTypeAdapter calls bind adapters to exactly AtomicLong and AtomicLongArray. Both use
     * the same adapter class and differ only in the last constructor argument.
     */
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapterFactory(NumberTypeAdapter.numberFactory)
            .registerTypeAdapterFactory(SqlTimeTypeAdapter.FACTORY)
            .registerTypeAdapter(AtomicLong.class, new AtomicLongTypeAdapter(new NumberTypeAdapter(2), 0))
            .registerTypeAdapter(AtomicLongArray.class, new AtomicLongTypeAdapter(new NumberTypeAdapter(2), 1))
            .create();

    @Test
    public void numbersAreReadFromNumbersAndStrings() {
        assertEquals(12, GSON.fromJson("12", Number.class).intValue());
        // A quoted "12" reads as the same number as a bare 12, so the number adapter accepts
        // string tokens too.
        assertEquals(12, GSON.fromJson("\"12\"", Number.class).intValue());
        assertEquals(2.5, GSON.fromJson("2.5", Number.class).doubleValue(), 0);
        // A null element inside the array stays null instead of raising an error.
        assertNull(GSON.fromJson("[null]", Number[].class)[0]);
        try {
            GSON.fromJson("true", Number.class);
            fail();
        } catch (JsonSyntaxException expected) {
            // The message names the token kind it found and then "; at path $", where $ is the
            // JSON root.
            assertEquals("Expecting number, got: BOOLEAN; at path $", expected.getMessage());
        }
        assertEquals("[7]", GSON.toJson(new Number[] {7}));
    }

    @Test
    public void factoriesMatchOnlyTheirExactTypes() {
        assertTrue(NumberTypeAdapter.numberFactory.create(GSON, TypeToken.get(Number.class)) instanceof NumberTypeAdapter);
        // For Integer the factory answers null, so Gson falls back to another adapter; this is how
        // the factory serves only Number itself.
        assertNull(NumberTypeAdapter.numberFactory.create(GSON, TypeToken.get(Integer.class)));
        NumberTypeAdapter adapter = new NumberTypeAdapter(1);
        AdapterFactory calendars = new AdapterFactory(adapter, 1);
        // The factory built with 1 hands back the very adapter it was given for GregorianCalendar,
        // and its toString lists Calendar and GregorianCalendar as the types it accepts.
        assertSame(adapter, calendars.create(GSON, TypeToken.get(GregorianCalendar.class)));
        assertNull(calendars.create(GSON, TypeToken.get(Number.class)));
        assertTrue(calendars.toString().startsWith("Factory[type=java.util.Calendar+java.util.GregorianCalendar,adapter="));
        assertNull(SqlTimeTypeAdapter.FACTORY.create(GSON, TypeToken.get(Calendar.class)));
    }

    @Test
    public void atomicLongsRoundTrip() {
        // 9007199254740993 is 2^53 + 1, the first long that a double cannot hold exactly, so an
        // exact round trip shows the value never passes through a double.
        assertEquals("9007199254740993", GSON.toJson(new AtomicLong(9007199254740993L)));
        assertEquals(9007199254740993L, GSON.fromJson("9007199254740993", AtomicLong.class).get());
        // As with Number, elements may be numbers or numeric strings.
        AtomicLongArray array = GSON.fromJson("[1,\"2\",3]", AtomicLongArray.class);
        // AtomicLongArray.toString puts a space after each comma; the replace strips these before
        // comparing.
        assertEquals("[1,2,3]", array.toString().replace(" ", ""));
        assertEquals("[1,2,3]", GSON.toJson(array));
    }

    @Test
    public void sqlTimesRoundTripAndBadTextNamesThePath() {
        Locale saved = Locale.getDefault();
        // The 12-hour "PM" text depends on the default locale, so the locale is pinned to US here
        // and restored in finally.
        Locale.setDefault(Locale.US);
        try {
            Time time = Time.valueOf("13:45:30");
            String json = GSON.toJson(time);
            assertEquals("\"01:45:30 PM\"", json);
            assertEquals(time, GSON.fromJson(json, Time.class));
            assertNull(GSON.fromJson("null", Time.class));
            try {
                // Wrapping the bad text in an array makes the error path $[0] rather than $.
                GSON.fromJson("[\"noon\"]", Time[].class);
                fail();
            } catch (JsonSyntaxException expected) {
                assertEquals("Failed parsing 'noon' as SQL Time; at path $[0]", expected.getMessage());
            }
        } finally {
            Locale.setDefault(saved);
        }
    }

    /** A static (Class, Class) allocation method, as the allocator expects from the platform. */
    public static Object allocate(Class type, Class base) throws Exception {
        // Reads the Unsafe singleton reflectively and then calls its allocateInstance, which
        // creates an object without running any constructor.
        Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Object unsafe = field.get(null);
        return unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
    }

    /**
     * Its only constructor trims the given name, so a constructed instance can never hold a null
     * name; a null name on an instance therefore means no constructor ran.
     */
    static final class NoDefaultConstructor {
        final String name;

        NoDefaultConstructor(String name) {
            this.name = name.trim();
        }
    }

    @Test
    public void allocatorMakesInstancesWithoutConstructorsAndRefusesInterfaces() throws Exception {
        Method method = NetJsonGsonTest.class.getMethod("allocate", Class.class, Class.class);
        ReflectiveUnsafeAllocator allocator = new ReflectiveUnsafeAllocator(method);
        NoDefaultConstructor made = (NoDefaultConstructor) allocator.allocateInstance(NoDefaultConstructor.class);
        assertNull(made.name);
        try {
            allocator.allocateInstance(Runnable.class);
            fail();
        } catch (UnsupportedOperationException expected) {
            // Interfaces are refused with UnsupportedOperationException and this exact message.
            assertEquals("UnsafeAllocator is used for non-instantiable type: Interfaces can't be instantiated: java.lang.Runnable",
                    expected.getMessage());
        }
        // ReflectiveConstructor and SkipListMapFactory both yield a new ConcurrentSkipListMap.
        assertTrue(new ReflectiveConstructor(ConcurrentSkipListMap.class).get() instanceof ConcurrentSkipListMap);
        assertTrue(new SkipListMapFactory().get() instanceof ConcurrentSkipListMap);
    }
}
