package app.model;

/**
 * One saved code: a row of TCodeLnk or TCodeTxt. Img holds the icon's drawable id as text.
 */
public final class CodeRecord {
    public String id, name, code, img;

    /**
     * The argument is ignored; the fields start empty.
     */
    public CodeRecord(final int i) {
    }
}
