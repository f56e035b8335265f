/*
 * Wraps text with UniWordWrapper's shared wrapper into a WrapInfo with a given pixel width and
 * 11-point SansSerif metrics. It then checks that the lines join back into the input and fit the
 * width, and that a word wider than the width gets a line of its own.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.Font;
import java.awt.FontMetrics;
import java.util.List;

import oracle.ewt.textWrapper.WrapInfo;
import org.junit.jupiter.api.Test;

class UniWordWrapperTest {

	/**
	 * The metrics come from a Canvas that is never shown.
	 */
	private static final FontMetrics FONT_METRICS = new Canvas().getFontMetrics(new Font("SansSerif", Font.PLAIN, 11));

	private static List<String> Wrap(String text, int width) {
		WrapInfo info = new WrapInfo(width, FONT_METRICS);
		UniWordWrapper.getTextWrapper().wrapParagraph(info, text);
		return info.getLines();
	}

	@Test
	void wrapsLatinTextToTheWidthAndGivesAnOverWideWordItsOwnLine() {
		String text = "The quick brown fox jumps over the lazy dog Supercalifragilisticexpialidocious end";
		List<String> lines = Wrap(text, 60);
		assertEquals(text, String.join("", lines));
		assertTrue(lines.contains("Supercalifragilisticexpialidocious "), lines.toString());
		for (String line : lines) {
			// Trailing spaces are stripped before measuring, because each line keeps the space
			// after its last word. The word wider than 60 is allowed to overflow.
			assertTrue(line.equals("Supercalifragilisticexpialidocious ") || FONT_METRICS.stringWidth(line.stripTrailing()) <= 60, line);
		}
		assertTrue(lines.size() > 5, lines.toString());
		// An empty paragraph still yields one empty line.
		assertEquals(List.of(""), Wrap("", 60));
	}

	@Test
	void wrapsCjkTextToTheWidth() {
		String text = "\u65e5\u672c\u8a9e\u306e\u6587\u7ae0\u3001\u3067\u3059\u3002\u65e5\u672c\u8a9e\u306e\u6587\u7ae0\u3067\u3059\u3002";
		List<String> lines = Wrap(text, 60);
		assertEquals(text, String.join("", lines));
		assertTrue(lines.size() > 2, lines.toString());
		for (String line : lines) {
			// CJK lines have no spaces, so they are measured as they are.
			assertTrue(FONT_METRICS.stringWidth(line) <= 60, line);
		}
	}
}
