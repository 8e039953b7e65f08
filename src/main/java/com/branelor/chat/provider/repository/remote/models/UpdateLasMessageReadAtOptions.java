package com.branelor.chat.provider.repository.remote.models;

import kotlin.enums.EnumEntries;

import app.auth.countryselector.FlowCollectors;

import androidx.annotation.Keep;

@Keep
public enum UpdateLasMessageReadAtOptions {
    UPDATE_LAST_MESSAGE_READ_AT,
    IGNORE_LAST_MESSAGE_READ_AT;

    private static final EnumEntries<UpdateLasMessageReadAtOptions> $ENTRIES = FlowCollectors.enumEntries(values());

    public static EnumEntries<UpdateLasMessageReadAtOptions> getEntries() {
        return $ENTRIES;
    }
}
