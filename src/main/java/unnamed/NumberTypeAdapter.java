package unnamed;

import java.io.IOException;

/**
 * Reads a JSON number using the chosen strategy; the shared factory is built with strategy 2.
 */
public final class NumberTypeAdapter extends m62 {
    public static final ga1 numberFactory;

    static {
        NumberTypeAdapter adapter = new NumberTypeAdapter(2);
        numberFactory = new ga1(adapter, 0);
    }

    public final int strategy;

    public NumberTypeAdapter(int strategy) {
        this.strategy = strategy;
    }

    @Override
    public Object read(lq0 reader) throws ix0 {
        int token = reader.M();
        int x = wc1.x(token);
        // Token categories 5 and 6 are both read as numbers; category 8 consumes a null and
        // returns null; anything else throws with the reader's path.
        if (x == 5 || x == 6) {
            return mq0.b(strategy, reader);
        }
        if (x == 8) {
            reader.I();
            return null;
        }
        throw new iq0("Expecting number, got: " + mq0.u(token) + "; at path " + reader.p());
    }

    @Override
    public void write(rq0 writer, Object value) throws IOException {
        // Throws ClassCastException if the value is not a Number.
        writer.F((Number) value);
    }
}
