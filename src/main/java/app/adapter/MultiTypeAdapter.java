/*
 * Feeds one RecyclerView with one of four row kinds, fixed at construction in viewType: chapters
 * with a nested section list, genealogy generations that each inflate their members, interview
 * records, or a strip of ten numbers. The viewType field picks the branch in both
 * onCreateViewHolder and onBindViewHolder, and the type argument is ignored, so all rows of one
 * adapter are the same kind. The untyped fields change meaning with the kind. items is a List for
 * the first three kinds and the selected number for the strip, and context is a Context except in
 * chapter mode. Member and record taps go to ActionClickListener, and number taps go to
 * SelectionClickListener2.
 */
package app.adapter;

import app.binding.ChapterItemBinding;
import app.binding.FooterItemBinding;
import app.binding.FrameSubtitleBinding;
import app.binding.HeaderItemBinding;
import app.api.DeviceUtils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.GenerationMemberBean;
import com.telvorix.mymemoir.retrofit.bean.InterviewRecordBean;
import com.telvorix.mymemoir.retrofit.bean.MemoirsChapterIndexVo;
import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;
import com.telvorix.mymemoir.retrofit.bean.MemoirsSectionIndexVo;
import com.telvorix.mymemoir.utils.AppTextUtil;
import com.telvorix.mymemoir.view.DashLine;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import androidx.core.content.ContextCompat;

