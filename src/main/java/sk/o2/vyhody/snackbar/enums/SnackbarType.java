/*
 * Maps each bar style to the most text lines it may show: 1 for SINGLE_LINE, 2 for MULTI_LINE.
 */
package sk.o2.vyhody.snackbar.enums;

public enum SnackbarType {
    SINGLE_LINE(1),
    MULTI_LINE(2);

    private final int maxLines;

    SnackbarType(int maxLines) {
        this.maxLines = maxLines;
    }

    public int getMaxLines() {
        return maxLines;
    }
}
