/*
 * Yields line-break positions for a string by driving a standard line BreakIterator and adjusting
 * its boundaries. A break that would start a line with one of the listed code points moves one
 * character later. Within a boundary segment, a break may also fall beside a character in the
 * listed ranges. The iterator, the text and the current segment are shared state, so setText or
 * first must run before next, and following restarts the segment.
 */
import java.text.BreakIterator;

public
class UniLineBreak {

    public
    UniLineBreak (String s) {
        setText(s);
    }

    public void
    setText(String s) {
        // create the break iterator on first use
        if (m_lineBreak == null) {
            m_lineBreak = BreakIterator.getLineInstance();
        }

        m_lineBreak.setText(s);
        m_line = s.toCharArray();
        first();
    }

    public int
    first() {
        m_curLineIndex = m_lineBreak.first();
        m_curLineEnd = m_curLineIndex;
        return m_curLineIndex;
    }

    public int
    following(int offset) {
        m_curLineIndex = m_lineBreak.following(offset);
        m_curLineEnd = m_curLineIndex;
        return m_curLineIndex;
    }

    public int
    next() {
        int curIdx = possibleNext();
        if (curIdx != -1 && curIdx < m_line.length) {
            // Cannot start a line with ]},.?",:;!%
            char c = m_line[curIdx];
            if (((c > 0x3000 && c < 0x3020) &&
                    ((c < 0x3004) || (c > 0x3008 && c < 0x301c && c%2 != 0) ||
                            c == 0x301e || c == 0x301f))
                    || ((c > 0xff08 && c < 0xffa0) &&
                    ((c == 0xff09) || (c > 0xff0b && c < 0xff0f) ||
                            (c == 0xff3d) || (c == 0xff5d) ||
                            (c == 0xff61) || (c == 0xff63) ||
                            (c == 0xff64) || (c == 0xff9e) || (c == 0xff9f)))) {
                // keep this char on the current line and move the break past it
                curIdx++;
                m_curLineIndex = curIdx;
                if (m_curLineIndex == m_line.length) {
                    // Setting -1 here makes the following call of next return -1.
                    m_curLineEnd = -1;
                } else {
                    m_curLineEnd = m_lineBreak.following(curIdx);
                }
            }
        }
        return curIdx;
    }

    private int
    possibleNext() {
        if (m_curLineEnd == -1) {
            return m_curLineEnd;
        } else if (m_curLineIndex >= m_curLineEnd) {
            // start to new line
            int lastLineEnd = m_lineBreak.current();
            int nextLineEnd = m_lineBreak.next();
            // A one-character segment is returned directly as a break; a longer one becomes the
            // current segment and is scanned by segNext.
            if (nextLineEnd != -1 && nextLineEnd - lastLineEnd > 1) {
                m_curLineIndex = lastLineEnd;
                m_curLineEnd = nextLineEnd;
            } else {
                return nextLineEnd;
            }
        }
        return segNext();
    }

    private int
    segNext() {
        char c = 'a';
        int lineStart = m_curLineIndex;

        for (;m_curLineIndex < m_curLineEnd; m_curLineIndex++) {
            c = m_line[m_curLineIndex];
            if ((c > 0x300f && c < 0x3100) || (c > 0xff64 && c < 0xff9e)) {
                m_curLineIndex++;
                // A listed character within the first two positions of the segment puts the break
                // after it, and a later one puts the break before it: from a start of 10, a hit at
                // 11 returns 12 but a hit at 13 returns 13; with no hit the segment end is
                // returned.
                if (m_curLineIndex - lineStart > 2)
                    m_curLineIndex--;
                return m_curLineIndex;
            }
        }
        return m_curLineIndex;
    }

    private BreakIterator m_lineBreak;
    private char[] m_line;
    private int m_curLineEnd;
    private int m_curLineIndex;
}
