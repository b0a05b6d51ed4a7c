/*
 * Holds an outline row with its own nested clue list: the constructor wraps the presenter in a new
 * OutlineClueAdapter and installs it in binding.clueList with a vertical LinearLayoutManager.
 */
package app.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingViewHolder;
import app.binding.OutlineBinding;
import android.content.Context;

public final class CountdownHandler extends BindingViewHolder<OutlineBinding> {
    public final OutlineClueAdapter adapter;

    public CountdownHandler(OutlineAdapter presenter, OutlineBinding binding) {
        super(binding);
        this.adapter = new OutlineClueAdapter(presenter);

        Context context = binding.root.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = binding.clueList;
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off, so the inner list leaves scrolling to the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
    }
}
