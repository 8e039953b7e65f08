/*
 * Lists the form field kinds. Each constant maps to the snake_case string Gson reads and writes
 * through @SerializedName, and @Keep stops shrinkers from removing or renaming the enum.
 */
package com.branelor.media.forms.provider.repository.api.models;

import kotlin.enums.EnumEntries;


import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum FormFieldTypes {
    @SerializedName(value = "input_field")
    INPUT_FIELD,
    @SerializedName(value = "text_separator")
    TEXT_SEPARATOR,
    @SerializedName(value = "date_field")
    DATE_FIELD,
    @SerializedName(value = "dropdown_field")
    DROPDOWN_FIELD,
    @SerializedName(value = "yes_no_field")
    YES_NO_FIELD,
    @SerializedName(value = "email_field")
    EMAIL_FIELD,
    @SerializedName(value = "phone_field")
    PHONE_FIELD,
    @SerializedName(value = "checkbox_field")
    CHECKBOX_FIELD,
    @SerializedName(value = "website_field")
    WEBSITE_FIELD;

    /**
     * Built once from values() in declaration order; getEntries returns this same list on every
     * call.
     */
    private static final EnumEntries<FormFieldTypes> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FormFieldTypes> getEntries() {
        return entries;
    }
}
