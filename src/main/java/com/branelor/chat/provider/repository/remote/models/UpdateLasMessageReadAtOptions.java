package com.branelor.chat.provider.repository.remote.models;

import kotlin.enums.EnumEntries;


import androidx.annotation.Keep;

@Keep
public enum UpdateLasMessageReadAtOptions {
    UPDATE_LAST_MESSAGE_READ_AT,
    IGNORE_LAST_MESSAGE_READ_AT;

    private static final EnumEntries<UpdateLasMessageReadAtOptions> $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<UpdateLasMessageReadAtOptions> getEntries() {
        return $ENTRIES;
    }
}
