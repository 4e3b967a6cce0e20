/*
 * A callback the edit screen calls before a new sticker goes in edit mode.
 */
package unnamed;

/**
 * Ends the edit mode of the current sticker.
 */
public interface OnEditDismissListener {
    void dismiss();
}
