/*
 * Builds, once at class initialisation, a static table from the ordinal of each of nine
 * FormFieldTypes constants to a case number from 1 to 9. A switch can then branch on the field
 * kind as a small int.
 */
package app.callbacks;

import com.branelor.media.forms.provider.repository.api.models.FormFieldTypes;

public abstract class FormFieldTypeMap
{
    /**
     * Indexed by ordinal; any constant not assigned below keeps 0, which matches none of the
     * numbered cases.
     */
    public static final int[] $SwitchMap$com$branelor$media$forms$provider$repository$api$models$FormFieldTypes;

    static {
        int[] mapping = new int[FormFieldTypes.values().length];
        // Each assignment has its own try, so a constant missing at run time (NoSuchFieldError)
        // leaves only its own slot at 0 and the rest still fill; for example, without DATE_FIELD,
        // TEXT_SEPARATOR still gets 9.
        try {
            mapping[FormFieldTypes.INPUT_FIELD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldTypes.EMAIL_FIELD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldTypes.PHONE_FIELD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldTypes.WEBSITE_FIELD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldTypes.YES_NO_FIELD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldTypes.CHECKBOX_FIELD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldTypes.DROPDOWN_FIELD.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldTypes.DATE_FIELD.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FormFieldTypes.TEXT_SEPARATOR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$branelor$media$forms$provider$repository$api$models$FormFieldTypes = mapping;
    }
}
