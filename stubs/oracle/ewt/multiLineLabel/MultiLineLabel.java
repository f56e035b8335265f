/*
 * Stand-in for oracle.ewt's MultiLineLabel, an outside library that no registry serves. Only the
 * constructor this project calls, getLines, and the drawing.
 */
package oracle.ewt.multiLineLabel;

import java.awt.Canvas;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.List;

import oracle.ewt.textWrapper.TextWrapper;
import oracle.ewt.textWrapper.WrapInfo;

/**
 * Draws its text wrapped to its width: each paragraph, split at '\n', is wrapped by the
 * TextWrapper, and the lines are drawn one font height apart.
 */
public class MultiLineLabel extends Canvas {
    private final TextWrapper wrapper;
    private final String text;

    public MultiLineLabel(TextWrapper wrapper, String text) {
        this.wrapper = wrapper;
        this.text = text;
    }

    /**
     * The wrapped lines at the current width and font.
     */
    public List<String> getLines() {
        WrapInfo info = new WrapInfo(getWidth(), getFontMetrics(getFont()));
        for (String paragraph : text.split("\n", -1)) {
            wrapper.wrapParagraph(info, paragraph);
        }
        return info.getLines();
    }

    public void paint(Graphics g) {
        FontMetrics fm = g.getFontMetrics();
        int y = fm.getAscent();
        for (String line : getLines()) {
            g.drawString(line, 0, y);
            y += fm.getHeight();
        }
    }
}
