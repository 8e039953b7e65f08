/*
 * Click listener that passes its note to the owning adapter's showNoteDetail function. Case 0 and
 * every other variant do the same thing, so the variant does not change the result.
 */
package app.behavior;

import android.view.View;

import pbis.model.Note;

public final class BehaviorClickListener implements View.OnClickListener {
    public final int variant;
    public final NoteListAdapter owner;
    public final Note item;

    public BehaviorClickListener(NoteListAdapter noteListAdapter, Note note, int i) {
        this.variant = i;
        this.owner = noteListAdapter;
        this.item = note;
    }

    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                this.owner.getShowNoteDetail().invoke(this.item);
                return;
            default:
                this.owner.getShowNoteDetail().invoke(this.item);
                return;
        }
    }
}
