/*
 * Two-argument suspend lambda that reacts to a ThreadUI. It shows the thread in the header view
 * and picks the Body2 text style for group chats or H2 otherwise. When a thread is present, it
 * also starts LoadMessagesContinuation2 on the fragment's view model with the participants' ids
 * stripped of the SSO user prefix. The binding and fragment are fixed at construction and shared
 * by every copy that create makes.
 */
package app.chat2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.util.BooleanUtils;
import app.chat.models.ParticipantUI;
import app.ui.screens.ChatThreadBinding;
import com.branelor.chat.ui.MessagesThreadFragment;
import com.branelor.chat.ui.header.ChatHeaderTextView;
import com.branelor.chat.ui.models.ThreadUI;
import com.branelor.chippewahillsmi.R;

import java.util.ArrayList;
import java.util.List;

public final class ThreadHeaderUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatThreadBinding binding;
    public final MessagesThreadFragment fragment;
    public Object value;

    public ThreadHeaderUpdater(Continuation continuation, ChatThreadBinding chatThreadBinding, MessagesThreadFragment messagesThreadFragment) {
        super(2, continuation);
        this.binding = chatThreadBinding;
        this.fragment = messagesThreadFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ThreadHeaderUpdater threadHeaderUpdater = new ThreadHeaderUpdater(continuation, this.binding, this.fragment);
        threadHeaderUpdater.value = obj;
        return threadHeaderUpdater;
    }

    /**
     * The first argument must be a ThreadUI or null. The copy runs at once and Unit is returned.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ThreadHeaderUpdater threadHeaderUpdater = (ThreadHeaderUpdater) create((ThreadUI) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        threadHeaderUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ThreadUI threadUI = (ThreadUI) this.value;
        ChatHeaderTextView chatHeaderTextView = (ChatHeaderTextView) this.binding.header;
        chatHeaderTextView.setChatThread(threadUI);
        // Body2 is used when isTrue reports the group flag as true, H2 otherwise; for a null
        // thread the flag passed is null.
        chatHeaderTextView.setTextAppearance(BooleanUtils.isTrue(threadUI != null ? Boolean.valueOf(threadUI.isGroupChat()) : null) ? R.style.TextAppearance_Branelor_Body2 : R.style.TextAppearance_Branelor_H2);
        ChatThreadViewModel viewModel = this.fragment.getViewModel();
        // getClass() dereferences the view model, so a null one throws NullPointerException here
        // before anything is launched.
        viewModel.getClass();
        // With no thread the header is still updated, but no load is started.
        if (threadUI != null) {
            List<ParticipantUI> participants = threadUI.getParticipants();
            ArrayList arrayList = null;
            if (participants != null) {
                List<ParticipantUI> list = participants;
                // Sized from the participant count; the loop adds one id per participant in the
                // same order.
                ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
                // strip the SSO user prefix, preferring the id that carries it
                for (ParticipantUI participantUI2 : list) {
                    String str = participantUI2.getId();
                    // Examples: id urn:branelor:global:sso:user:42 gives 42. Id abc with userId
                    // urn:branelor:global:sso:user:7 gives 7. Id abc with userId u9 gives u9,
                    // since removePrefix leaves a string without the prefix unchanged. The prefix
                    // match is case-sensitive.
                    arrayList2.add(kotlin.text.StringsKt.startsWith(str, "urn:branelor:global:sso:user:", false) ? kotlin.text.StringsKt.removePrefix(participantUI2.getId(), "urn:branelor:global:sso:user:") : kotlin.text.StringsKt.removePrefix(participantUI2.getUserId(), "urn:branelor:global:sso:user:"));
                }
                arrayList = arrayList2;
            }
            // LoadMessagesContinuation2 gets the view model and the id list, which is null when
            // the thread has no participant list.
            em.z_2.u(h2.c0_2.l(viewModel), null, null, new LoadMessagesContinuation2(viewModel, arrayList, null), 3);
        }
        return Unit.INSTANCE;
    }
}
