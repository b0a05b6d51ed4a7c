/*
 * Routes each reader request's answer by kind. Kind 0 polls for the section's speech, re-posting
 * reader.loopBackRunnable every 5 s until a speech URL arrives. Kind 1 places the reader at its
 * saved progress and then loads that section. Kind 2 fills the section list, starts the speech
 * poll and updates reader.headerView.b from the next section's title. Kinds 3, 5 and any other
 * kind pass their BooleanResultResponse to the second onSuccess(). Most branches first check
 * isActivityGone() and leave a gone screen alone.
 */
package app.memoir.ui2;

import com.telvorix.mymemoir.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.SectionAdapter;
import app.binding.ChapterBinding;
import app.net.ApiCallback;

import com.telvorix.mymemoir.retrofit.bean.MemoirsSectionIndexVo;
import com.telvorix.mymemoir.retrofit.bean.MemoirsSpeechTaskResult;
import com.telvorix.mymemoir.retrofit.bean.SectionElementVo;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.GetProgressResponse;
import com.telvorix.mymemoir.retrofit.response.GetSectionDetailResponse;
import com.telvorix.mymemoir.retrofit.response.MemoirsSpeechTaskResultListResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import java.util.List;

/*
 * Callback shared by the reader's requests; kind selects which request it answers.
 */
public final class ResponseCallback extends ApiCallback {
    /**
     * 0 to 5 have their own branches; any other value takes the default ones.
     */
    public final int kind;
    public final ReaderFragment owner;

