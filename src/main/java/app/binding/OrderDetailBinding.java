/*
 * Holds every view of the project detail screen in final fields that the constructor fills once
 * from its sixteen arguments. Each task comes as a card layout paired with a status text,
 * recyclerView and layoutFinishedTasks hold the grid and the finished tasks, and getRoot returns
 * the RelativeLayout root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import androidx.viewbinding.ViewBinding;

/**
 * Binds the agency project detail: the task cards by row, the task grid and the info rows.
 */
public final class OrderDetailBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * Each task has a card layout followed by its status text: chronicle, edit, fill-in, interview
     * and outline. The extra task's status text is declared further down, after toolbar.
     */
    public final RelativeLayout layoutChronicle;
    public final TextView textChronicleStatus;
    public final RelativeLayout layoutEdit;
    public final TextView textEditStatus;
    public final RelativeLayout layoutFillIn;
    public final TextView textFillInStatus;
    public final RelativeLayout layoutInterview;
    public final TextView textInterviewStatus;
    public final RelativeLayout layoutExtraTask;
    public final LinearLayout layoutFinishedTasks;
    public final RecyclerView recyclerView;
    public final ImmersiveToolbar toolbar;
    public final TextView textExtraTaskStatus;
    public final RelativeLayout layoutOutline;
    public final TextView textOutlineStatus;

    /**
     * Arguments must follow this parameter list exactly. Most neighbours share a type
     * (RelativeLayout or TextView), so swapping two still compiles and silently wires the wrong
     * view. textExtraTaskStatus comes after toolbar, not right after layoutExtraTask.
     */
    public OrderDetailBinding(RelativeLayout rootView, RelativeLayout layoutChronicle, TextView textChronicleStatus, RelativeLayout layoutEdit, TextView textEditStatus, RelativeLayout layoutFillIn, TextView textFillInStatus, RelativeLayout layoutInterview, TextView textInterviewStatus, RelativeLayout layoutExtraTask, LinearLayout layoutFinishedTasks, RecyclerView recyclerView, ImmersiveToolbar toolbar, TextView textExtraTaskStatus, RelativeLayout layoutOutline, TextView textOutlineStatus) {
        this.rootView = rootView;
        this.layoutChronicle = layoutChronicle;
        this.textChronicleStatus = textChronicleStatus;
        this.layoutEdit = layoutEdit;
        this.textEditStatus = textEditStatus;
        this.layoutFillIn = layoutFillIn;
        this.textFillInStatus = textFillInStatus;
        this.layoutInterview = layoutInterview;
        this.textInterviewStatus = textInterviewStatus;
        this.layoutExtraTask = layoutExtraTask;
        this.layoutFinishedTasks = layoutFinishedTasks;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textExtraTaskStatus = textExtraTaskStatus;
        this.layoutOutline = layoutOutline;
        this.textOutlineStatus = textOutlineStatus;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
