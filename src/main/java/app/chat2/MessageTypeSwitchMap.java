/*
 * Maps each AttachmentType ordinal to a switch case number. IMAGE gets 1 and every other type
 * stays at 0.
 */
package app.chat2;

import model.AttachmentType;

public abstract class MessageTypeSwitchMap {
    public static final int[] $SwitchMap$attachment$AttachmentType;

    static {
        int[] is = new int[AttachmentType.values().length];
        try {
            is[AttachmentType.IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$attachment$AttachmentType = is;
    }
}
