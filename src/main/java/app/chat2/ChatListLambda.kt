/*
 * Runs one of several unrelated UI callbacks, chosen by the kind passed at construction. Kinds 0
 * and 4 react to a tapped attachment action or a picked survey option. Kinds 1, 2, 3, 5 and 6 fill
 * a LazyListScope with rows, and any other kind shrinks auto-sized text after each layout. The
 * three constructor slots hold different objects for each kind and are cast on every call, so a
 * caller must pair each kind with matching arguments and input, or a ClassCastException follows.
 * Nothing is kept here; results go into the fragment, the view model, the list scope or the
 * mutable states passed in.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package app.chat2

import androidx.appcompat.widget.AppCompatCheckedTextView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.chat2.lazyItemContent as composableLambdaInstance
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextFieldValue
import androidx.paging.compose.LazyPagingItems
import app.binding.views.ScreenBinding
import app.chat.model.Language
import app.chat.models.ClassRoom
import app.model3.Ward
import app.pririlor.ClassCardLambda
import app.compose.ContextCallback
import app.compose.LanguageKeyLambda
import app.form.question.QuestionFormAdapter
import app.media.menu.MediaMenuState
import app.media.menu.SectionListContent
import app.organization.events.ChangeOrganizationFavState
import app.organization.events.OrganizationKeyLambda
import app.survey.ui2.AnswerUI
import app.survey.ui2.OptionUI
import app.survey.ui2.QuestionUI
import app.ui.showStatusSnackbarWithAction
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.models.MessageUI
import com.branelor.chippewahillsmi.R
import android.support.v4.media.session.c_2.i as launchDownload
import keys.ItemKeyProvider
import keys.ItemKeys
import textsize.AutoSizeConfig

class ChatListLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    (Any?) -> Unit {
    /**
     * The input p is an Int action code for kind 0, a LazyListScope for the list kinds, an
     * OptionUI for kind 4 and a TextLayoutResult for any other kind.
     */
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val action = p as Int
                val fragment = first as MessagesThreadFragment
                val attachmentUI = second as AttachmentUI
                val messageUI = third as MessageUI
                // Action codes 1 to 7 each lead to one thread action, and any other code is
                // ignored.
                when (action) {
                    1 -> fragment.openAttachment(
                        attachmentUI,
                    )

                    2 -> {
                        // The URL is stored on the fragment before the download launcher starts,
                        // because the launch call receives only the file name and the MIME type.
                        fragment.attachmentUrl = attachmentUI.url
                        launchDownload(fragment.downloadLauncher, attachmentUI.fileName, attachmentUI.mimeType)
                    }

                    3 -> {
                        fragment.viewModel.onAction(FlagMessage(messageUI))
                    }

                    4 -> {
                        fragment.viewModel.onAction(
                            RemoveMessageFlag(
                                messageUI,
                            ),
                        )
                    }

                    5 -> {
                        // The notice is shown only while the fragment still has a binding; with a
                        // null binding it is skipped without error.
                        fragment.binding?.root?.let {
                            showStatusSnackbarWithAction(
                                holderView = it,
                                resId = R.string.text_message_already_reported,
                                useFloating = true,
                            )
                        }
                    }

                    6 -> {
                        fragment.binding?.root?.let {
                            showStatusSnackbarWithAction(
                                holderView = it,
                                resId = R.string.text_message_already_resolved,
                                useFloating = true,
                            )
                        }
                    }

                    7 -> fragment.viewModel.onAction(
                        MessageDetails(
                            messageUI,
                        ),
                    )

                    else -> {}
                }
            }

            1 -> {
                val scope = p as LazyListScope
                val classSelectorState = first as ParticipantClassSelectorState
                (classSelectorState.mapOfClasses as Map<Ward, List<ClassRoom>>).entries.forEach { (ward, _) ->
                    val selectorState = second as MutableState<TextFieldValue>
                    // The query is read from the text field state for each ward, so every ward in
                    // one pass filters by the same text.
                    val query = selectorState.value.text
                    // The list is looked up again by ward, and a null entry counts as empty, so
                    // that ward adds nothing.
                    val listOfClasses = classSelectorState.mapOfClasses[ward] as List<ClassRoom>? ?: emptyList()
                    // A class matches by its own name or by one of its teachers
                    val filteredList = listOfClasses.filter { classRoom ->
                        query.isEmpty() ||
                            classRoom.name.contains(query, ignoreCase = true) ||
                            classRoom.teachers.any {
                                // Matching is a case-insensitive substring test, so the query
                                // "ann" keeps a class named "Math" if one of its teachers is "Anna
                                // Lee".
                                it.fullName.contains(query, ignoreCase = true)
                            }
                    }
                    // A ward with no matching class gets neither a header nor rows, so a search
                    // never leaves an empty sticky header behind.
                    if (filteredList.isNotEmpty()) {
                        val stickyHeader = StickyHeaderContent(ward, 0)

                        // The header is registered before the ward's rows, which keeps each header
                        // above its own classes.
                        scope.stickyHeader(content = composableLambdaInstance(1956269374, true, stickyHeader))

                        // One row is made per filtered class, and each row gets the filtered list,
                        // the selector state, the ward, the callback and the query state.
                        scope.items(
                            count = filteredList.size,
                            contentType = ItemKeyProvider(
                                23, NoOpLambda.NULL_ZERO, filteredList,
                            ),
                            itemContent = composableLambdaInstance(
                                -632812321,
                                true,
                                ChatMemberGroupContent(
                                    filteredList,
                                    classSelectorState, ward, third as (Any?, Any?, Any?) -> Unit, selectorState,
                                ),
                            ),
                        )
                    }
                }
            }

            2 -> {
                val scope = p as LazyListScope
                val list = first as ArrayList<*>
                // One row per entry, drawn by DrawerItemLambda in mode 0 with the class selector
                // state; no key is given, so rows are identified by position.
                scope.items(
                    count = list.size,
                    contentType = ItemKeyProvider(24, NoOpLambda.NULL_ONE, list),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        DrawerItemLambda(
                            list, second as ParticipantClassSelectorState, third as Function1<*, *>, 0,
                        ),
                    ),
                )
            }

            3 -> {
                val scope = p as LazyListScope
                val list = first as ArrayList<*>
                // This uses the same row builder in mode 1 with the current Language, but rows are
                // keyed through LanguageKeyLambda, so they keep their identity when the list order
                // changes.
                scope.items(
                    count = list.size,
                    key = ContextCallback(0, LanguageKeyLambda, list),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        DrawerItemLambda(
                            list, second as Language, third as Function1<*, *>, 1,
                        ),
                    ),
                )
            }

            4 -> {
                val optionUI = p as OptionUI
                ((first as ScreenBinding).firstView as AppCompatCheckedTextView).text = optionUI.title
                val adapter = second as QuestionFormAdapter
                val questionUI = third as QuestionUI
                // The answer pairs the question id with the chosen option id, and each pick sends
                // its own save to the adapter's view model.
                val answerUI = AnswerUI(
                    elementId = questionUI.id,
                    answerChoiceId = optionUI.id,
                )
                adapter.viewModel.saveAnswer(answerUI)
            }

            5 -> {
                val scope = p as LazyListScope
                val favState = first as ChangeOrganizationFavState
                val organizations = favState.favoriteOrganizations
                // One card is made per favorite organization, keyed through OrganizationKeyLambda,
                // and the count comes from the list as it stands at this call.
                scope.items(
                    count = organizations.size,
                    key = ContextCallback(9, OrganizationKeyLambda, organizations),
                    itemContent = composableLambdaInstance(
                        -632812321,
                        true,
                        ClassCardLambda(
                            organizations, favState,
                            second as Function0<*>, third as Function1<*, *>, 1,
                        ),
                    ),
                )
            }

            6 -> {
                val scope = p as LazyListScope
                val pagingItems = first as LazyPagingItems<*>
                // The count is read once, when the rows are declared, and each row is drawn by
                // SectionListContent with the media menu state and callback.
                val count = pagingItems.itemCount
                scope.items(
                    count = count,
                    key = ItemKeys.DEFAULT,
                    itemContent = composableLambdaInstance(
                        -636249058,
                        true,
                        SectionListContent(
                            pagingItems, second as MediaMenuState,
                            third as Function1<*, *>,
                        ),
                    ),
                )
            }

            else -> {
                // Shrinks the font one step per layout pass until the text fits or the minimum is reached
                val layoutResult = p as TextLayoutResult
                val overflows = layoutResult.didOverflowHeight
                val isDone = second as MutableState<Boolean>
                // Shrinking happens only while isDone is false; once it is true, later overflows
                // leave the size alone.
                if (overflows && !isDone.value) {
                    val fontSize = third as MutableFloatState
                    val config = first as AutoSizeConfig
                    val reduced = fontSize.floatValue - config.fontSizeStep.value
                    // Example with size 16, step 2 and minimum 12: the first overflow gives 14,
                    // and the second gives 12, which is not above the minimum, so the size is set
                    // to 12 and marked done. A step past the minimum, such as 13 - 2 = 11, is
                    // clamped to 12.
                    if (reduced <= config.minFontSize.value) {
                        fontSize.floatValue = config.minFontSize.value
                        isDone.value = true
                    } else {
                        fontSize.floatValue = reduced
                    }
                } else {
                    // A pass without overflow, or any pass after done, marks done, which ends
                    // further shrinking.
                    isDone.value = true
                }
            }
        }
    }
}
