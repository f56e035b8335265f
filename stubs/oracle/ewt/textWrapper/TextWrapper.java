/*
 * Stand-in for oracle.ewt's TextWrapper, an outside library that no registry serves. Only the
 * member this project calls.
 */
package oracle.ewt.textWrapper;

/**
 * Breaks one paragraph into lines, handing each line to the WrapInfo.
 */
public interface TextWrapper {
    void wrapParagraph(WrapInfo info, String text);
}
