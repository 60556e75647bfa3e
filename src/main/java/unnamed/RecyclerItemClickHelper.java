/*
 * Routes taps on a RecyclerView's children to one OnItemClickListener. The constructor stores the
 * helper in the view's tag and installs an attach listener, which gives each child the shared
 * click listener as it attaches; that listener resolves the child's adapter position before
 * calling out. addTo returns an already tagged helper, so repeated calls do not stack attach
 * listeners.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * Item clicks for a RecyclerView: each attached child gets a click listener that passes its
 * adapter position to onItemClickListener. One helper per RecyclerView, kept in a view tag.
 */
public class RecyclerItemClickHelper {

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    public OnItemClickListener onItemClickListener;
    public final RecyclerView recyclerView;

    public final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // NO_POSITION comes back for a child whose item was removed or whose position
                // waits on a layout, so such taps are dropped.
                int position = recyclerView.getChildViewHolder(v).getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClicked(recyclerView, position, v);
                }
            }
        }
    };

    public RecyclerItemClickHelper(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.setTag(R.id.item_click_helper, this);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // This is set on every attach, so recycled children that attach again still route
                // here.
                view.setOnClickListener(clickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static RecyclerItemClickHelper addTo(RecyclerView recyclerView) {
        RecyclerItemClickHelper helper = (RecyclerItemClickHelper) recyclerView.getTag(R.id.item_click_helper);
        return helper != null ? helper : new RecyclerItemClickHelper(recyclerView);
    }
}
