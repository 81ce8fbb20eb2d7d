package unnamed;

import java.util.regex.Pattern;

public final class CssTokenizer {
	/**
	 * UNIT_PATTERN takes digits with an optional fraction, then px, em or %. For example, "1.5em"
	 * gives "1.5" and "em", ".5em" matches, and "5.em" does not.
	 */
	public static final java.util.regex.Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
	public static final java.util.regex.Pattern UNIT_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

	public final jd1 parser;
	public final StringBuilder buffer;

	public CssTokenizer() {
		parser = new jd1();
		buffer = new StringBuilder();
	}

	/**
	 * Reads characters from A-Z, a-z, 0-9, #, -, . and _ up to the first other one and moves the
	 * parser past them. With no match it returns "" and does not move.
	 */
	public static String readIdentifier(jd1 parser, StringBuilder buffer) {
		buffer.setLength(0);

		int pos = parser.b;
		int limit = parser.c;
		boolean flag = false;
		while (pos < limit && !flag) {
			char character = (char) parser.a[pos];

			if ((character >= 'A' && character <= 'Z') || (character >= 'a' && character <= 'z') || (character >= '0' && character <= '9') || (character == '#') ||
					(character == '-') ||
					(character == '.') ||
					(character == '_')) {
				pos++;
				buffer.append(character);
			} else {
				flag = true;
			}
		}

		parser.N(pos - parser.b);
		return buffer.toString();
	}

	/**
	 * Returns null at end of input. Otherwise it returns an identifier, or else consumes exactly
	 * one other character such as "{".
	 */
	public static String readToken(jd1 parser, StringBuilder buffer) {
		skipWhitespaceAndComments(parser);
		if (parser.a() == 0) {
			return null;
		}

		String identifier = readIdentifier(parser, buffer);
		if (!identifier.isEmpty()) {
			return identifier;
		}

		return String.valueOf((char) parser.z());
	}

	public static void skipWhitespaceAndComments(jd1 parser) {
		boolean flag = true;
		while (parser.a() > 0 && flag) {
			char character = (char) parser.a[parser.b];

			if (character == '\t' ||
					character == '\n' ||
					character == '\f' ||
					character == '\r' ||
					character == ' ') {
				parser.N(1);
			} else {
				int pos = parser.b;
				int limit = parser.c;

				if (pos + 2 > limit ||
						parser.a[pos] != '/' ||
						parser.a[(pos + 1)] != '*') {
					flag = false;
				} else {
					// An unterminated comment leaves limit at the end of the data, so the rest of
					// the input is skipped.
					for (pos += 2; pos + 1 < limit; pos++) {
						if ((char) parser.a[pos] == '*'
								&& (char) parser.a[(pos + 1)] == '/') {
							pos += 2;
							limit = pos;
							break;
						}
					}

					parser.N(limit - parser.b);
				}
			}
		}
	}
}
