/*
 * Click listener that calls retry on its AssignmentViewHolder. Every type value, including ones
 * outside 0 to 2, takes the same path, and the clicked view is not used.
 */
package app.classwork.assignments;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

	public final int type;
	public final AssignmentViewHolder owner;



    public RetryClickListener(AssignmentViewHolder owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch(this.type) {
            case 0:
                this.owner.retry();
                break;
            case 1:
                this.owner.retry();
                break;
            case 2:
                this.owner.retry();
                break;
            default:
                this.owner.retry();
        }

    }
	
}
