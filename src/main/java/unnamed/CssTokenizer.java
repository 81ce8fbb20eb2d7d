package unnamed;

import java.util.regex.Pattern;

public final class CssTokenizer {
	public static final java.util.regex.Pattern VOICE_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
	public static final java.util.regex.Pattern UNIT_PATTERN = Pattern.compile("^((?:[0-9]*\\.)?[0-9]+)(px|em|%)$");

	public final ParsableByteArray parser;
	public final StringBuilder buffer;

	public CssTokenizer() {
		parser = new ParsableByteArray();
		buffer = new StringBuilder();
	}

	public static String readIdentifier(ParsableByteArray parser, StringBuilder buffer) {
		buffer.setLength(0);

		int pos = parser.position;
		int limit = parser.limit;
		boolean flag = false;
		// Letters, digits, '#', '-', '.' and '_' count as identifier characters. Scanning stops at
		// the first other byte or at limit, and the position moves only past accepted bytes, so a
		// non-qualifying first byte yields an empty string.
		while (pos < limit && !flag) {
			char character = (char) parser.data[pos];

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

		parser.skipBytes(pos - parser.position);
		return buffer.toString();
	}

	public static String readToken(ParsableByteArray parser, StringBuilder buffer) {
		skipWhitespaceAndComments(parser);
		if (parser.bytesLeft() == 0) {
			return null;
		}

		String identifier = readIdentifier(parser, buffer);
		if (!identifier.isEmpty()) {
			return identifier;
		}

		// With no identifier here, exactly one byte is consumed and returned as a one-character
		// token, such as "{" or ":".
		return String.valueOf((char) parser.readUnsignedByte());
	}

	public static void skipWhitespaceAndComments(ParsableByteArray parser) {
		boolean flag = true;
		while (parser.bytesLeft() > 0 && flag) {
			char character = (char) parser.data[parser.position];

			if (character == '\t' ||
					character == '\n' ||
					character == '\f' ||
					character == '\r' ||
					character == ' ') {
				parser.skipBytes(1);
			} else {
				int pos = parser.position;
				int limit = parser.limit;

				if (pos + 2 > limit ||
						parser.data[pos] != '/' ||
						parser.data[(pos + 1)] != '*') {
					flag = false;
				} else {
					for (pos += 2; pos + 1 < limit; pos++) {
						if ((char) parser.data[pos] == '*'
								&& (char) parser.data[(pos + 1)] == '/') {
							pos += 2;
							limit = pos;
							break;
						}
					}

					parser.skipBytes(limit - parser.position);
				}
			}
		}
	}
}
