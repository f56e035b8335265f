/*
 * Collects every break offset that UniLineBreak reports and checks them for Latin words and for
 * Japanese text with brackets and closing punctuation.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class UniLineBreakTest {

	private static List<Integer> Breaks(String text) {
		UniLineBreak breaker = new UniLineBreak(text);
		List<Integer> breaks = new ArrayList<>();
		// first() starts the walk and next() returns -1 after the last offset. Both 0 and the text
		// length are included.
		for (int i = breaker.first(); i != -1; i = breaker.next()) {
			breaks.add(i);
		}
		return breaks;
	}

	@Test
	void breaksLatinTextAfterEachWord() {
		// Each break falls just after a space (4, 10, 16), and the last one is at the text length,
		// 20.
		assertEquals(List.of(0, 4, 10, 16, 20), Breaks("The quick brown fox."));
	}

	@Test
	void keepsClosingMarksOffTheStartOfALine() {
		// No break before U+3001 (at 3) nor before U+3002 (at 9).
		assertEquals(List.of(0, 1, 2, 4, 5, 6), Breaks("\u3042\u3044\u3046\u3001\u3048\u304a"));
		// There is a break before the opening bracket at 3 but none after it. There is no break
		// before the closing bracket at 6 or the full stop at 9.
		assertEquals(List.of(0, 1, 2, 3, 5, 7, 8, 10), Breaks("\u65e5\u672c\u8a9e\uff08\u6f22\u5b57\uff09\u3067\u3059\u3002"));
	}
}
