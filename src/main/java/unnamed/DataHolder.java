/*
 * Holds five untyped slots and plays a different role depending on which constructor built it.
 * Kind 5 is a TTML subtitle: it keeps sorted event times so that Subtitle lookups are array reads,
 * and getCues rebuilds all cues for one instant from the node tree, regions, styles and images.
 * Kind 0 is a biometric migration callback that re-encrypts stored data once authentication
 * succeeds and reports the outcome through its Payload. Kind 2 is an HTTP request value with a
 * builder round trip and a toString that redacts headers. Kinds 1, 3, 4 and 6 only store what
 * their constructors are given.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
 * Methods cast slots for one kind: getNextEventTimeIndex, getEventTimeCount, getEventTime and
 * getCues assume kind 5, onAuthenticated and onAuthenticationFailed assume kind 0, and toBuilder
 * assumes kind 2. On any other kind they throw ClassCastException.
 */
public final class DataHolder implements Subtitle, AuthenticationListener {

	public final int kind;

	/**
	 * Slot layout per kind: kind 0 holds cipher, data map, preferences, payload and storage; kind
	 * 2 holds url, method, headers and tags; kind 5 holds root, regions, event times, styles and
	 * images.
	 */
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;

	/**
	 * Kind 3 starts the first three slots as empty lists and leaves fourth and fifth null.
	 */
	public DataHolder() {
		this.kind = 3;
		this.first = new ArrayList();
		this.second = new ArrayList();
		this.third = new ArrayList();
	}

	/**
	 * Kind 0 holds what the migration needs after biometric authentication. onAuthenticated and
	 * onAuthenticationFailed read these slots.
	 */
	public DataHolder(SecureStorageCiphers storage, Cipher cipher, HashMap data, SharedPreferences preferences, Payload payload) {
		this.kind = 0;
		this.fifth = storage;
		this.first = cipher;
		this.second = data;
		this.third = preferences;
		this.fourth = payload;
	}

	/**
	 * Kind 1 throws NullPointerException for a null delegate before storing anything, and puts
	 * shared fixed values into fourth and fifth.
	 */
	public DataHolder(i22 delegate) {
		this.kind = 1;
		Objects.requireNonNull(delegate);
		this.first = delegate;
		this.fourth = gl0.a;
		this.fifth = SingletonHolder.INSTANCE;
	}

	@Override
	public final int getNextEventTimeIndex(long timeUs) {
		long[] times = (long[]) this.third;
		int b = ArrayUtil.ceilIndex(times, timeUs, false);
		// An index equal to times.length means no event time remains after the search point, which
		// is reported as -1.
		if (b < times.length) {
			return b;
		}
		return -1;
	}

	@Override
	public final int getEventTimeCount() {
		return ((long[]) this.third).length;
	}

	@Override
	public final long getEventTime(int index) {
		// index must lie between 0 and getEventTimeCount() - 1, or ArrayIndexOutOfBoundsException
		// is thrown.
		return ((long[]) this.third)[index];
	}

	/**
	 * The encryptor is installed in storage.storageCipher only after all data is re-encrypted with
	 * it. If any step throws, storage.storageCipher keeps its previous encryptor and the result gets
	 * the exception.
	 */
	@Override
	public final void onAuthenticated(Object biometricCipher) {
		ObjectChecks.requireNonNull(biometricCipher);
		Payload result = (Payload) this.fourth;
		SecureStorageCiphers storage = (SecureStorageCiphers) this.fifth;
		try {
			Log.d("FlutterSecureStorage", "Step 5/6: Initializing current biometric cipher...");
			// The encryptor is built from the storage's key source and the cipher stored by the
			// kind-0 constructor. The biometricCipher argument is only null-checked.
			StorageCipher encryptor = storage.cipherFactory.create(storage.keySource, (Cipher) this.first);
			Log.d("FlutterSecureStorage", "Step 6/6: Encrypting all data with current biometric cipher...");
			SecureStorageCiphers.writeEncrypted((HashMap) this.second, (SharedPreferences) this.third, encryptor);
			storage.storageCipher = encryptor;
			Log.i("FlutterSecureStorage", "Non-biometric→Biometric migration completed! Data now requires biometric authentication.");
			result.success(null);
		} catch (Exception e) {
			Log.e("FlutterSecureStorage", "Failed to complete migration after authentication", e);
			result.error(e);
		}
	}

