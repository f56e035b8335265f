/*
 * Stand-in for oracle.ewt's WrapInfo, an outside library that no registry serves. Only the
 * members this project calls, and getLines for the label to read the wrapped lines back.
 */
package oracle.ewt.textWrapper;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.List;

/**
 * What a TextWrapper wraps to, the width and the font, and the lines it gives back.
 */
public class WrapInfo {
    private final int wrapWidth;
    private final FontMetrics fontMetrics;
    private final List<String> lines = new ArrayList<>();

    public WrapInfo(int wrapWidth, FontMetrics fontMetrics) {
        this.wrapWidth = wrapWidth;
        this.fontMetrics = fontMetrics;
    }

    public int getWrapWidth() {
        return wrapWidth;
    }

    public FontMetrics getFontMetrics() {
        return fontMetrics;
    }

    /**
     * Only the text is kept; the label draws each line at its left edge.
     */
    public void addLine(String line, int width, int visibleWidth, int globalWidth) {
        lines.add(line);
    }

    public List<String> getLines() {
        return lines;
    }
}
