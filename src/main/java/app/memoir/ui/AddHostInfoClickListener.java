/*
 * Handles clicks on the host-info form. In mode 0 the submit button checks the name, gender and
 * seq, builds a MemoirsGenealogyMember and hands it back as the activity result only when it
 * differs from the starting values. The gender options switch the selection in mode 0. It reads
 * and writes the activity's public fields directly (binding, gender, seq, host, initialGender,
 * orderId), so the activity must fill them before clicks arrive. Any other mode closes the
 * activity on every click.
 */
package app.memoir.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.binding.SearchListBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.AddHostInfoActivity;
import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;
import com.telvorix.mymemoir.utils.ToastManager;

import java.util.Objects;

public final class AddHostInfoClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; 0 runs the form logic below, any other value makes every click finish
     * the activity.
     */
    public final int mode;
    public final AddHostInfoActivity activity;

    public AddHostInfoClickListener(AddHostInfoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                if (view.getId() == R.id.action_submit) {
                    String name = ((SearchListBinding) activity.binding).filterInput.getText().toString().trim();
                    String spouse = ((SearchListBinding) activity.binding).searchInput.getText().toString().trim();
                    // Checks run in order name, gender, seq; the first failure shows its toast and
                    // returns, so the activity stays open and no result is set.
                    if (TextUtils.isEmpty(name)) {
                        ToastManager.showToast(activity, R.string.edit_name);
                        return;
                    }
                    if (activity.gender == null) {
                        ToastManager.showToast(activity, R.string.select_gender);
                        return;
                    }
                    if (activity.seq == null) {
                        ToastManager.showToast(activity, R.string.select_site);
                        return;
                    }
                    // The candidate gets generation and relationship type 0 plus the entered
                    // values, and is compared before any ids are copied onto it.
                    MemoirsGenealogyMember temp = new MemoirsGenealogyMember();
                    temp.setGeneration(0);
                    temp.setRelationshipType(0);
                    temp.setSeq(activity.seq);
                    temp.setMemberName(name);
                    temp.setSpouseName(spouse);
                    // A result is set only when the member differs from host or the gender
                    // changed; with no change the activity finishes without setting a result here.
                    if (!MemoirsGenealogyMember.isEqual(activity.host, temp)
                            || !Objects.equals(activity.initialGender, activity.gender)) {
                        Intent info = new Intent();
                        Bundle extras = new Bundle();
                        // An existing host passes on its member id and order id; a new member only
                        // receives the activity's orderId.
                        if (activity.host != null) {
                            temp.setMemberId(activity.host.getMemberId());
                            temp.setOrderId(activity.host.getOrderId());
                        } else {
                            temp.setOrderId(activity.orderId);
                        }
                        extras.putSerializable("data", temp);
                        extras.putSerializable("gender", activity.gender);
                        info.putExtras(extras);
                        activity.setResult(Activity.RESULT_OK, info);
                    }
                    activity.finish();
                    return;
                }
                // Clicking the gender already chosen falls to the early return, so
                // updateGenderSelection runs only on a real change; 0 is the male option and 1 the
                // female option.
                if (view.getId() == R.id.male_option && !Objects.equals(0, activity.gender)) {
                    activity.gender = 0;
                } else if (view.getId() == R.id.female_option && !Objects.equals(1, activity.gender)) {
                    activity.gender = 1;
                } else {
                    return;
                }
                activity.updateGenderSelection();
            }
            break;
            default: {
                activity.finish();
            }
            break;
        }
    }
}
