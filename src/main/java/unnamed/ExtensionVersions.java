package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The version of the device's older window extension (the sidecar), read through reflection. */
public final class ExtensionVersions {
    private static final Pattern VERSION = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?");

    private ExtensionVersions() {
    }

    /** The sidecar's version, or null when there is none or it is not a version. */
    public static SemanticVersion getVersion() {
        try {
            Class<?> provider = Class.forName("androidx.window.sidecar.SidecarProvider");
            return parse((String) provider.getMethod("getApiVersion").invoke(null));
        } catch (Throwable noSidecar) {
            return null;
        }
    }

    /** "major.minor.patch" with an optional "-preRelease"; null when blank or malformed. */
    public static SemanticVersion parse(String text) {
        if (text == null || TextUtil.isBlank(text)) {
            return null;
        }
        Matcher matcher = VERSION.matcher(text);
        if (!matcher.matches()) {
            return null;
        }
        String preRelease = matcher.group(4);
        return new SemanticVersion(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2)),
                Integer.parseInt(matcher.group(3)), preRelease == null ? "" : preRelease);
    }
}
