/*
 * Routes a picked value back to whichever screen or dialog created this consumer, and the
 * constructor's type code chooses the branch. Type 0 casts the target to the agency order activity
 * and the value to an experience group. Every other type treats the target as a list picker dialog
 * and forwards a section element to that dialog's callback. If the type does not match the target,
 * the casts fail with ClassCastException.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.AgencyCreateOrderActivity;
import com.telvorix.mymemoir.retrofit.bean.ExperienceGroupVo;
import com.telvorix.mymemoir.retrofit.bean.SectionElementVo;

import app.binding.ActivityAgencyBinding;
import app.dialog.ListPickerDialog;

import java.util.function.Consumer;

public final class ActivityConsumer implements Consumer {

    public final int type;
    public final Object target;

    public ActivityConsumer(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (type) {
            case 0: {
                AgencyCreateOrderActivity activity = (AgencyCreateOrderActivity) target;
                ExperienceGroupVo group = (ExperienceGroupVo) value;
                // The group's id and title are both stored before updateSubmitState runs, so the
                // submit check sees the new choice.
                activity.selectedId = group.getGroupId();
                ((ActivityAgencyBinding) activity.binding).tvSelectItem.setText(group.getTitle());
                activity.updateSubmitState();
                // This dismisses the same pendingRequest dialog that the click listener created
                // with this consumer.
                activity.pendingRequest.dismiss();
                break;
            }
            default: {
                ListPickerDialog dialog = (ListPickerDialog) target;
                SectionElementVo element = (SectionElementVo) value;
                // The element is passed to the callback before the dialog is dismissed.
                dialog.callback.accept(element);
                dialog.dismiss();
                break;
            }
        }
    }
}
