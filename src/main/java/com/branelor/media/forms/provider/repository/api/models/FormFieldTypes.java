package com.branelor.media.forms.provider.repository.api.models;

import kotlin.enums.EnumEntries;


import androidx.annotation.Keep;

import json.ApiValue;

@Keep
public enum FormFieldTypes {
    @ApiValue(value = "input_field")
    INPUT_FIELD,
    @ApiValue(value = "text_separator")
    TEXT_SEPARATOR,
    @ApiValue(value = "date_field")
    DATE_FIELD,
    @ApiValue(value = "dropdown_field")
    DROPDOWN_FIELD,
    @ApiValue(value = "yes_no_field")
    YES_NO_FIELD,
    @ApiValue(value = "email_field")
    EMAIL_FIELD,
    @ApiValue(value = "phone_field")
    PHONE_FIELD,
    @ApiValue(value = "checkbox_field")
    CHECKBOX_FIELD,
    @ApiValue(value = "website_field")
    WEBSITE_FIELD;

    private static final EnumEntries<FormFieldTypes> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FormFieldTypes> getEntries() {
        return entries;
    }
}
