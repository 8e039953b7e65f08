/*
 * Converts form-element DTOs from the API into UI models: one element becomes a Text question, and
 * its choice list becomes ElementChoice items. Both methods take the question number from the
 * caller and stamp it on every result. Both also replace missing id, title and description strings
 * with empty ones, so the models they build never hold null text.
 */
package app.forms.api;

import app.util.BooleanUtils;

import util.StringUtils;

import app.forms.ElementChoice;
import app.forms.Text;

import com.branelor.media.sytalix.provider.repository.remote.api.models.Config;
import com.branelor.media.sytalix.provider.repository.remote.api.models.ElementChoiceDTO;
import com.branelor.media.sytalix.provider.repository.remote.api.models.FormElementDTO;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class FormElementMapper {

    public static Text toFormElement(FormElementDTO dto, int questionNumber) {
        String id = dto.getId();
        String title = dto.getTitle();
        Config config = dto.getConfig();
        String description = config != null ? config.getDescription() : null;
        Config requiredConfig = dto.getConfig();
        // The config is read three times; a null config leaves the description null, passes null
        // to isTrue for the required flag, and leaves the limit null.
        boolean required = BooleanUtils.isTrue(requiredConfig != null ? requiredConfig.getRequiredAnswer() : null);
        // Position and section id arrive as strings and are parsed here.
        int position = StringUtils.parseIntOrZero(dto.getPosition());
        int sectionId = StringUtils.parseIntOrZero(dto.getSectionId());
        Config limitConfig = dto.getConfig();
        Integer charactersLimit = limitConfig != null ? limitConfig.getCharactersLimit() : null;
        // An invalid limit falls back to the default of 100 characters
        Integer validLimit = StringUtils.isValidLimit(charactersLimit) ? charactersLimit : null;
        return new Text(
                id == null ? "" : id,
                title == null ? "" : title,
                description == null ? "" : description,
                required,
                questionNumber,
                sectionId,
                position,
                validLimit != null ? validLimit.intValue() : 100
        );
    }

    /**
     * Returns a raw List of ElementChoice, one per DTO choice and in the same order; a null choice
     * list yields the shared EmptyList rather than a new list.
     */
    public static List toChoices(FormElementDTO dto, int questionNumber) {
        List<ElementChoiceDTO> elementChoices = dto.getElementChoices();
        List<ElementChoice> choices = null;
        if (elementChoices != null) {
            // Presizes the list to the input's size, or to 10 when the input is only an Iterable.
            choices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(elementChoices, 10));
            for (ElementChoiceDTO choice : elementChoices) {
                String id = choice.getId();
                String title = choice.getTitle();
                choices.add(new ElementChoice(
                        questionNumber,
                        id == null ? "" : id,
                        title == null ? "" : title
                ));
            }
        }
        return choices == null ? EmptyList.INSTANCE : choices;
    }
}
