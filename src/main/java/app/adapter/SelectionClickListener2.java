/*
 * One click listener serving three adapters, with mode choosing which: 0 drives
 * ContentListAdapter, 1 drives GenerationTitleAdapter and any other value drives MultiTypeAdapter.
 * A locked listener does nothing. Otherwise it stores the clicked position as the adapter's
 * selection, passes it to any registered callback, and redraws the whole list.
 */
package app.adapter;

import app.memoir.ui.ContentListAdapter;
import app.memoir.ui.SequenceSelectCallback;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.activity.AddGenealogyMemberActivity;

/**
 * 选择点击事件
 */
public final class SelectionClickListener2 implements View.OnClickListener {

    /**
     * Cast by mode, so the adapter's type must match the mode given.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * When true, clicks are ignored in every mode.
     */
    public final boolean locked;
    public final int position;
    public final int mode;
    public SelectionClickListener2(RecyclerView.Adapter adapter, boolean locked, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.locked = locked;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                ContentListAdapter adapterData = ((ContentListAdapter) adapter);
                if (!locked) {
                    // Every row's selected look depends on selectedPosition, so the whole list is
                    // redrawn.
                    adapterData.selectedPosition = position;
                    adapterData.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                GenerationTitleAdapter adapterData = ((GenerationTitleAdapter) adapter);
                if (!locked) {
                    adapterData.selectedTitle = position;
                    // 通知AddGenealogyMemberActivity刷新
                    SequenceSelectCallback listener = adapterData.onTitleSelectedListener;
                    if (listener != null) {
                        AddGenealogyMemberActivity activity = listener.activity;
                        // The new relation is set and seq and customParentName are cleared before
                        // updateRelationLabels, so the labels are rebuilt from the new relation
                        // alone.
                        activity.relationType = position;
                        activity.seq = null;
                        activity.customParentName = null;
                        activity.updateRelationLabels();
                    }
                    // The list is redrawn whether or not a callback is registered.
                    adapterData.notifyDataSetChanged();
                }
                break;
            }
            default: {
                MultiTypeAdapter collectionListAdapter = ((MultiTypeAdapter) adapter);
                if (!locked) {
                    // The value is stored one-based: position 0 is stored and reported as 1.
                    Integer selected = position + 1;
                    collectionListAdapter.items = selected;
                    // The adapter's extra field must hold an OnPositionSelectedListener or null;
                    // null skips the callback.
                    OnPositionSelectedListener listener =
                            (OnPositionSelectedListener) collectionListAdapter.extra;
                    if (listener != null) {
                        listener.onPositionSelected(selected);
                    }
                    collectionListAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
