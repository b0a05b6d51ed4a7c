/*
 * Builds a comparison table from a list of MemoirsPackageVo. setData turns the packages into six
 * PackageTableView rows, builds a header with one caption cell plus one cell per package, and
 * binds the rows through a RecyclerView adapter. The header and every row each hold a
 * VerticalHorizontalScrollView, all registered in one list with the header's first. This view
 * listens to all of them, so a scroll in the view being touched is mirrored onto the rest. Rows
 * bound while the table is scrolled sideways are hidden, then posted to jump to the shared offset
 * and shown. setData must run before any binding, since the title builder, adapter and holders
 * read packages and tableViews.
 */
package com.telvorix.mymemoir.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BindingViewHolder;
import databinding.PackageContentBinding;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import com.telvorix.mymemoir.retrofit.bean.PackageTableView;
import com.telvorix.mymemoir.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;
import app.api.DeviceUtils;

/**
 * Comparison table of memoir packages: a fixed leading column of row titles and
 * package columns whose horizontal scroll views are kept in sync.
 */
public class PackageComparisonTableView extends LinearLayout implements VerticalHorizontalScrollView.ScrollChangedListener {
    /**
     * Width of each package column, 180dp in pixels; the caption column is 80dp.
     */
    private final int columnWidth = CommonUtils.dip2px(180);
    private LayoutInflater inflater;
    private RecyclerView contentRv;
    /**
     * Six rows built by parseData, one per compared attribute; the adapter's item count and each
     * row's cells come from here.
     */
    private List<PackageTableView> tableViews = new ArrayList<>();
    private Context context;
    private LinearLayout titleStaticLl;
    private VerticalHorizontalScrollView titleDataGroupVhsv;
    private LinearLayout titleDataGroupLl;
    /**
     * Packages from the last setData call; null until then.
     */
    private List<MemoirsPackageVo> packages;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Scroll view the user is touching; onUIScrollChanged skips it so it is not pushed while it
     * drives the scroll.
     */
    private VerticalHorizontalScrollView currentTouchView;
    /**
     * Horizontal scroll views of the title row and of every content row, scrolled together.
     */
    protected List<VerticalHorizontalScrollView> mVerticalHorizontalScrollViews = new ArrayList<>();
    /**
     * Optional listener told of each horizontal scroll, with the range and position of the header
     * scroll view.
     */
    private OnUIScrollChanged mOnUIScrollChanged;

    public PackageComparisonTableView(Context context) {
        this(context, null);
    }

    /**
     * Jumps without animation to a horizontal offset, keeping the vertical offset at 0.
     */
    public static void scrollViewTo(VerticalHorizontalScrollView view, int scrollX) {
        view.scrollTo(scrollX, 0);
    }