	@Override
	public final void onAuthenticationFailed(Exception e) {
		// The cause is wrapped in a cancellation exception, so the payload receives both the
		// message and the underlying error.
		Log.e("FlutterSecureStorage", "Biometric authentication failed for migration", e);
		((Payload) this.fourth).error(new Exception("Migration cancelled: Biometric authentication failed", e));
	}

	@Override
	public final List getCues(long startTime) {
		TtmlNode root = (TtmlNode) this.first;
		Map styles = (Map) this.fourth;
		HashMap regions = (HashMap) this.second;
		HashMap images = (HashMap) this.fifth;
		ArrayList regionImages = new ArrayList();
		// Image entries and active text regions for startTime are collected first, and only then
		// are styles applied to the text builders. Every traversal starts from the root's own
		// regionId.
		root.traverseForImage(startTime, root.regionId, regionImages);
		TreeMap activeRegions = new TreeMap();
		root.traverseForText(startTime, false, root.regionId, activeRegions);
		root.traverseForStyle(startTime, styles, regions, root.regionId, activeRegions);
		ArrayList outputCues = new ArrayList();
		// Each image pair carries a region id in first and an image key in second.
		for (Object item : regionImages) {
			Pair pair = (Pair) item;
			String imageBase64 = (String) images.get(pair.second);
			// Entries without an image in images are skipped. The image is Base64 text decoded with
			// the default flags.
			if (imageBase64 != null) {
				byte[] imageBytes = Base64.decode(imageBase64, Base64.DEFAULT);
				Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

				TtmlRegion region = (TtmlRegion) regions.get(pair.first);
				// getClass() throws NullPointerException when the region id has no entry in
				// regions, so each referenced region must exist.
				region.getClass();
				outputCues.add(new Cue(null, null, null, bitmap, region.line, 0, region.lineAnchor, region.position, 0, Integer.MIN_VALUE, -3.4028235E38f, region.width, region.height, false, Color.BLACK, region.verticalType, 0.0f, 0));
			}
		}
		// activeRegions is a TreeMap, so text cues are added in sorted region-id order, after all
		// image cues.
		for (Map.Entry entry : (Set<Map.Entry>) activeRegions.entrySet()) {
			TtmlRegion region = (TtmlRegion) regions.get(entry.getKey());
			region.getClass();
			CueBuilder cueBuilder = (CueBuilder) entry.getValue();
			CharSequence text = cueBuilder.text;
			text.getClass();
			SpannableStringBuilder span = (SpannableStringBuilder) text;
			// Text under DeleteTextSpan spans is removed entirely, not just unstyled.
			for (DeleteTextSpan x : span.getSpans(0, span.length(), DeleteTextSpan.class)) {
				span.replace(span.getSpanStart(x), span.getSpanEnd(x), "");
			}
			// Collapses each run of spaces to one. For "a   b", x=1 finds y=4, so z=2 and
			// delete(1, 3) leaves "a b".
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
			// After collapsing, the code strips a leading space, a space after each newline, a
			// trailing space and a space before each newline, then one trailing newline. Each of
			// these steps relies on runs already being single spaces.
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
			// Region layout is assigned after style traversal, so these fields always come from
			// the region and not from any style.
			cueBuilder.line = region.line;
			cueBuilder.lineType = region.lineType;
			cueBuilder.lineAnchor = region.lineAnchor;
			cueBuilder.position = region.position;
			cueBuilder.size = region.width;
			cueBuilder.textSize = region.textSize;
			cueBuilder.textSizeType = region.textSizeType;
			cueBuilder.verticalType = region.verticalType;
			outputCues.add(cueBuilder.build());
		}
		return outputCues;
	}

	/**
	 * Builds a Payload from the kind-2 slots. Headers go back in as a builder through newBuilder,
	 * which reverses the build call in the kind-2 constructor.
	 */
	public final Payload toBuilder() {
		Payload builder = new Payload(false);
		builder.url = (HttpUrl) this.first;
		builder.method = (String) this.second;
		builder.tags = (RequestTags) this.fourth;
		builder.headers = ((Headers) this.third).newBuilder();
		return builder;
	}

