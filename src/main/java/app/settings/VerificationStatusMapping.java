/*
 * Builds a static int table sized by the number of LoadState values, and fills slots 2, 0 and 1
 * with 1, 2 and 3.
 */
package app.settings;

public abstract class VerificationStatusMapping {
    public static final int[] $SwitchMap$app$settings$VerificationStatus;

    // Switch table: maps each status ordinal to its case index.
    static {
        int[] statusOrder = new int[LoadState.values().length];
        // Each write sits in its own try that swallows NoSuchFieldError. A failure in one slot
        // leaves that slot at 0, and the other slots are still filled.
        try {
            LoadState verificationStatus = LoadState.VERIFIED;
            statusOrder[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState verificationStatus = LoadState.VERIFIED;
            statusOrder[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoadState verificationStatus = LoadState.VERIFIED;
            statusOrder[1] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$settings$VerificationStatus = statusOrder;
    }
}