    public ResponseCallback(ReaderFragment owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Kind 4 ignores errors, kind 0 polls again and kind 1 loads the current section anyway; the
     * rest toast the message, and kinds 2 and 3 also re-enable reader.headerView.b.
     */
    @Override
    public final void onError(CustomException customException) {
        int kind = this.kind;
        ReaderFragment reader = this.owner;
        switch (kind) {
            case 0:
                // Speech not ready yet, poll again later
                ((ChapterBinding) reader.binding).audioPlayerView.postDelayed(reader.loopBackRunnable, 5000);
                return;
            case 1:
                // A failed progress lookup falls back to the sectionId already set on the reader.
                if (!reader.isActivityGone()) reader.loadSectionDetail(reader.orderId, reader.sectionId);
                return;
            case 2:
                if (!reader.isActivityGone()) {
                    ToastManager.showToast(reader.getContext(), customException.getMessage());
                    ((TextView) reader.headerView.b).setEnabled(true);
                }
                return;
            case 3:
                if (!reader.isActivityGone()) {
                    ToastManager.showToast(reader.getContext(), customException.getMessage());
                    ((TextView) reader.headerView.b).setEnabled(true);
                }
                return;
            case 4:
                return;
            case 5:
                if (!reader.isActivityGone()) ToastManager.showToast(reader.getContext(), customException.getMessage());
                return;
            default:
                if (!reader.isActivityGone()) ToastManager.showToast(reader.getContext(), customException.getMessage());
                return;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object obj) {
        int kind = this.kind;
        ReaderFragment reader = this.owner;
        switch (kind) {
            case 0:
                MemoirsSpeechTaskResultListResponse speechTaskResponse = (MemoirsSpeechTaskResultListResponse) obj;
                // A null response or an empty list ends polling, since nothing is posted again.
                if (!reader.isActivityGone() && speechTaskResponse != null && speechTaskResponse.getDataList() != null && speechTaskResponse.getDataList().size() > 0) {
                    MemoirsSpeechTaskResult speechTaskResult = (MemoirsSpeechTaskResult) speechTaskResponse.getDataList().get(0);
                    // Only the first result counts; without a speech URL the check runs again 5000
                    // ms later.
                    if (speechTaskResult == null || TextUtils.isEmpty(speechTaskResult.getSpeechUrl())) {
                        ((ChapterBinding) reader.binding).audioPlayerView.postDelayed(reader.loopBackRunnable, 5000);
                    } else {
                        // Paragraphs are stored before the URL goes to the player.
                        reader.paragraphs = speechTaskResult.getSpeechParagraphs();
                        ((ChapterBinding) reader.binding).audioPlayerView.setData(speechTaskResult.getSpeechUrl());
                    }
                }
                return;
            case 1:
                GetProgressResponse getProgressResponse = (GetProgressResponse) obj;
                if (!reader.isActivityGone()) {
                    // A linear search over sectionIndexes: with sections a, b, c and saved id b,
                    // currentSection becomes b and chapterIndex 1. No match, or no saved id,
                    // leaves all three fields as they were.
                    if (getProgressResponse != null && !TextUtils.isEmpty(getProgressResponse.getSectionId())) {
                        for (int index = 0; index < reader.sectionIndexes.size(); index++) {
                            MemoirsSectionIndexVo memoirsSectionIndexVo = (MemoirsSectionIndexVo) reader.sectionIndexes.get(index);
                            if (getProgressResponse.getSectionId().equals(memoirsSectionIndexVo.getSectionId())) {
                                reader.currentSection = memoirsSectionIndexVo;
                                reader.sectionId = getProgressResponse.getSectionId();
                                reader.chapterIndex = index;
                                break;
                            }
                        }
                    }
                    // Runs whether or not a match was found.
                    reader.loadSectionDetail(reader.orderId, reader.sectionId);
                }
                return;
            case 2:
                GetSectionDetailResponse getSectionDetailResponse = (GetSectionDetailResponse) obj;
                if (!reader.isActivityGone()) {
                    if (getSectionDetailResponse != null) {
                        ((ChapterBinding) reader.binding).date.setText(getSectionDetailResponse.getChapterTitle());
                        SectionAdapter sectionAdapter = reader.sectionAdapter;
                        // The new elements replace the old list and the highlight and search
                        // keyword are reset, so no earlier search carries over.
                        sectionAdapter.sections = getSectionDetailResponse.getElements();
                        sectionAdapter.highlightPosition = 0;
                        sectionAdapter.searchKeyword = null;
                        sectionAdapter.notifyDataSetChanged();
                        // The section's speech is asked for at once; the answer polls on.
                        ((ChapterBinding) reader.binding).audioPlayerView.post(reader.loopBackRunnable);
                        // Scroll back to the top
                        LinearLayoutManager linearLayoutManager = reader.layoutManager;
                        // Position 0 at offset 0 puts the list back at its first element for the
                        // new section.
                        linearLayoutManager.scrollToPositionWithOffset(0, 0);
                        // Next leads to the following section. With 4 sections, index 2 offers
                        // the next one (3 < 4) and index 3 offers to finish the review.
                        if (reader.chapterIndex + 1 < reader.sectionIndexes.size()) {
                            ((TextView) reader.headerView.b).setVisibility(View.VISIBLE);
                            ((TextView) reader.headerView.b).setText(reader.getString(2131755314, ((MemoirsSectionIndexVo) reader.sectionIndexes.get(reader.chapterIndex + 1)).getTitle()));
                        } else {
                            ((TextView) reader.headerView.b).setText(R.string.finish_review);
                        }
                    }
                    ((TextView) reader.headerView.b).setEnabled(true);
                }
                return;
            case 3:
                // Kinds 3, 5 and the default all go to the overload below, which branches on kind
                // again.
                onSuccess((BooleanResultResponse) obj);
                return;
            // The response is not used; a kind 4 success changes nothing.
            case 4:
                VoidResponse voidResponse = (VoidResponse) obj;
                return;
            case 5:
                onSuccess((BooleanResultResponse) obj);
                return;
            default:
                onSuccess((BooleanResultResponse) obj);
                return;
        }
    }

    /**
     * Kind 3 toasts a fixed message and re-enables reader.headerView.b; kind 5 removes, and the
     * default clears the feedback of, the element at reader.pageIndex, both only when the result
     * is true.
     */
    public final void onSuccess(final BooleanResultResponse response) {
        int kind = this.kind;
        ReaderFragment reader = this.owner;
        switch (kind) {
            case 3:
                if (!reader.isActivityGone()) {
                    ToastManager.showToast(reader.getContext(), 2131755124);
                    ((TextView) reader.headerView.b).setEnabled(true);
                }
                return;
            case 5:
                if (!reader.isActivityGone()) {
                    if (response != null && response.isResult()) {
                        SectionAdapter sectionAdapter = reader.sectionAdapter;
                        // With pageIndex 2 and five elements, a true result removes the third and
                        // leaves four; the toast appears either way.
                        int position = reader.pageIndex;
                        List list = sectionAdapter.sections;
                        if (list != null) {
                            list.remove(position);
                            sectionAdapter.notifyDataSetChanged();
                        }
                    }
                    ToastManager.showToast(reader.getContext(), 2131755118);
                }
                return;
            default:
                if (!reader.isActivityGone()) {
                    if (response != null && response.isResult()) {
                        SectionAdapter sectionAdapter = reader.sectionAdapter;
                        int position = reader.pageIndex;
                        List list = sectionAdapter.sections;
                        if (list != null) {
                            ((SectionElementVo) list.get(position)).setFeedback(null);
                            sectionAdapter.notifyDataSetChanged();
                        }
                    }
                    ToastManager.showToast(reader.getContext(), 2131755118);
                }
                return;
        }
    }
}
