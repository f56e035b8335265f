/*
 * Wraps a paragraph into lines for the multi-line label. It fits as many UniLineBreak pieces into
 * each line as the wrap width allows and reports each line to the WrapInfo. getTextWrapper hands
 * out one shared instance.
 */
import java.awt.FontMetrics;

import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WrapInfo;

public
class UniWordWrapper implements TextWrapper
{
    
    public static TextWrapper
    getTextWrapper()
    {
        if (_sWordWrapper == null)
	    {
		_sWordWrapper = new UniWordWrapper();
	    }
        return _sWordWrapper;
    }   
    
    public void
    wrapParagraph(WrapInfo info,
		  String text)
    {
	char []line = text.toCharArray();
        int wrapWidth = info.getWrapWidth();
        FontMetrics fm = info.getFontMetrics();
        int lineWidth, globalWidth;
	UniLineBreak luw = new UniLineBreak(text);
        int lineEnd;   // end of the text fitted so far
        int lineStart; // start of the current line
        int start = luw.first();
        lineEnd = start;

        while (start != -1) {
            lineWidth = 0;
            globalWidth = 0;
            // the new line starts where the previous one ended
            lineStart = lineEnd;
            lineEnd = start;

            // A line that would start with whitespace moves its start past that piece, and the
            // paragraph ends if no break follows it.
            if (lineStart < line.length && Character.isWhitespace(line[lineStart])) {
                start = luw.following(lineStart);
                if (start == -1)
                    return;
                lineStart = lineEnd;
                lineEnd = start;
            }
            while (start != -1) {
                // Width is measured only up to a space found before the next break, so a trailing
                // space does not count toward the fit.
                int spaceIndex = text.indexOf(' ', lineEnd);
                if (spaceIndex < lineEnd || spaceIndex >= start) {
                    spaceIndex = start;
                }
                globalWidth = fm.charsWidth(line, lineStart, spaceIndex - lineStart);
                // The first piece of a line always fits even when too wide, so an overlong word
                // gets a line to itself; with width 100 and running widths 40, 85 and 130, the
                // line takes two pieces and reports 85.
                if (globalWidth <= wrapWidth
                    || lineWidth == 0) {
                    lineEnd = start;
                    start = luw.next();
                    lineWidth = globalWidth;
                } else {
                    break;
                }
            }
            // The last line, reached at the end of the text, reports Integer.MAX_VALUE as its
            // overflow width.
            if (start == -1)
                globalWidth = Integer.MAX_VALUE;
            info.addLine(new String(line, lineStart, lineEnd - lineStart),
                        lineWidth, lineWidth, globalWidth);
        }
    }
    
    protected
    UniWordWrapper()
    {
    }

    private static UniWordWrapper _sWordWrapper;
}
