/*
 * Holds two string constants naming a single pick and a multiple pick action.
 */
package valrivan.utap.Bildirim_oneri;

public class Action {
    public static final String ACTION_PICK = "ACTION_PICK";
    public static final String ACTION_MULTIPLE_PICK = "ACTION_MULTIPLE_PICK";
 }
