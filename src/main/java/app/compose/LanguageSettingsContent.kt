/*
 * Composable body for the language settings screen, written as a plain Function2 over a Composer
 * and a changed mask. It emits an outer node measured with the ColumnPolicies policy. That node
 * holds an onboarding message and a selectable row for the current language. A second selectable
 * row for the device language appears only when the device language differs from the current one.
 * Last comes a nested node with the "more languages" text, given FontWeight.Bold and the accent
 * colour. Click handlers are remembered in the composition and rebuilt only when their callbacks
 * or the state instance change. Node start and end calls must stay paired.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.compose

import app.auth.countryselector.TranslationsOnboardingState
import app.flow2.ColorScheme
import app.flow2.ColorSchemeProvider
import P.q2_2 as TextElements
import app.mappers.ModelUtils
import com.branelor.chippewahillsmi.R
import androidx.compose.ui.text.font.FontWeight as TextWeight
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import helpers.BooleanHashing
import layout.Arrangements
import layout.ColumnPolicies
import layout.RowPolicies
import uinodes.NodeSetters
import runtime.ComposeStates as StringResources
import androidx.compose.runtime.Composer
import runtime.NodeUpdater
import ui.Alignments
import ui.ModifierMaterializer
import ui.ModifierRoot

class LanguageSettingsContent(
    val translationsState: TranslationsOnboardingState,
    val currentLanguageName: String,
    val onLanguageChange: Function1<Any?, Any?>,
    val currentDeviceLanguageName: String,
    val onMoreLanguagesClick: Function0<Any?>,
    val onLanguagesClick: Function0<Any?>
) : Function2<Any?, Any?, Any?> {
    override operator fun invoke(composerValue: Any?, changedValue: Any?): Any? {
        val composer = composerValue as Composer
        // Example: with changed 2, 2 and 3 gives 2, so a skipping composer skips the whole group.
        // With changed 3 or 0 the test fails and the content is emitted.
        if (((changedValue as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = ModifierRoot.INSTANCE
            val constraintSetForInlineDsl = Alignments.columnAlignment
            val verticalArrangement = Arrangements.columnArrangement

            // The outer node's measure policy comes from the column arrangement and column
            // alignment.
            val rowMeasurePolicy = ColumnPolicies.measurePolicy(verticalArrangement, constraintSetForInlineDsl, composer, 0)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val modifierApplied = ModifierMaterializer.materialize(composer, modifier)
            val constructor = NodeSetters.nodeFactory
            // A new node is created while inserting, and an existing one is reused on
            // recomposition. The measure policy, composition local map, key hash and modifier are
            // then written to it in that order.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }

            val setMeasurePolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(setMeasurePolicy, composer, rowMeasurePolicy)

            val setLocalMap = NodeSetters.setLocalMap
            NodeUpdater.set(setLocalMap, composer, localMap)

            val setCompositeHash = NodeSetters.setCompositeKeyHash
            // applyKeyHash runs only for a new node or when the remembered value differs from the
            // current compound key hash, so unchanged recompositions skip the write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                BooleanHashing.applyKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeHash)
            }

            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(setModifier, composer, modifierApplied)

            val message = StringResources.stringResource(R.string.translations_onboarding_message, composer)

            TextElements.text(
                message,
                androidx.compose.foundation.layout.b_2.j(modifier, 0.0f, 0.0f, 0.0f, 32.0f, 7),
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0, false, 0, 0,
                null,
                null,
                composer,
                48, 0, 131068
            )

            val selectedLanguage = translationsState.selectedLanguage
            val currentLanguage = translationsState.currentLanguage
            // Drives the first row's selected state: it is true only when the selected language is
            // the current one.
            val isCurrentLanguageSelected = selectedLanguage == currentLanguage
            val h0 = StringResources.stringResource(R.string.current_language, composer)

            // The replace group gives this remembered slot a fixed position, so the conditional
            // row later does not shift it.
            composer.startReplaceGroup(1675894267)

            // The handler is rebuilt when onLanguageChange changes or translationsState is a
            // different instance. This keeps it from holding an old callback or state.
            val f0 = composer.changed(onLanguageChange) or composer.changedInstance(translationsState)
            var tempResult = composer.rememberedValue()
            // Composer.Empty marks a slot that has never held a value, so the first composition
            // always builds the handler.
            if (f0 || tempResult == Composer.Empty) {
                tempResult = AppController(
                    onLanguageChange,
                    translationsState,
                    0
                )
                composer.updateRememberedValue(tempResult)
            }

            // Cast to Function0 so it can be passed as the row's click action.
            val onSelectClick = tempResult as Function0<Any?>

            composer.endReplaceGroup()

            ModelUtils.TitleLabelRow(
                isCurrentLanguageSelected,
                h0,
                currentLanguageName,
                null,
                onSelectClick,
                composer,
                0
            )

            // This group wraps the conditional device-language row, so later slots stay aligned
            // whether or not that row is emitted.
            composer.startReplaceGroup(1675901446)

            val deviceLanguage = translationsState.deviceLanguage
            // Example: if the device language equals the current language, this row is not shown.
            // If they differ, the row is marked selected only when the device language is the
            // selected one.
            if (deviceLanguage != currentLanguage) {
                val isCurrentDeviceLanguageSelected = deviceLanguage == translationsState.selectedLanguage
                val deviceLanguageLabel = StringResources.stringResource(R.string.current_device_language, composer)
                composer.startReplaceGroup(1675911760)

                val f1 = composer.changed(onLanguageChange) or composer.changedInstance(translationsState)
                var tempResult1 = composer.rememberedValue()
                if (f1 || tempResult1 == Composer.Empty) {
                    // Built like the first handler but with a last argument of 1, and remembered
                    // in its own slot.
                    tempResult1 = AppController(
                        onLanguageChange,
                        translationsState,
                        1
                    )
                    composer.updateRememberedValue(tempResult1)
                }

                val onDeviceClick = tempResult1 as Function0<Any?>

                composer.endReplaceGroup()

                ModelUtils.TitleLabelRow(
                    isCurrentDeviceLanguageSelected,
                    deviceLanguageLabel,
                    currentDeviceLanguageName,
                    null,
                    onDeviceClick,
                    composer,
                    0
                )
            }

            composer.endReplaceGroup()

            // A second node opened before the outer node is closed, so it becomes a child of the
            // outer node. It uses RowPolicies with the row arrangement and alignment.
            val k2 = RowPolicies.measurePolicy(Arrangements.rowArrangement, Alignments.rowAlignment, composer, 0)
            val hashCodeComp2 = composer.compoundKeyHash
            val mapPers2 = composer.currentCompositionLocalMap
            val modifierComposed2 = ModifierMaterializer.materialize(composer, modifier)
            composer.startNode()

            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }

            // Reuses the node factory and setters captured for the outer node.
            NodeUpdater.set(setMeasurePolicy, composer, k2)
            NodeUpdater.set(setLocalMap, composer, mapPers2)

            if (composer.inserting || composer.rememberedValue() != hashCodeComp2) {
                BooleanHashing.applyKeyHash(hashCodeComp2, composer, hashCodeComp2, setCompositeHash)
            }
            NodeUpdater.set(setModifier, composer, modifierComposed2)

            val moreLanguagesText = StringResources.stringResource(R.string.more_languages, composer)
            val bodyLarge = TextWeight.Bold
            // Reads the accent colour from the ColorScheme provided through
            // ColorSchemeProvider.local. Reading it here ties this content to changes of that
            // local.
            val linkColor = (composer.consume(ColorSchemeProvider.local) as ColorScheme).accentColor()
            val paddingModifier = androidx.compose.foundation.layout.b_2.h(modifier, 0.0f, 24.0f, 1)
            composer.startReplaceGroup(-1177106735)

            // Rebuilt only when either navigation callback changes. Both callbacks are handed to
            // SliderTouchListener together with 0.
            val c1 = composer.changed(onMoreLanguagesClick) or composer.changed(onLanguagesClick)
            var tempResult2 = composer.rememberedValue()
            if (c1 || tempResult2 == Composer.Empty) {
                tempResult2 = SliderTouchListener(
                    onMoreLanguagesClick,
                    onLanguagesClick,
                    0
                )
                composer.updateRememberedValue(tempResult2)
            }

            val moreLanguagesClick = tempResult2 as Function0<Any?>
            composer.endReplaceGroup()

            TextElements.text(
                moreLanguagesText,
                androidx.compose.foundation.c_2.c(paddingModifier, false, null, moreLanguagesClick, 7),
                linkColor,
                0L,
                bodyLarge,
                0L,
                null,
                0L,
                0, false, 0, 0,
                null, null,
                composer,
                196608, 0, 131032
            )

            // The first endNode closes the nested node and the second closes the outer one.
            // Dropping either would leave the node tree unbalanced.
            composer.endNode()
            composer.endNode()
        }
        return Unit
    }
}