    private void init() {
        inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.memoirs_package_comparison_table_view, this);
        titleStaticLl = findViewById(R.id.ll_title_static);
        titleDataGroupVhsv = findViewById(R.id.title_data_group_vhsv);
        titleDataGroupLl = findViewById(R.id.ll_title_data_group);
        contentRv = findViewById(R.id.rv_content);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        contentRv.setLayoutManager(linearLayoutManager);
        contentRv.setDrawingCacheEnabled(true);
        contentRv.setDrawingCacheQuality(DRAWING_CACHE_QUALITY_HIGH);
    }

    public PackageComparisonTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    /**
     * Measures each cell at exactly columnWidth wide with unbounded height, so each reports the
     * height its content needs, and returns the tallest. Cells of 120, 200 and 90 px give 200. An
     * empty array gives 0.
     */
    private int getMaxHeight(View[] views) {
        int maxHeight = 0;
        for (int i = 0; i < views.length; i++) {
            int widthMeasureSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);

            int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            views[i].measure(widthMeasureSpec, heightMeasureSpec);
            int measuredHeight = views[i].getMeasuredHeight();
            maxHeight = Math.max(maxHeight, measuredHeight);
        }
        return maxHeight;
    }

    /**
     * Position 0 shows the static caption part; any later position shows the name of
     * packages[position - 1], so position 2 shows the second package.
     */
    private View getTitleView(int position) {
        FrameLayout frameLayout = (FrameLayout) (LayoutInflater.from(context).inflate(R.layout.memoirs_package_comparison_table_item, null));
        RelativeLayout titleStaticRl = frameLayout.findViewById(R.id.rl_title_static);
        RelativeLayout titleDataRl = frameLayout.findViewById(R.id.rl_title_data);
        TextView tvTitleData = frameLayout.findViewById(R.id.tv_package_name);
        if (position < 1) {
            titleStaticRl.setVisibility(View.VISIBLE);
            titleDataRl.setVisibility(View.GONE);
        } else {
            titleStaticRl.setVisibility(View.GONE);
            titleDataRl.setVisibility(View.VISIBLE);
            MemoirsPackageVo memoirsPackageVo = packages.get(position - 1);
            tvTitleData.setText(memoirsPackageVo.getTitle());
        }
        return frameLayout;
    }

    /**
     * For 3 packages the loop runs 4 times: cell 0 goes into the fixed 80x50dp column, and cells 1
     * to 3 go into the scrollable group at columnWidth by 50dp. Old cells are removed first so
     * repeated setData calls do not stack headers.
     */
    private void initTitles() {
        titleStaticLl.removeAllViews();
        titleDataGroupLl.removeAllViews();
        for (int i = 0; i < packages.size() + 1; i++) {
            if (i < 1) {
                titleStaticLl.addView(getTitleView(i),
                        CommonUtils.dip2px(80),
                        CommonUtils.dip2px(50));
            } else {
                titleDataGroupLl.addView(getTitleView(i),
                        columnWidth,
                        CommonUtils.dip2px(50));
            }
        }
    }

    /**
     * Always builds six rows in a fixed order: price, a service flag from interviewType, then the
     * interview, polishing, revision and goods summaries. In every row, contentList.get(j) holds
     * the lines for package j, in package order.
     */
    private void parseData() {
        tableViews.clear();
        for (int i = 0; i < 6; i++) {
            PackageTableView packageTableView = null;
            if (i == 0) {
                List<List<String>> price = new ArrayList<>();
                for (int j = 0; j < packages.size(); j++) {
                    List<String> sub = new ArrayList<>();
                    // Price cells hold a single line: the price string plus a currency suffix.
                    sub.add(packages.get(j).getPriceString() + "元");
                    price.add(sub);
                }


                packageTableView = new PackageTableView.Builder()
                        .name("价格")
                        .contentList(price)
                        .build();
            } else if (i == 1) {
                List<List<String>> has1V1Service = new ArrayList<>();
                for (int j = 0; j < packages.size(); j++) {
                    List<String> sub = new ArrayList<>();
                    // Only interviewType 2 gets the service text; every other type gets the
                    // fallback text.
                    sub.add(packages.get(j).getInterviewType() == 2 ? "全程专员1V1服务" : "无");
                    has1V1Service.add(sub);
                }
                packageTableView = new PackageTableView.Builder()
                        .name("1V1\n服务")
                        .contentList(has1V1Service)
                        .build();
            } else if (i == 2) {
                List<List<String>> consultant = new ArrayList<>();
                for (int j = 0; j < packages.size(); j++) {
                    // Each summary is already a list of lines and is added as it is, one list per
                    // package.
                    consultant.add(packages.get(j).getInterviewSummary());
                }
                packageTableView = new PackageTableView.Builder()
                        .name("采访")
                        .contentList(consultant)
                        .build();
            } else if (i == 3) {
                List<List<String>> polish = new ArrayList<>();
                for (int j = 0; j < packages.size(); j++) {
                    polish.add(packages.get(j).getPolishingSummary());
                }
                packageTableView = new PackageTableView.Builder()
                        .name("编写\n润色")
                        .contentList(polish)
                        .build();
            } else if (i == 4) {
                List<List<String>> audit = new ArrayList<>();
                for (int j = 0; j < packages.size(); j++) {
                    audit.add(packages.get(j).getRevisionSummary());
                }
                packageTableView = new PackageTableView.Builder()
                        .name("审校")
                        .contentList(audit)
                        .build();
            } else {
                List<List<String>> goods = new ArrayList<>();
                for (int j = 0; j < packages.size(); j++) {
                    goods.add(packages.get(j).getGoodsSummary());
                }
                packageTableView = new PackageTableView.Builder()
                        .name("成书")
                        .contentList(goods)
                        .build();
            }

            // Row order here is the adapter position order.
            tableViews.add(packageTableView);
        }
    }

    /**
     * Registers a scroll view for mirroring and makes this view its ScrollChangedListener. If the
     * last registered view is scrolled, say to 240 px, the scroll to 240 is posted to contentRv so
     * it runs after the new view is laid out.
     */
    public void addHViews(final VerticalHorizontalScrollView hsv) {
        if (!mVerticalHorizontalScrollViews.isEmpty()) {
            int size = mVerticalHorizontalScrollViews.size();
            VerticalHorizontalScrollView bottomView = mVerticalHorizontalScrollViews.get(size - 1);
            final int scrollX = bottomView.getScrollX();

            // Bring a newly added scroll view to the current horizontal offset.
            if (scrollX != 0) {
                contentRv.post(() -> scrollViewTo(hsv, scrollX));
            }
        }
        hsv.setScrollChangedListener(this);
        mVerticalHorizontalScrollViews.add(hsv);
    }

    /**
     * setData calls this before re-adding the header, so the header lands at index 0.
     */
    public void cleanup() {
        mVerticalHorizontalScrollViews.clear();
    }

    @Override
    public VerticalHorizontalScrollView getCurrentTouchView() {
        return currentTouchView;
    }

    /**
     * After setData this is the header scroll view; with nothing registered, get(0) throws.
     */
    public VerticalHorizontalScrollView getFirstVerticalHorizontalScrollView() {
        return mVerticalHorizontalScrollViews.get(0);
    }

    @Override
    public void onUIScrollChanged(int x, int y, int oldX, int oldY) {
        if (mOnUIScrollChanged != null) {
            VerticalHorizontalScrollView v = getFirstVerticalHorizontalScrollView();
            final int width = v.getChildAt(0).getMeasuredWidth();
            mOnUIScrollChanged.onUIScrollChanged(x, oldX, width - v.getMeasuredWidth(), v.getScrollX());
        }
        for (VerticalHorizontalScrollView v : mVerticalHorizontalScrollViews) {
            if (currentTouchView != v) {
                v.smoothScrollTo(x, y);
            }
        }
    }

    @Override
    public void setCurrentTouchView(VerticalHorizontalScrollView view) {
        currentTouchView = view;
    }

    /**
     * The cache size is half the package count rounded down, so 5 packages give 2. Making the
     * header the touch view means scrolls that start from it are not mirrored back into it.
     */
    private void initContentList() {
        contentRv.setItemViewCacheSize(packages.size() / 2);
        contentRv.setAdapter(new PackageContentAdapter());

        VerticalHorizontalScrollView view = getFirstVerticalHorizontalScrollView();
        setCurrentTouchView(view);
    }

    /**
     * Order matters: rows must exist before the titles and adapter read them, and cleanup must
     * precede addHViews so the header becomes the first scroll view, which binding and the scroll
     * callback rely on.
     */
    public void setData(List<MemoirsPackageVo> packages) {
        this.packages = packages;
        parseData();
        cleanup();
        addHViews(titleDataGroupVhsv);
        initTitles();
        initContentList();
    }

    public void setOnUIScrollChanged(OnUIScrollChanged onUIScrollChanged) {
        mOnUIScrollChanged = onUIScrollChanged;
    }

    /**
     * The third and fourth values are the header's maximum scroll and its current scrollX, as
     * onUIScrollChanged passes them.
     */
    public interface OnUIScrollChanged {
        void onUIScrollChanged(int x, int oldX, int scrollLeft, int scrollRight);
    }

    /**
     * Adapter over tableViews: one item per attribute row, each with a caption cell and one cell
     * per package.
     */
    public class PackageContentAdapter extends RecyclerView.Adapter<PackageContentAdapter.PackageContentHolder> {

        /**
         * Entry point for the posted DeferredActionRunnable of kind 0.
         */
        public static void syncScrollOnBind(PackageContentAdapter adapter, PackageContentHolder holder) {
            adapter.scrollToSharedOffset(holder);
        }

        @NonNull
        @Override
        public PackageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.memoirs_package_comparison_row, parent, false);
            // Look up each required child; the first missing one is reported by its resource name.
            int missingId = R.id.ll_data;
            LinearLayout llData = (LinearLayout) DeviceUtils.findChildViewById(R.id.ll_data, view);
            if (llData != null) {
                missingId = R.id.vhsv_data;
                VerticalHorizontalScrollView vhsvData = (VerticalHorizontalScrollView) DeviceUtils.findChildViewById(R.id.vhsv_data, view);
                if (vhsvData != null) {
                    missingId = R.id.ll_static;
                    LinearLayout llStatic = (LinearLayout) DeviceUtils.findChildViewById(R.id.ll_static, view);
                    if (llStatic != null) {
                        // The row layout's root is cast to LinearLayout; any other root type
                        // throws ClassCastException.
                        PackageContentBinding binding = new PackageContentBinding((LinearLayout) view, llData, vhsvData, llStatic);
                        return new PackageContentHolder(binding);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        @Override
        public void onBindViewHolder(@NonNull PackageContentHolder holder, int position) {

            // Fills views[0] with the caption cell, and views[i] for i from 1 with the cell of
            // package i - 1.
            PackageTableView tableView = tableViews.get(position);
            for (int i = 0; i < holder.views.length; i++) {
                View view;
                if (i != 0) {
                    view = inflater.inflate(R.layout.memoirs_package_comparison_table_content_item,
                            holder.binding.llData, false);
                    RelativeLayout titleStaticRl = view.findViewById(R.id.rl_title_static);
                    RelativeLayout contentRl = view.findViewById(R.id.rl_content);
                    LinearLayout llContent = view.findViewById(R.id.ll_content);
                    llContent.removeAllViews();
                    titleStaticRl.setVisibility(View.GONE);
                    contentRl.setVisibility(View.VISIBLE);
                    // Each line of package i - 1 becomes its own centered TextView, so a two-line
                    // summary gives two stacked views.
                    for (int j = 0; j < tableView.getContentList().get(i - 1).size(); j++) {
                        String content = tableView.getContentList().get(i - 1).get(j);
                        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);

                        int topMargin;
                        // Only lines after the first get a 4dp gap, so the first sits flush at the
                        // top.
                        if (j == 0) {
                            topMargin = 0;
                        } else {
                            topMargin = CommonUtils.dip2px(4);
                        }
                        contentLayoutParams.topMargin = topMargin;

                        TextView textView = new TextView(context);
                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.memoirs_item_content));
                        textView.setText(content);
                        llContent.addView(textView, contentLayoutParams);

                    }
                    holder.binding.llData.addView(view);
                } else {
                    view = inflater.inflate(R.layout.memoirs_package_comparison_table_content_item,
                            holder.binding.llStatic, false);
                    view.findViewById(R.id.rl_title_static).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.rl_content).setVisibility(View.GONE);
                    TextView tvCaption = view.findViewById(R.id.tv_caption);
                    tvCaption.setText(tableView.getName());
                    holder.binding.llStatic.addView(view);
                }
                holder.views[i] = view;
            }
            // One height for every cell of the row keeps the caption and package cells aligned.
            int maxHeight = getMaxHeight(holder.views);
            // Each cell must be detached before it is re-added with the fixed-height params, since
            // addView throws on a view that already has a parent.
            holder.binding.llStatic.removeAllViews();
            holder.binding.llData.removeAllViews();
            // While the table is scrolled sideways, the data part is hidden so the row is not seen
            // at offset 0 before the posted scroll below moves it. INVISIBLE keeps its space in
            // the layout.
            if (mVerticalHorizontalScrollViews.get(0).getScrollX() == 0) {
                holder.binding.llData.setVisibility(View.VISIBLE);
            } else
            {
                holder.binding.llData.setVisibility(View.INVISIBLE);
            }
            for (int i = 0; i < holder.views.length; i++) {
                if (i < 1) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            CommonUtils.dip2px(80), maxHeight);
                    holder.binding.llStatic.addView(holder.views[i], layoutParams);
                } else {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            CommonUtils.dip2px(180), maxHeight);
                    holder.binding.llData.addView(holder.views[i], layoutParams);
                    // Thin divider after each package column.
                    View divider = new View(context);
                    divider.setBackgroundColor(ContextCompat.getColor(context, R.color.memoirs_item_divider));
                    // Half a dp in whole pixels by integer division: at 3 px per dp this gives 1
                    // px.
                    LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(
                            CommonUtils.dip2px(1) / 2,
                            maxHeight);
                    holder.binding.llData.addView(divider, layoutParams0);
                }
            }
            // The scroll waits until the row's scroll view is laid out with its new cells;
            // scrollToSharedOffset then shows the data part again.
            if (mVerticalHorizontalScrollViews.get(0).getScrollX() != 0) {
                holder.binding.vhsvData.post(new DeferredActionRunnable(this, 0, holder));
            }
        }

        /**
         * Copies the header's current horizontal offset to this row and makes its data visible.
         */
        private void scrollToSharedOffset(PackageContentHolder holder) {
            VerticalHorizontalScrollView scrollView = holder.binding.vhsvData;
            VerticalHorizontalScrollView firstScrollView = mVerticalHorizontalScrollViews.get(0);
            scrollView.scrollTo(firstScrollView.getScrollX(), 0);
            holder.binding.llData.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            // Six once setData has run.
            return tableViews.size();
        }

        public class PackageContentHolder extends BindingViewHolder<PackageContentBinding> {
            /**
             * Sized from the package count when the holder is created: one caption slot plus one
             * per package.
             */
            View[] views = new View[packages.size() + 1];

            public PackageContentHolder(@NonNull PackageContentBinding binding) {
                super(binding);
                // Each new row joins the mirrored scroll views when it is created and takes the
                // current offset through addHViews. Recycled holders are not registered again.
                addHViews(binding.vhsvData);
            }
        }
    }
}
