/*
 * Listens to playback time and moves the section list's highlight to the paragraph being spoken.
 * It reads the reader fragment's paragraphs and writes to that fragment's sectionAdapter.
 */
package app.memoir.ui2;

import player.AudioCallback;
import app.adapter.SectionAdapter;
import com.telvorix.mymemoir.retrofit.bean.MemoirsSpeechTaskResult;

/** Highlights the paragraph whose time range contains the current playback time. */
public final class ParagraphHighlighter implements AudioCallback {
  public final ReaderFragment fragment;

  public ParagraphHighlighter(ReaderFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onTimeUpdate(int time) {
    ReaderFragment fragment = this.fragment;
    if (fragment.paragraphs == null) {
      return;
    }
    int findMatchIndex = -1;
    String prefix = null;
    if (fragment.paragraphs.size() > 0) {
      for (int i = 0; i < fragment.paragraphs.size(); i++) {
        MemoirsSpeechTaskResult.SpeechParagraph paragraph = (MemoirsSpeechTaskResult.SpeechParagraph) fragment.paragraphs.get(i);
        long j = time;
        // Ranges are half-open and the first match wins. With paragraphs [0, 5000) and [5000,
        // 9000), time 5000 selects index 1. A time that falls in no range returns without touching
        // the current highlight.
        if (j >= paragraph.getBeginTime() && j < paragraph.getEndTime()) {
          prefix = paragraph.getPrefix();
          findMatchIndex = i;
          break;
        }
      }
    } else {
      return;
    }
    if (findMatchIndex < 0) {
      return;
    }
    SectionAdapter sectionAdapter = fragment.sectionAdapter;
    // Refreshing only on a change keeps the list from redrawing on every time tick inside the same
    // paragraph.
    if (sectionAdapter.highlightPosition != findMatchIndex) {
      sectionAdapter.highlightPosition = findMatchIndex;
      sectionAdapter.searchKeyword = prefix;
      sectionAdapter.notifyDataSetChanged();
    }
  }
}