	@Override
	public final String toString() {
		switch (this.kind) {
			case 2: {
				RequestTags tags = (RequestTags) this.fourth;

				// Only kind 2 gets the Request form, for example "Request{method=GET, url=<url>,
				// headers=[Accept:text/plain]}". Every other kind uses Object.toString.
				StringBuilder result = new StringBuilder(32);
				result.append("Request{");
				result.append("method=");
				result.append((String) this.second);
				result.append(", url=");
				result.append((HttpUrl) this.first);

				Headers headers = (Headers) this.third;
				if (headers.size() != 0) {
					result.append(", headers=[");
					int index = 0;
					for (Object item : headers) {
						int nextIndex = index + 1;
						// index turns negative only if the header count overflows int, and that
						// case is handed to Lists.throwIndexOverflow.
						if ((index < 0)) {
							Lists.throwIndexOverflow();
							throw null;
						}
						ColumnValue header = (ColumnValue) item;
						String name = (String) header.first;
						String value = (String) header.second;
						// A separator goes before every header except the first.
						if (index > 0) result.append(", ");
						result.append(name);
						result.append(':');
						// Values of headers that HeaderRules.isSensitiveHeader flags are shown as "██"
						// instead of printed.
						result.append(HeaderRules.isSensitiveHeader(name) ? "██" : value);
						index = nextIndex;
					}
					result.append(']');
				}

				// Tags are left out when EqualityUtil.areEqual finds them equal to EmptyValues.MAP.
				if (!EqualityUtil.areEqual(tags, EmptyValues.MAP)) {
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
   * plus a NetworkStateTracker. All use the application context, and requireNonNull fails fast if
   * it is null.
   */
  public DataHolder(final Context context, final Payload payload) {
    kind = 4;
    PrefsStorage firstStorage = new PrefsStorage(Objects.requireNonNull(context.getApplicationContext()), payload, 0);
    PrefsStorage secondStorage = new PrefsStorage(Objects.requireNonNull(context.getApplicationContext()), payload, 1);
    Context applicationContext = context.getApplicationContext();
    Objects.requireNonNull(applicationContext);
    String value = NetworkStateTrackerKt.TAG;
    NetworkStateTracker networkTracker = new NetworkStateTracker(applicationContext, payload);
    PrefsStorage thirdStorage = new PrefsStorage(Objects.requireNonNull(context.getApplicationContext()), payload, 2);
    // The passed context itself, not its application context, goes into first.
    first = context;
    second = firstStorage;
    third = secondStorage;
    fourth = networkTracker;
    fifth = thirdStorage;
  }

  /**
   * Kind 5 stores styles read-only. Event times go through a TreeSet, so times is ascending with
   * duplicates removed, which the lookup in getNextEventTimeIndex needs.
   */
  public DataHolder(TtmlNode root, HashMap styles, HashMap regions, HashMap images) {
    kind = 5;
    this.first = root;
    this.second = regions;
    this.fifth = images;
    // regions and images are kept as the caller's maps, so later changes to those maps show up in
    // getCues.
    this.fourth = Collections.unmodifiableMap(styles);
    TreeSet eventTimes = new TreeSet();
    root.getEventTimes(eventTimes, false);
    // For collected times {0, 500, 500, 1000}, the set holds three values and times becomes [0,
    // 500, 1000].
    long[] times = new long[eventTimes.size()];
    Iterator iterator = eventTimes.iterator();
    int index = 0;
    while (iterator.hasNext()) {
      times[index] = ((Long) iterator.next()).longValue();
      index++;
    }
    third = times;
  }

  public DataHolder(Payload payload) {
    kind = 2;
    HttpUrl url = (HttpUrl) payload.url;
    // A null url is never stored, because construction ends by throwing.
    if (url == null) {
      gi.n("url == null");
      throw null;
    }

    first = url;
    second = (String) payload.method;
    // Headers are built from the payload's HeadersBuilder here, so this request holds built
    // Headers and not the builder.
    third = ((HeadersBuilder) payload.headers).build();
    fourth = (RequestTags) payload.tags;
  }

  /**
   * Kind 6 only stores its arguments, and no method in this class reads them.
   */
  public DataHolder(Context context, wf settings, DelegateHolder firstDelegate, DelegateHolder secondDelegate, io.flutter.embedding.engine.renderer.FlutterRenderer renderer) {
    kind = 6;
    this.first = context;
    this.second = settings;
    this.third = firstDelegate;
    this.fourth = secondDelegate;
    this.fifth = renderer;
  }
}
