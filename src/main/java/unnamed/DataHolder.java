package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import javax.crypto.Cipher;

/**
 * Five untyped slots whose meaning depends on kind, which the chosen constructor sets once.
 * Methods cast slots for one kind: d, w, f and o assume kind 5, l and n assume kind 0, and
 * toBuilder assumes kind 2. On any other kind they throw ClassCastException.
 */
public final class DataHolder implements ls1, a02 {

	public final int kind;

	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;

	/**
	 * Kind 3 has three empty lists, and fourth and fifth stay null.
	 */
	public DataHolder() {
		this.kind = 3;
		this.first = new ArrayList();
		this.second = new ArrayList();
		this.third = new ArrayList();
	}

	/**
	 * Kind 0 holds what the migration needs after biometric authentication. l and n read these
	 * slots.
	 */
	public DataHolder(kb0 storage, Cipher cipher, HashMap data, SharedPreferences preferences, Payload payload) {
		this.kind = 0;
		this.fifth = storage;
		this.first = cipher;
		this.second = data;
		this.third = preferences;
		this.fourth = payload;
	}

	/**
	 * Kind 1 fills fourth and fifth with fixed defaults and rejects a null delegate at once.
	 */
	public DataHolder(i22 delegate) {
		this.kind = 1;
		Objects.requireNonNull(delegate);
		this.first = delegate;
		this.fourth = gl0.a;
		this.fifth = SingletonHolder.INSTANCE;
	}

	/**
	 * Looks up timeUs in the ascending event times and returns -1 when the index falls past the
	 * last entry.
	 */
	@Override
	public final int d(long timeUs) {
		long[] times = (long[]) this.third;
		int b = ArrayUtil.ceilIndex(times, timeUs, false);
		if (b < times.length) {
			return b;
		}
		return -1;
	}

	@Override
	public final int w() {
		return ((long[]) this.third).length;
	}

	@Override
	public final long f(int index) {
		return ((long[]) this.third)[index];
	}

	/**
	 * The encryptor is installed in storage.d only after all data is re-encrypted with it. If any
	 * step throws, storage.d keeps its previous encryptor and the result gets the exception.
	 */
	@Override
	public final void l(Object biometricCipher) {
		m00.u(biometricCipher);
		Payload result = (Payload) this.fourth;
		kb0 storage = (kb0) this.fifth;
		try {
			Log.d("FlutterSecureStorage", "Step 5/6: Initializing current biometric cipher...");
			ty1 encryptor = storage.e.f(storage.b, (Cipher) this.first);
			Log.d("FlutterSecureStorage", "Step 6/6: Encrypting all data with current biometric cipher...");
			kb0.h((HashMap) this.second, (SharedPreferences) this.third, encryptor);
			storage.d = encryptor;
			Log.i("FlutterSecureStorage", "Non-biometric→Biometric migration completed! Data now requires biometric authentication.");
			result.l(null);
		} catch (Exception e) {
			Log.e("FlutterSecureStorage", "Failed to complete migration after authentication", e);
			result.n(e);
		}
	}

	/**
	 * The original cause stays attached under a cancellation message.
	 */
	@Override
	public final void n(Exception e) {
		Log.e("FlutterSecureStorage", "Biometric authentication failed for migration", e);
		((Payload) this.fourth).n(new Exception("Migration cancelled: Biometric authentication failed", e));
	}

	/**
	 * Builds the cues active at startTime: image cues first, then one text cue per active region.
	 * A region id missing from second throws NullPointerException through getClass.
	 */
	@Override
	public final List o(long startTime) {
		e62 root = (e62) this.first;
		Map ignoreChildStyles = (Map) this.fourth;
		HashMap globalFontSizes = (HashMap) this.second;
		HashMap images = (HashMap) this.fifth;
		ArrayList finalCues = new ArrayList();
		root.g(startTime, root.h, finalCues);
		TreeMap activeRegions = new TreeMap();
		root.i(startTime, false, root.h, activeRegions);
		root.h(startTime, ignoreChildStyles, globalFontSizes, root.h, activeRegions);
		ArrayList outputCues = new ArrayList();
		for (Object item : finalCues) {
			Pair pair = (Pair) item;
			String imgpath = (String) images.get(pair.second);
			// Entries without a path in images are skipped. The path is Base64 text decoded with
			// flags 0.
			if (imgpath != null) {
				byte[] decodedString = Base64.decode(imgpath, 0);
				Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

				h62 region = (h62) globalFontSizes.get(pair.first);
				region.getClass();
				outputCues.add(new wr(null, null, null, decodedByte, region.c, 0, region.e, region.b, 0, Integer.MIN_VALUE, -3.4028235E38f, region.f, region.g, false, -16777216, region.j, 0.0f, 0));
			}
		}
		for (Map.Entry entry : (Set<Map.Entry>) activeRegions.entrySet()) {
			h62 region = (h62) globalFontSizes.get(entry.getKey());
			region.getClass();
			vr cueBuilder = (vr) entry.getValue();
			CharSequence text = cueBuilder.a;
			text.getClass();
			SpannableStringBuilder span = (SpannableStringBuilder) text;
			// Text under fz spans is removed entirely, not just unstyled.
			for (fz x : span.getSpans(0, span.length(), fz.class)) {
				span.replace(span.getSpanStart(x), span.getSpanEnd(x), "");
			}
			// Collapses each run of spaces to one. For "a   b" it deletes two spaces and leaves "a
			// b".
			for (int x = 0; x < span.length(); ) {
				if (span.charAt(x) == ' ') {
					int y = x + 1;
					while (y < span.length() && span.charAt(y) == ' ') {
						y++;
					}
					int z = y - (x + 1);
					if (z > 0) {
						span.delete(x, x + z);
					}
				}
				x++;
			}
			// Runs are already one space long, so a single delete is enough in each of these
			// trims. Only one trailing newline is removed, so "x\n\n" becomes "x\n".
			if (span.length() > 0 && span.charAt(0) == ' ') {
				span.delete(0, 1);
			}
			for (int x = 0; x < span.length() - 1; x++) {
				if (span.charAt(x) == '\n' && span.charAt(x + 1) == ' ') {
					span.delete(x + 1, x + 2);
				}
			}
			if (span.length() > 0 && span.charAt(span.length() - 1) == ' ') {
				span.delete(span.length() - 1, span.length());
			}
			for (int x = 0; x < span.length() - 1; x++) {
				if (span.charAt(x) == ' ' && span.charAt(x + 1) == '\n') {
					span.delete(x, x + 1);
				}
			}
			if (span.length() > 0 && span.charAt(span.length() - 1) == '\n') {
				span.delete(span.length() - 1, span.length());
			}
			// Positioning is copied from the region before the cue is built.
			cueBuilder.e = region.c;
			cueBuilder.f = region.d;
			cueBuilder.g = region.e;
			cueBuilder.h = region.b;
			cueBuilder.l = region.f;
			cueBuilder.k = region.i;
			cueBuilder.j = region.h;
			cueBuilder.p = region.j;
			outputCues.add(cueBuilder.a());
		}
		return outputCues;
	}

