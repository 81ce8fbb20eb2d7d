package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Matches one type by exact class and hands back the stored adapter. It returns null for any type
 * it does not match.
 */
public final class AdapterFactory implements n62 {
    public final int kind;
    public final m62 adapter;

    public AdapterFactory(m62 typeAdapter, int i) {
        this.kind = i;
        this.adapter = typeAdapter;
    }

    @Override
    public final m62 create(gi0 gson, t72 typeToken) {
        Class<?> cls = typeToken.a;
        // Kind 0 matches only Number itself. Any other kind matches only Calendar or
        // GregorianCalendar, and never their subclasses.
        switch (this.kind) {
            case 0:
                if (cls == Number.class) {
                    return (ha1) this.adapter;
                }
                return null;
            default:
                if (cls == Calendar.class || cls == GregorianCalendar.class) {
                    return (f72) this.adapter;
                }
                return null;
        }
    }

    @Override
    public String toString() {
        // Only kind 1 has a descriptive string. Every other kind uses Object.toString.
        switch (this.kind) {
            case 1:
                return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + ((f72) this.adapter) + "]";
            default:
                return super.toString();
        }
    }
}