/**
 * @noinspection rawtypes, unchecked
 * Adapter that serves several kinds of lists, chosen by {@link #viewType}:
 * 0 chapters, 1 genealogy generations, 2 interview records, otherwise a number strip.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter {
    public final int viewType;
    /**
     * Modes 1 to 3 read this as a Context for inflation, colours and strings, while mode 0 reads
     * it as a String section id. A mode-0 row with sections throws ClassCastException if this
     * holds a Context.
     */
    public Object context;
    /**
     * This is a List in modes 0 to 2 and the Integer number to highlight in mode 3.
     */
    public Object items;
    public Object extra;

    /**
     * Generic constructor: items starts null, so modes 0 to 2 report zero rows until setItems is
     * called.
     */
    public MultiTypeAdapter(Context context, int adapterType) {
        this.viewType = adapterType;
        this.context = context;
    }

    /**
     * Number-strip constructor: currentIndex is the 1-based number to highlight, and null
     * highlights none.
     */
    public MultiTypeAdapter(Context context, Integer currentIndex) {
        this.viewType = 3;
        this.context = context;
        this.items = currentIndex;
    }

    /**
     * Chapter-mode constructor: context starts null, which is why chapter rows inflate from
     * parent.getContext(). While context stays null no section matches, so every nested list gets
     * selectedPosition -1.
     */
    public MultiTypeAdapter() {
        this.viewType = 0;
    }

    /**
     * Mode 1 accepts null and can therefore clear the list to zero rows; every other mode ignores
     * null and keeps the current items.
     */
    public void setItems(List items) {
        switch (viewType) {
            case 1:
                this.items = items;
                notifyDataSetChanged();
                break;
            default:
                if (items != null) {
                    this.items = items;
                    notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Modes 0 to 2 count the list and treat null as empty. The strip always has ten rows,
        // which onBindViewHolder numbers 1 to 10.
        switch (viewType) {
            case 0:
                return items == null ? 0 : ((List) items).size();
            case 1:
                return items == null ? 0 : ((List) items).size();
            case 2:
                return items == null ? 0 : ((List) items).size();
            default:
                return 10;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                ChapterViewHolder chapterViewHolder = (ChapterViewHolder) holder;
                // On the last row the divider is made INVISIBLE rather than GONE, so its space
                // stays and only the line disappears.
                MemoirsChapterIndexVo chapter = ((List<MemoirsChapterIndexVo>) items).get(position);
                ((ChapterItemBinding) chapterViewHolder.binding).titleText.setText(chapter.getTitle());
                ((ChapterItemBinding) chapterViewHolder.binding).divider.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);

                // Chapters with no sections hide the nested list, and the nested adapter is
                // refreshed only when there is something to show.
                if (chapter.getSectionIndexes() != null && chapter.getSectionIndexes().size() > 0) {
                    ((ChapterItemBinding) chapterViewHolder.binding).sectionList.setVisibility(View.VISIBLE);
                    List<MemoirsSectionIndexVo> contentList = chapter.getSectionIndexes();

                    // in this mode the context field holds the id of the current section
                    int index = -1;
                    if (contentList != null) {
                        // A linear search for the current section: ids a, b, c with context b give
                        // index 1. No match leaves -1, meaning no highlighted row, and every
                        // section id must be non-null or equals throws.
                        for (int i = 0; i < contentList.size(); i++) {
                            if (contentList.get(i).getSectionId().equals((String) context)) {
                                index = i;
                                break;
                            }
                        }
                    }
                    // The nested adapter belongs to the holder, so its source and selection are
                    // replaced on every bind before it is refreshed.
                    chapterViewHolder.adapter.source = contentList;
                    chapterViewHolder.adapter.selectedPosition = index;
                    chapterViewHolder.adapter.notifyDataSetChanged();

                } else {
                    ((ChapterItemBinding) chapterViewHolder.binding).sectionList.setVisibility(View.GONE);
                }
                return;
            case 1:
                HeaderViewHolder2 viewHolder = (HeaderViewHolder2) holder;
                // Even and odd positions alternate between two background colours and two
                // drawables, whatever the bean holds.
                GenerationMemberBean bean = ((List<GenerationMemberBean>) items).get(position);

                ((HeaderItemBinding) viewHolder.binding).root.setBackgroundColor(ContextCompat.getColor((Context) context, position % 2 == 0 ? 2131099729 : 2131099724));
                ((HeaderItemBinding) viewHolder.binding).background.setBackgroundResource(position % 2 == 0 ? 2131230906 : 2131230903);
                if (bean != null) {
                    final int generationType = bean.getGenerationType();
                    // Generation types -2 to 3 each get their own icon. Any other value hides the
                    // icon with INVISIBLE, so it keeps its space.
                    if (generationType == -2) {
                        ((HeaderItemBinding) viewHolder.binding).icon.setVisibility(View.VISIBLE);
                        ((HeaderItemBinding) viewHolder.binding).icon.setImageResource(2131230981);

                    } else if (generationType == -1) {
                        ((HeaderItemBinding) viewHolder.binding).icon.setVisibility(View.VISIBLE);
                        ((HeaderItemBinding) viewHolder.binding).icon.setImageResource(2131230977);

                    } else if (generationType == 0) {
                        ((HeaderItemBinding) viewHolder.binding).icon.setVisibility(View.VISIBLE);
                        ((HeaderItemBinding) viewHolder.binding).icon.setImageResource(2131230963);

                    } else if (generationType == 1) {
                        ((HeaderItemBinding) viewHolder.binding).icon.setVisibility(View.VISIBLE);
                        ((HeaderItemBinding) viewHolder.binding).icon.setImageResource(2131230955);

                    } else if (generationType == 2) {
                        ((HeaderItemBinding) viewHolder.binding).icon.setVisibility(View.VISIBLE);
                        ((HeaderItemBinding) viewHolder.binding).icon.setImageResource(2131230980);

                    } else if (generationType == 3) {
                        ((HeaderItemBinding) viewHolder.binding).icon.setVisibility(View.VISIBLE);
                        ((HeaderItemBinding) viewHolder.binding).icon.setImageResource(2131230982);
                    } else {
                        ((HeaderItemBinding) viewHolder.binding).icon.setVisibility(View.INVISIBLE);
                    }

                    ((HeaderItemBinding) viewHolder.binding).container.removeAllViews();
                    // The container has just been cleared because a recycled holder still holds
                    // the previous row's member views. That is why a row without members ends up
                    // empty instead of showing stale ones.
                    if (bean.getMembers() == null || bean.getMembers().isEmpty()) {
                        return;
                    }

                    for (int i = 0; i < bean.getMembers().size(); i++) {
                        MemoirsGenealogyMember member = bean.getMembers().get(i);
                        // One view is inflated per member on every bind, with no parent, and is
                        // added to the container below.
                        View memberItem = LayoutInflater.from((Context) context).inflate(2131492999, null);
                        TextView titleText = memberItem.findViewById(2131296606);
                        TextView nameText = memberItem.findViewById(2131296758);
                        RelativeLayout spouseRoot = memberItem.findViewById(2131296466);
                        TextView spouseTitleText = memberItem.findViewById(2131296603);
                        TextView spouseNameText = memberItem.findViewById(2131296468);

                        // the first member of generation 0 is highlighted
                        if (generationType == 0 && i == 0) {
                            titleText.setTextColor(ContextCompat.getColor((Context) context, 2131099688));
                            titleText.setTypeface(Typeface.DEFAULT_BOLD);
                        } else {
                            titleText.setTextColor(ContextCompat.getColor((Context) context, 2131099673));
                            titleText.setTypeface(Typeface.DEFAULT);
                        }

                        // Names and titles go through AppTextUtil.getVerticalString. A non-empty
                        // custom name replaces the member title, and the spouse fields follow the
                        // same rule.
                        nameText.setText(AppTextUtil.getVerticalString(member.getMemberName()));
                        titleText.setText(AppTextUtil.getVerticalString(TextUtils.isEmpty(member.getCustomName()) ? member.getMemberTitle() : member.getCustomName()));

                        // The spouse block shows only when a spouse name is present; otherwise it
                        // is GONE and takes no space.
                        if (TextUtils.isEmpty(member.getSpouseName())) {
                            spouseRoot.setVisibility(View.GONE);

                        } else {
                            spouseRoot.setVisibility(View.VISIBLE);
                            spouseNameText.setText(AppTextUtil.getVerticalString(member.getSpouseName()));
                            spouseTitleText.setText(AppTextUtil.getVerticalString(TextUtils.isEmpty(member.getSpouseCustomName()) ? member.getSpouseTitle() : member.getSpouseCustomName()));
                        }

                        // Each member view gets its own ActionClickListener in mode 4, carrying
                        // that member.
                        memberItem.setOnClickListener(new ActionClickListener(this, 4, member));
                        ((HeaderItemBinding) viewHolder.binding).container.addView(memberItem);
                    }
                }
                return;
            case 2:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                InterviewRecordBean interviewRecordBean = (InterviewRecordBean) ((List) items).get(position);
                if (interviewRecordBean != null) {
                    ((FooterItemBinding) footerViewHolder.binding).questionText.setText(((Context) context).getString(2131755386, interviewRecordBean.getDisplaySeq(), interviewRecordBean.getQuestion()));
                    // The date is formatted in the default time zone from createTime, which Date
                    // reads as epoch milliseconds.
                    DateFormat tmpFormat = new SimpleDateFormat("yyyy年MM月dd日");
                    ((FooterItemBinding) footerViewHolder.binding).timeText.setText(tmpFormat.format(new Date(interviewRecordBean.getCreateTime())));
                    // Duration is in milliseconds; it is truncated to whole seconds and then split
                    // into minutes and seconds. For example, 125400 becomes 125.4, then 125, and
                    // is shown as 2 and 5.
                    int duration = (int) (interviewRecordBean.getDuration() / 1000f);
                    ((FooterItemBinding) footerViewHolder.binding).durationText.setText(((Context) context).getString(2131755385, duration / 60, duration % 60));
                    ((FooterItemBinding) footerViewHolder.binding).root.setOnClickListener(new ActionClickListener(this, 6, interviewRecordBean));
                }
                return;

            default:
                // in this mode the items field holds the selected number
                StatusViewHolder statusViewHolder = (StatusViewHolder) holder;
                ((FrameSubtitleBinding) statusViewHolder.binding).subtitleText.setText(position + 1 + "");
                // items holds the highlighted number, so with items at 3 the row at position 2
                // shows 3 in bold and selected; a null items highlights none. Each number gets a
                // SelectionClickListener2 in mode 2 with its position and selected flag.
                boolean isSelected = Objects.equals(position + 1, (Integer) items);
                ((FrameSubtitleBinding) statusViewHolder.binding).subtitleText.setSelected(isSelected);
                ((FrameSubtitleBinding) statusViewHolder.binding).subtitleText.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                ((FrameSubtitleBinding) statusViewHolder.binding).subtitleText.setOnClickListener(new SelectionClickListener2(this, isSelected, position, 2));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Each branch inflates its layout and checks its required children in order. i always
        // holds the id being looked up, so a missing child throws NullPointerException naming that
        // exact resource, for example the divider's id when the title exists but the divider does
        // not.
        switch (viewType) {
            case 0:
                // Mode 0 inflates from parent.getContext() because context may be null or a String
                // in this mode.
                View view0 = LayoutInflater.from(parent.getContext()).inflate(2131492992, parent, false);
                int i = 2131296412;
                TextView titleText = (TextView) DeviceUtils.findChildViewById(i, view0);
                if (titleText != null) {
                    i = 2131296520;
                    View divider = DeviceUtils.findChildViewById(i, view0);
                    if (divider != null) {
                        i = 2131296954;
                        RecyclerView sectionList = (RecyclerView) DeviceUtils.findChildViewById(i, view0);
                        if (sectionList != null) {
                            return new ChapterViewHolder(this, new ChapterItemBinding((ConstraintLayout) view0, titleText, divider, sectionList));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view0.getResources().getResourceName(i)));
            case 1:
                View view1 = LayoutInflater.from((Context) context).inflate(2131492998, parent, false);
                i = 2131296604;
                ImageView iconImage = (ImageView) DeviceUtils.findChildViewById(i, view1);
                if (iconImage != null) {
                    i = 2131296690;
                    View background = DeviceUtils.findChildViewById(i, view1);
                    if (background != null) {
                        i = 2131296714;
                        LinearLayout container = (LinearLayout) DeviceUtils.findChildViewById(i, view1);
                        if (container != null) {
                            return new HeaderViewHolder2(new HeaderItemBinding((RelativeLayout) view1, iconImage, background, container));
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view1.getResources().getResourceName(i)));
            case 2:
                View view = LayoutInflater.from((Context) context).inflate(2131493002, parent, false);
                i = 2131296487;
                // The dash line must exist in the layout even though the binding does not keep it.
                DashLine dashLine = (DashLine) DeviceUtils.findChildViewById(i, view);
                if (dashLine != null) {
                    i = 2131296491;
                    TextView timeText = (TextView) DeviceUtils.findChildViewById(i, view);
                    if (timeText != null) {
                        i = 2131296668;
                        TextView durationText = (TextView) DeviceUtils.findChildViewById(i, view);
                        if (durationText != null) {
                            i = 2131297073;
                            TextView questionText = (TextView) DeviceUtils.findChildViewById(i, view);
                            if (questionText != null) {
                                return new FooterViewHolder(new FooterItemBinding((RelativeLayout) view, timeText, durationText, questionText));
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(
                        view.getResources().getResourceName(i)));
            default:
                // The strip checks a single child, and a missing one throws with its resource
                // name.
                View view2 = LayoutInflater.from((Context) context).inflate(2131493018, parent, false);
                i = 2131296963;
                TextView subtitleText = (TextView) DeviceUtils.findChildViewById(2131296963, view2);
                if (subtitleText == null) {
                    throw new NullPointerException("Missing required view with ID: ".concat(
                            view2.getResources().getResourceName(i)));
                }
                return new StatusViewHolder(new FrameSubtitleBinding((FrameLayout) view2, subtitleText));
        }
    }
}
