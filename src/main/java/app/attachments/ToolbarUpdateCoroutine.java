/*
 * Suspend lambda that redraws the viewer toolbar for each AttachmentUI it receives. create stores
 * the attachment on a fresh instance, and invoke runs it at once. invokeSuspend sets the title to
 * the file name and rebuilds the menu. The download menu and its click handler are added only when
 * the fragment allows downloads and the attachment is not a link.
 */
package app.attachments;

import android.view.Menu;

import com.branelor.attachments.AttachmentViewerFragment;
import com.branelor.attachments.ui.models.AttachmentUI;
import com.google.android.material.appbar.MaterialToolbar;

import app.binding.AttachmentViewerBinding;

public final class ToolbarUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object attachment;

    public final AttachmentViewerBinding binding;

    public final AttachmentViewerFragment fragment;

    public ToolbarUpdateCoroutine(AttachmentViewerBinding loginFormBinding, AttachmentViewerFragment attachmentViewerFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.binding = loginFormBinding;
        this.fragment = attachmentViewerFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ToolbarUpdateCoroutine toolbarUpdateCoroutine = new ToolbarUpdateCoroutine(this.binding, this.fragment, continuation);
        toolbarUpdateCoroutine.attachment = obj;
        return toolbarUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object obj) {
        // A value that is not an AttachmentUI fails this cast with ClassCastException.
        ToolbarUpdateCoroutine coroutine = (ToolbarUpdateCoroutine) create((AttachmentUI) value, (kotlin.coroutines.Continuation) obj);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        AttachmentUI attachmentUI = (AttachmentUI) this.attachment;
        MaterialToolbar topAppBar = this.binding.topAppBar;
        topAppBar.setTitle(attachmentUI.getFileName());
        Menu menu = topAppBar.getMenu();
        // Clearing first makes each update start from an empty menu; inflateMenu adds to existing
        // items, so repeated updates would otherwise stack duplicate download entries.
        menu.clear();
        AttachmentViewerFragment attachmentViewerFragment = this.fragment;
        // Both conditions must hold: a LINK attachment with downloads enabled still ends with an
        // empty menu, and so does any attachment when downloadEnabled is false.
        if (attachmentViewerFragment.downloadEnabled && attachmentUI.getAttachmentType() != model.AttachmentType.LINK) {
            topAppBar.inflateMenu(com.branelor.chippewahillsmi.R.menu.download_menu);
            // A fresh handler is set on each update, replacing any earlier listener on the
            // toolbar.
            topAppBar.setOnMenuItemClickListener(new AttachmentMenuHandler(attachmentViewerFragment));
        }
        return kotlin.Unit.INSTANCE;
    }
}
