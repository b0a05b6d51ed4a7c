package app.adapter;

import app.base.BindingViewHolder;
import app.binding.ChapterItemBinding;
import app.memoir.ui.ContentListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A chapter row of the table of contents; its sections are listed by their own adapter, which
 * reports a tapped section through the chapter list's callback.
 */
public final class ChapterViewHolder extends BindingViewHolder<ChapterItemBinding> {
    public final ContentListAdapter adapter;

    public ChapterViewHolder(MultiTypeAdapter owner, ChapterItemBinding binding) {
        super(binding);
        adapter = new ContentListAdapter(2, owner);
        binding.sectionList.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext()));
        binding.sectionList.setAdapter(adapter);
    }
}