	/**
	 * The inverse of the Payload constructor, for kind 2.
	 */
	public final Payload toBuilder() {
		Payload builder = new Payload(false);
		builder.l = (bm0) this.first;
		builder.m = (String) this.second;
		builder.o = (vi1) this.fourth;
		builder.n = ((fj0) this.third).c();
		return builder;
	}

	@Override
	public final String toString() {
		// Only kind 2 prints the request fields.
		switch (this.kind) {
			case 2: {
				vi1 tags = (vi1) this.fourth;

				StringBuilder result = new StringBuilder(32);
				result.append("Request{");
				result.append("method=");
				result.append((String) this.second);
				result.append(", url=");
				result.append((bm0) this.first);

				fj0 headers = (fj0) this.third;
				if (headers.size() != 0) {
					result.append(", headers=[");
					int i = 0;
					for (Object o : headers) {
						int i1 = i + 1;
						if ((i < 0)) {
							Lists.throwIndexOverflow();
							throw null;
						}
						ColumnValue h = (ColumnValue) o;
						String name = (String) h.first;
						String value = (String) h.second;
						if (i > 0) result.append(", ");
						result.append(name);
						result.append(':');
						// Values of headers that fg2.i flags are shown as "██" instead of printed.
						result.append(fg2.i(name) ? "██" : value);
						i = i1;
					}
					result.append(']');
				}

				// Tags are left out when EqualityUtil.areEqual finds them equal to x30.m.
				if (!EqualityUtil.areEqual(tags, x30.m)) {
					result.append(", tags=");
					result.append(tags);
				}

				result.append('}');
				return result.toString();
			}
		}
		return super.toString();
	}

  /**
   * Kind 4 builds three PrefsStorage instances that differ only in the last argument (0, 1, 2),
   * plus a p91. All use the application context, and requireNonNull fails fast if it is null.
   */
  public DataHolder(final Context context, final Payload payload) {
    kind = 4;
    PrefsStorage firstStorage = new PrefsStorage(Objects.requireNonNull(context.getApplicationContext()), payload, 0);
    PrefsStorage secondStorage = new PrefsStorage(Objects.requireNonNull(context.getApplicationContext()), payload, 1);
    Context applicationContext = context.getApplicationContext();
    Objects.requireNonNull(applicationContext);
    String value = q91.a;
    p91 contextStorage = new p91(applicationContext, payload);
    PrefsStorage thirdStorage = new PrefsStorage(Objects.requireNonNull(context.getApplicationContext()), payload, 2);
    first = context;
    second = firstStorage;
    third = secondStorage;
    fourth = contextStorage;
    fifth = thirdStorage;
  }

  /**
   * Kind 5 stores styles read-only. Event times go through a TreeSet, so times is ascending with
   * duplicates removed, which the lookup in d needs.
   */
  public DataHolder(e62 root, HashMap styles, HashMap regions, HashMap images) {
    kind = 5;
    this.first = root;
    this.second = regions;
    this.fifth = images;
    this.fourth = Collections.unmodifiableMap(styles);
    TreeSet eventTimes = new TreeSet();
    root.d(eventTimes, false);
    long[] times = new long[eventTimes.size()];
    Iterator iterator = eventTimes.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      times[index] = ((Long) iterator.next()).longValue();
      index++;
    }
    third = times;
  }

  /**
   * Kind 2 requires a url, and a null url fails through gi.n.
   */
  public DataHolder(Payload payload) {
    kind = 2;
    bm0 url = (bm0) payload.l;
    if (url == null) {
      gi.n("url == null");
      throw null;
    }

    first = url;
    second = (String) payload.m;
    third = ((ej0) payload.n).f();
    fourth = (vi1) payload.o;
  }

  /**
   * Kind 6 only stores the five arguments.
   */
  public DataHolder(Context context, wf settings, DelegateHolder firstDelegate, DelegateHolder secondDelegate, io.flutter.embedding.engine.renderer.e renderer) {
    kind = 6;
    this.first = context;
    this.second = settings;
    this.third = firstDelegate;
    this.fourth = secondDelegate;
    this.fifth = renderer;
  }
}
