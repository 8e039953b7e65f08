/*
 * Mutable holder of a RecyclerView with velocity, distance, position and an urgency flag.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

public final class PrefetchTask {

    public RecyclerView recyclerView;

    public int velocity;

    public int distance;

    public int position;

    public boolean urgent;
}
