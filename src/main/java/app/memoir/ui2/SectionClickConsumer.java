/*
 * Switches the reader's section or opens a follow-up screen for a section element. Kind 0 takes a
 * section id, closes reader.progressTracker and loads that section if it differs from the current
 * one. Kind 1 opens DraftFeedbackActivity for an element, and any other kind opens AlbumActivity
 * for one. In those two, a null element pauses the audio player instead.
 */
package app.memoir.ui2;

import com.telvorix.mymemoir.activity.AlbumActivity;
import com.telvorix.mymemoir.activity.DraftFeedbackActivity;
import com.telvorix.mymemoir.retrofit.bean.MemoirsSectionIndexVo;
import com.telvorix.mymemoir.retrofit.bean.SectionElementVo;

import app.binding.ChapterBinding;

import java.util.function.Consumer;

/*
 * Consumer shared by several reader actions; kind selects which one runs.
 */
public final class SectionClickConsumer implements Consumer {
    public final int kind;
    public final ReaderFragment owner;

    public SectionClickConsumer(ReaderFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(Object value) {
        int kind = this.kind;
        ReaderFragment reader = this.owner;
        switch (kind) {
            case 0:
                String sectionId = (String) value;
                reader.progressTracker.dismiss();
                // reader.sectionId must not be null here; choosing the current section only closes
                // the tracker.
                if (!reader.sectionId.equals(sectionId)) {
                    reader.sectionId = sectionId;
                    if (reader.sectionIndexes != null) {
                        // chapterIndex keeps its old value when no index entry has the id, or when
                        // sectionIndexes is null.
                        for (int index = 0; index < reader.sectionIndexes.size(); index++) {
                            if (((MemoirsSectionIndexVo) reader.sectionIndexes.get(index)).getSectionId().equals(reader.sectionId)) {
                                reader.chapterIndex = index;
                                break;
                            }
                        }
                    }
                    reader.loadSectionDetail(reader.orderId, reader.sectionId);
                } else {
                    return;
                }
                break;
            case 1:
                SectionElementVo sectionElementVo = (SectionElementVo) value;
                int position = ReaderFragment.DEFAULT_POSITION;
                if (sectionElementVo == null) {
                    ((ChapterBinding) reader.binding).audioPlayerView.pause();
                } else {
                    // The element's id, text and feedback go into lastTitle, lastSubTitle and
                    // lastSectionId and are passed to DraftFeedbackActivity with the current
                    // sectionId.
                    reader.lastTitle = sectionElementVo.getId();
                    reader.lastSubTitle = sectionElementVo.getText();
                    reader.lastSectionId = sectionElementVo.getFeedback();
                    DraftFeedbackActivity.start(reader.getContext(), reader.sectionId, reader.lastTitle, reader.lastSubTitle, reader.lastSectionId);
                }
                break;
            default:
                SectionElementVo pictureElement = (SectionElementVo) value;
                int defaultPosition = ReaderFragment.DEFAULT_POSITION;
                if (pictureElement == null) {
                    ((ChapterBinding) reader.binding).audioPlayerView.pause();
                } else {
                    // Only the element's id is kept, in lastTitle, before AlbumActivity opens with
                    // reader.chapterPicker.
                    reader.lastTitle = pictureElement.getId();
                    AlbumActivity.launchForResult(reader.getContext(), reader.chapterPicker);
                }
                break;
        }
    }
}
