/*
 * Receives network results for the genealogy screen, with mode picking how a success is read. Mode
 * 0 expects a member list response and fills the activity's adapter with one row per non-empty
 * generation. Mode 1 and any other mode expect a boolean result; when it is true they mark the
 * genealogy as existing and call loadMembers. Results are dropped once the activity is gone, and
 * an error in any mode shows the exception message as a toast unless the activity is gone.
 */
package app.memoir.ui;

import com.telvorix.mymemoir.activity.GenealogyActivity;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.ListGenealogyMemberResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import java.util.ArrayList;
import android.view.View;
import app.net.ApiCallback;

public final class GenealogyResponseCallback extends ApiCallback {
    public final int mode;
    public final GenealogyActivity activity;

    public GenealogyResponseCallback(GenealogyActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onError(CustomException exception) {
        // All three branches act the same way; each checks isActivityGone first, so a late
        // response never touches a destroyed screen.
        switch (mode) {
            case 0 -> {
                final var activity = this.activity;
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
            }
            case 1 -> {
                final var activity = this.activity;
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
            }
            default -> {
                final var activity = this.activity;
                if (!activity.isActivityGone()) {
                    ToastManager.showToast(activity, exception.getMessage());
                }
            }
        }
    }

    public final void onSuccess(BooleanResultResponse response) {
        switch (mode) {
            // Mode 1 differs from the default only in also hiding emptyText once the genealogy is
            // known to exist.
            case 1 -> {
                final var activity = this.activity;
                if (!activity.isActivityGone() && response != null) {
                    if (response.isResult()) {
                        activity.isExist = true;
                        activity.binding.emptyText.setVisibility(View.GONE);
                        activity.loadMembers();
                    }
                }
            }
            default -> {
                final var activity = this.activity;
                if (!activity.isActivityGone() && response != null) {
                    if (response.isResult()) {
                        activity.isExist = true;
                        activity.loadMembers();
                    }
                }
            }
        }
    }

    @Override
    public final void onSuccess(Object o) {
        switch (mode) {
            case 0 -> {
                final var memberResponse = (ListGenealogyMemberResponse) o;
                final var activity = this.activity;
                if (!activity.isActivityGone() && memberResponse != null && memberResponse.getMembers() != null && !memberResponse.getMembers().isEmpty()) {
                    // The host member, protagonist gender and the three generation flags are
                    // copied only after isExist has been set, which the boolean-result branches do
                    // before they call loadMembers.
                    if (activity.isExist) {
                        activity.member = memberResponse.getHostMember();
                        activity.relation = memberResponse.getProtagonistGender();
                        activity.isLoading = memberResponse.isHaveGrandFGeneration();
                        activity.isEmpty = memberResponse.isHaveGrandMGeneration();
                        activity.isRefreshing = memberResponse.isHaveFatherGeneration();
                    }
                    // Rows are built in a fixed generation order from key -2 up to key 3, skipping
                    // empty generations; keys outside that range are not shown. Example: members
                    // under keys -1, 0 and 2 give three rows, in that order.
                    final ArrayList memberList = new ArrayList<>();
                    if (!memberResponse.getMembers().getOrDefault(-2, new ArrayList<>()).isEmpty()) {
                        memberList.add(memberResponse.getMembersByGeneration(-2));
                    }
                    if (!memberResponse.getMembers().getOrDefault(-1, new ArrayList<>()).isEmpty()) {
                        memberList.add(memberResponse.getMembersByGeneration(-1));
                    }
                    if (!memberResponse.getMembers().getOrDefault(0, new ArrayList<>()).isEmpty()) {
                        memberList.add(memberResponse.getMembersByGeneration(0));
                    }
                    if (!memberResponse.getMembers().getOrDefault(1, new ArrayList<>()).isEmpty()) {
                        memberList.add(memberResponse.getMembersByGeneration(1));
                    }
                    if (!memberResponse.getMembers().getOrDefault(2, new ArrayList<>()).isEmpty()) {
                        memberList.add(memberResponse.getMembersByGeneration(2));
                    }
                    if (!memberResponse.getMembers().getOrDefault(3, new ArrayList<>()).isEmpty()) {
                        memberList.add(memberResponse.getMembersByGeneration(3));
                    }
                    // The adapter is updated only when the response holds at least one generation;
                    // an empty or null member map leaves the previous items in place.
                    activity.adapter.setItems(memberList);
                }
            }
            // Boolean results arrive through this generic entry point and are passed to the typed
            // overload by a cast.
            case 1 -> onSuccess((BooleanResultResponse) o);
            default -> onSuccess((BooleanResultResponse) o);
        }
    }
}
