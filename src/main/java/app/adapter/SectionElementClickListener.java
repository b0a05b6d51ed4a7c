/*
 * Handles taps on a section element of the reader. Mode 0 opens DraftInsertImageActivity with the
 * section id and the element's id, image source and text. Any other mode opens
 * DraftFeedbackActivity with the section id and the element's id, text and feedback. Both modes
 * find the ReaderFragment through the adapter's onSectionClickListener and do nothing when it is
 * null.
 */
package app.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.memoir.ui.BaseActivity;
import app.memoir.ui.CallbackHub;
import app.memoir.ui2.ReaderFragment;

import com.telvorix.mymemoir.activity.DraftFeedbackActivity;
import com.telvorix.mymemoir.activity.DraftInsertImageActivity;
import com.telvorix.mymemoir.retrofit.bean.SectionElementVo;

public final class SectionElementClickListener implements View.OnClickListener {
    public final SectionElementVo element;
    public final int mode;
    public final SectionAdapter adapter;

    public SectionElementClickListener(SectionAdapter adapter, SectionElementVo element, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.element = element;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                // opens the image editor for this element
                CallbackHub listener = adapter.onSectionClickListener;
                // The listener is read at tap time, so one set on the adapter after this object
                // was built still applies.
                if (listener != null) {
                    String id = element.getId();
                    String src = element.getSrc();
                    String text = element.getText();
                    // target must be a ReaderFragment or the cast throws ClassCastException; its
                    // context and sectionId supply the launch data.
                    ReaderFragment fragment = (ReaderFragment) listener.target;
                    Context context = fragment.getContext();
                    String sectionId = fragment.sectionId;
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_section_id", sectionId);
                    bundle.putString("extra_element_id", id);
                    bundle.putString("extra_photo_url", src);
                    bundle.putString("extra_photo_desc", text);
                    // The four values go under fixed string keys in one Bundle passed to
                    // startActivityWithFlags.
                    BaseActivity.startActivityWithFlags(context, DraftInsertImageActivity.class, bundle);
                }
                break;
            }
            default: {
                // opens the feedback page for this element
                CallbackHub listener = adapter.onSectionClickListener;
                if (listener != null) {
                    String id = element.getId();
                    String text = element.getText();
                    String feedback = element.getFeedback();
                    ReaderFragment fragment = (ReaderFragment) listener.target;
                    DraftFeedbackActivity.start(fragment.getContext(), fragment.sectionId, id, text, feedback);
                }
                break;
            }
        }
    }
}
