/*
 * Handles clicks on the genealogy-member editing screen and, for each button, either closes the
 * screen, opens a title input dialog or builds the activity's result. The confirm button reads the
 * trimmed name inputs and picks a validation rule and a generation value from the activity's
 * relationType. It then builds a MemoirsGenealogyMember from the inputs and the custom titles, seq
 * and ids held on the activity. It returns that member to the caller as a RESULT_OK Intent extra,
 * unless the member is unchanged.
 */
package app.memoir.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.binding.AddGenealogyMemberBinding;
import app.dialog.InputDialog;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.AddGenealogyMemberActivity;
import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;
import com.telvorix.mymemoir.utils.ToastManager;

import java.util.Objects;

/**
 * One listener class serves two roles chosen by mode: 0 only closes the screen, and any other
 * value runs the full click dispatch on the view id.
 */
public final class AddGenealogyMemberClickListener implements View.OnClickListener {
    public final AddGenealogyMemberActivity activity;

    public final int mode;

    /**
     * The listener keeps the activity it was given and reads and writes that activity's fields on
     * each click, so it must not outlive the activity.
     */
    public AddGenealogyMemberClickListener(AddGenealogyMemberActivity addGenealogyMemberActivity, int i10) {
        this.mode = i10;
        this.activity = addGenealogyMemberActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            default:
                AddGenealogyMemberActivity addGenealogyMemberActivity = this.activity;
                int i10 = AddGenealogyMemberActivity.DEFAULT_FLAG;
                addGenealogyMemberActivity.getClass();
                int id = view.getId();
                // Delete returns only the existing member's id under "data" with is_delete_action
                // true, so this path needs a non-null member. Callers must check the flag before
                // casting "data", because the save paths put a whole member object under the same
                // key.
                if (id == R.id.btnDelete) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("is_delete_action", true);
                    bundle.putSerializable("data", addGenealogyMemberActivity.member.getMemberId());
                    intent.putExtras(bundle);
                    // -1 is Activity.RESULT_OK, so the caller's result handler receives the delete
                    // request.
                    addGenealogyMemberActivity.setResult(-1, intent);
                    addGenealogyMemberActivity.finish();
                    return;
                }
                // Both buttons open the same InputDialog. The submit button edits the parent's
                // custom title and uses callback mode 2, and the spouse layout edits the spouse's
                // custom title and uses callback mode 3. The current title is passed as the
                // dialog's "extra_title" argument.
                if (id == R.id.action_submit || id == R.id.layoutCustomSpouseName) {
                    String str = id == R.id.action_submit ? addGenealogyMemberActivity.customParentName : addGenealogyMemberActivity.customSpouseName;
                    InputDialog inputDialog = new InputDialog();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("extra_title", str);
                    inputDialog.setArguments(bundle2);
                    inputDialog.callback = id == R.id.action_submit ? new SequenceSelectCallback(addGenealogyMemberActivity, 2) : new SequenceSelectCallback(addGenealogyMemberActivity, 3);
                    inputDialog.show(addGenealogyMemberActivity.getSupportFragmentManager(), "input_custom_title_dialog");
                    return;
                }
                // Any other view id is ignored, so only the three ids above and confirm_button
                // cause an action.
                if (id != R.id.confirm_button) {
                    return;
                }
                // The inputs are trimmed once here for the emptiness checks. Whitespace-only input
                // therefore counts as empty and triggers the toast.
                String trim = ((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).memberNameInput.getText().toString().trim();
                String trim2 = ((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).spouseNameInput.getText().toString().trim();
                // Relation types 1 and 2 need both the member name and the spouse name, and they
                // get generation -2. No seq is needed or stored.
                if (Objects.equals(1, Integer.valueOf(addGenealogyMemberActivity.relationType)) || Objects.equals(2, Integer.valueOf(addGenealogyMemberActivity.relationType))) {
                    if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim2)) {
                        ToastManager.showToast(addGenealogyMemberActivity, "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    }
                    MemoirsGenealogyMember memoirsGenealogyMember = new MemoirsGenealogyMember();
                    memoirsGenealogyMember.setGeneration(Integer.valueOf(-2));
                    memoirsGenealogyMember.setRelationshipType(addGenealogyMemberActivity.relationType);
                    memoirsGenealogyMember.setMemberName(((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).memberNameInput.getText().toString().trim());
                    memoirsGenealogyMember.setSpouseName(((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).spouseNameInput.getText().toString().trim());
                    memoirsGenealogyMember.setCustomName(addGenealogyMemberActivity.customParentName);
                    memoirsGenealogyMember.setSpouseCustomName(addGenealogyMemberActivity.customSpouseName);
                    // If the edited member matches the one the screen opened with, the screen
                    // closes without setting a result, so the caller sees no change to apply.
                    if (MemoirsGenealogyMember.isEqual(addGenealogyMemberActivity.member, memoirsGenealogyMember)) {
                        addGenealogyMemberActivity.finish();
                        return;
                    }
                    Intent intent2 = new Intent();
                    Bundle bundle3 = new Bundle();
                    // On an edit the new object takes over the existing member's id, so the caller
                    // can replace that member instead of adding a new one. On an add the id stays
                    // unset.
                    if (addGenealogyMemberActivity.member != null) {
                        memoirsGenealogyMember.setMemberId(addGenealogyMemberActivity.member.getMemberId());
                    }
                    // The order id comes from the existing member when editing and from the
                    // activity's orderId when adding.
                    memoirsGenealogyMember.setOrderId(addGenealogyMemberActivity.member == null ? addGenealogyMemberActivity.orderId : addGenealogyMemberActivity.member.getOrderId());
                    bundle3.putSerializable("data", memoirsGenealogyMember);
                    bundle3.putBoolean("is_delete_action", false);
                    intent2.putExtras(bundle3);
                    addGenealogyMemberActivity.setResult(-1, intent2);
                    addGenealogyMemberActivity.finish();
                    return;
                }
                // Relation type 3 also needs both names and gets generation -1. It also needs a
                // seq picked through SequenceSelectCallback, and it shows a separate toast when
                // seq is still null.
                if (Objects.equals(3, Integer.valueOf(addGenealogyMemberActivity.relationType))) {
                    if (TextUtils.isEmpty(trim) || TextUtils.isEmpty(trim2)) {
                        ToastManager.showToast(addGenealogyMemberActivity, "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    }
                    if (addGenealogyMemberActivity.seq == null) {
                        ToastManager.showToast(addGenealogyMemberActivity, "\u8bf7\u9009\u62e9\u7236\u4eb2\u5728\u5bb6\u4e2d\u7684\u6392\u5e8f");
                        return;
                    }
                    MemoirsGenealogyMember memoirsGenealogyMember2 = new MemoirsGenealogyMember();
                    memoirsGenealogyMember2.setGeneration(Integer.valueOf(-1));
                    memoirsGenealogyMember2.setRelationshipType(addGenealogyMemberActivity.relationType);
                    memoirsGenealogyMember2.setMemberName(((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).memberNameInput.getText().toString().trim());
                    memoirsGenealogyMember2.setSpouseName(((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).spouseNameInput.getText().toString().trim());
                    // seq is stored on the member before the isEqual check, so changing only the
                    // ordering still counts as a change.
                    memoirsGenealogyMember2.setSeq(addGenealogyMemberActivity.seq);
                    memoirsGenealogyMember2.setCustomName(addGenealogyMemberActivity.customParentName);
                    memoirsGenealogyMember2.setSpouseCustomName(addGenealogyMemberActivity.customSpouseName);
                    if (MemoirsGenealogyMember.isEqual(addGenealogyMemberActivity.member, memoirsGenealogyMember2)) {
                        addGenealogyMemberActivity.finish();
                        return;
                    }
                    Intent intent3 = new Intent();
                    Bundle bundle4 = new Bundle();
                    if (addGenealogyMemberActivity.member != null) {
                        memoirsGenealogyMember2.setMemberId(addGenealogyMemberActivity.member.getMemberId());
                    }
                    memoirsGenealogyMember2.setOrderId(addGenealogyMemberActivity.member == null ? addGenealogyMemberActivity.orderId : addGenealogyMemberActivity.member.getOrderId());
                    bundle4.putSerializable("data", memoirsGenealogyMember2);
                    bundle4.putBoolean("is_delete_action", false);
                    intent3.putExtras(bundle4);
                    addGenealogyMemberActivity.setResult(-1, intent3);
                    addGenealogyMemberActivity.finish();
                    return;
                }
                // Relation types 8, 9, 16 and 17 need only the member name and get generation 2.
                // The spouse input is still copied, even when it is empty.
                if (Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(8)) || Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(9)) || Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(16)) || Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(17))) {
                    if (TextUtils.isEmpty(trim)) {
                        ToastManager.showToast(addGenealogyMemberActivity, "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    }
                    MemoirsGenealogyMember memoirsGenealogyMember3 = new MemoirsGenealogyMember();
                    memoirsGenealogyMember3.setGeneration(2);
                    memoirsGenealogyMember3.setRelationshipType(addGenealogyMemberActivity.relationType);
                    memoirsGenealogyMember3.setMemberName(((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).memberNameInput.getText().toString().trim());
                    memoirsGenealogyMember3.setSpouseName(((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).spouseNameInput.getText().toString().trim());
                    memoirsGenealogyMember3.setCustomName(addGenealogyMemberActivity.customParentName);
                    memoirsGenealogyMember3.setSpouseCustomName(addGenealogyMemberActivity.customSpouseName);
                    if (MemoirsGenealogyMember.isEqual(addGenealogyMemberActivity.member, memoirsGenealogyMember3)) {
                        addGenealogyMemberActivity.finish();
                        return;
                    }
                    Intent intent4 = new Intent();
                    Bundle bundle5 = new Bundle();
                    if (addGenealogyMemberActivity.member != null) {
                        memoirsGenealogyMember3.setMemberId(addGenealogyMemberActivity.member.getMemberId());
                    }
                    memoirsGenealogyMember3.setOrderId(addGenealogyMemberActivity.member == null ? addGenealogyMemberActivity.orderId : addGenealogyMemberActivity.member.getOrderId());
                    bundle5.putSerializable("data", memoirsGenealogyMember3);
                    bundle5.putBoolean("is_delete_action", false);
                    intent4.putExtras(bundle5);
                    addGenealogyMemberActivity.setResult(-1, intent4);
                    addGenealogyMemberActivity.finish();
                    return;
                }
                // Relation types 10, 11, 18 and 19 follow the same rule as the previous group but
                // get generation 3.
                if (Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(10)) || Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(11)) || Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(18)) || Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(19))) {
                    if (TextUtils.isEmpty(trim)) {
                        ToastManager.showToast(addGenealogyMemberActivity, "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                        return;
                    }
                    MemoirsGenealogyMember memoirsGenealogyMember4 = new MemoirsGenealogyMember();
                    memoirsGenealogyMember4.setGeneration(3);
                    memoirsGenealogyMember4.setRelationshipType(addGenealogyMemberActivity.relationType);
                    memoirsGenealogyMember4.setMemberName(((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).memberNameInput.getText().toString().trim());
                    memoirsGenealogyMember4.setSpouseName(((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).spouseNameInput.getText().toString().trim());
                    memoirsGenealogyMember4.setCustomName(addGenealogyMemberActivity.customParentName);
                    memoirsGenealogyMember4.setSpouseCustomName(addGenealogyMemberActivity.customSpouseName);
                    if (MemoirsGenealogyMember.isEqual(addGenealogyMemberActivity.member, memoirsGenealogyMember4)) {
                        addGenealogyMemberActivity.finish();
                        return;
                    }
                    Intent intent5 = new Intent();
                    Bundle bundle6 = new Bundle();
                    if (addGenealogyMemberActivity.member != null) {
                        memoirsGenealogyMember4.setMemberId(addGenealogyMemberActivity.member.getMemberId());
                    }
                    memoirsGenealogyMember4.setOrderId(addGenealogyMemberActivity.member == null ? addGenealogyMemberActivity.orderId : addGenealogyMemberActivity.member.getOrderId());
                    bundle6.putSerializable("data", memoirsGenealogyMember4);
                    bundle6.putBoolean("is_delete_action", false);
                    intent5.putExtras(bundle6);
                    addGenealogyMemberActivity.setResult(-1, intent5);
                    addGenealogyMemberActivity.finish();
                    return;
                }
                // Every other relation type needs the member name and a selected seq. Each check
                // shows its own toast and stops the save.
                if (TextUtils.isEmpty(trim)) {
                    ToastManager.showToast(addGenealogyMemberActivity, "\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
                    return;
                }
                if (addGenealogyMemberActivity.seq == null) {
                    ToastManager.showToast(addGenealogyMemberActivity, "\u8bf7\u9009\u62e9\u6392\u5e8f");
                    return;
                }
                // Generation is derived from relationType: 6 or 7 gives 1, 4 or 5 gives 0, and any
                // other value gives -1. For example, relationType 5 skips the first test and
                // matches the second, so the member is saved with generation 0.
                Integer num = Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(6)) || Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(7)) ? 1 : (Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(4)) || Objects.equals(Integer.valueOf(addGenealogyMemberActivity.relationType), Integer.valueOf(5))) ? 0 : -1;
                MemoirsGenealogyMember memoirsGenealogyMember5 = new MemoirsGenealogyMember();
                memoirsGenealogyMember5.setGeneration(num);
                memoirsGenealogyMember5.setRelationshipType(addGenealogyMemberActivity.relationType);
                memoirsGenealogyMember5.setMemberName(((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).memberNameInput.getText().toString().trim());
                memoirsGenealogyMember5.setSpouseName(((AddGenealogyMemberBinding) addGenealogyMemberActivity.binding).spouseNameInput.getText().toString().trim());
                memoirsGenealogyMember5.setCustomName(addGenealogyMemberActivity.customParentName);
                memoirsGenealogyMember5.setSpouseCustomName(addGenealogyMemberActivity.customSpouseName);
                memoirsGenealogyMember5.setSeq(addGenealogyMemberActivity.seq);
                if (MemoirsGenealogyMember.isEqual(addGenealogyMemberActivity.member, memoirsGenealogyMember5)) {
                    addGenealogyMemberActivity.finish();
                    return;
                }
                Intent intent6 = new Intent();
                Bundle bundle7 = new Bundle();
                if (addGenealogyMemberActivity.member != null) {
                    memoirsGenealogyMember5.setMemberId(addGenealogyMemberActivity.member.getMemberId());
                }
                memoirsGenealogyMember5.setOrderId(addGenealogyMemberActivity.member == null ? addGenealogyMemberActivity.orderId : addGenealogyMemberActivity.member.getOrderId());
                bundle7.putSerializable("data", memoirsGenealogyMember5);
                bundle7.putBoolean("is_delete_action", false);
                intent6.putExtras(bundle7);
                addGenealogyMemberActivity.setResult(-1, intent6);
                addGenealogyMemberActivity.finish();
                return;
        }
    }
}
