/*
 * Shows the details of one order and fetches them from the server again each time the activity
 * resumes. onReadExtras stores the order id, onCreate sets up a four-column grid for the content
 * adapter and routes taps on many rows and values to one shared OrderDetailClickListener, and
 * loadOrderDetail posts the id to getOrderDetail with an OrderDetailCallback2 under this
 * activity's tag. onDestroy cancels the tagged calls, any request held by alipayManager, and every
 * message queued on handler, then drops the handler.
 */
package com.telvorix.mymemoir.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MemoirDetailBinding;
import app.dialog.OrderItemsDialog;
import app.dialog.OrderDetailPage;
import app.net.ApiClient;
import app.memoir.ui.AlipayPayCallback;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.ContentListAdapter;
import app.memoir.ui.MultiTaskHandler;
import app.memoir.ui.OrderDetailCallback2;
import app.memoir.ui.OrderDetailClickListener;

import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.response.OrderDetailResponse;
import com.telvorix.mymemoir.utils.AlipayManager;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.view.AImageView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.itemdecoration.GridDividerItemDecoration;

import androidx.viewbinding.ViewBinding;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import app.api.DeviceUtils;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity<MemoirDetailBinding> {
    /**
     * Request tag from the class's simple name; loadOrderDetail queues under it and onDestroy
     * cancels by it.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Forty-eight hours in milliseconds: 48 × 3,600,000 = 172,800,000.
     */
    public static final long TIMEOUT_MILLIS = TimeUnit.HOURS.toMillis(48);
    public static final int ZERO_VALUE = 0;

    public String orderId;
    public int status;
    public ContentListAdapter adapter;
    public boolean paid;

    public boolean refreshing;

    public boolean confirming;

    public long lastRequestTime;

    @Override
    public final MemoirDetailBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492921, null, false);
        int id;
        // Stops at the first required view that is missing
        check:
        {
            id = 2131296327;
            RelativeLayout topLayout = (RelativeLayout) DeviceUtils.findChildViewById(id, view);
            if (topLayout == null) break check;
            id = 2131296328;
            TextView topText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (topText == null) break check;
            id = 2131296361;
            if ((LinearLayout) DeviceUtils.findChildViewById(id, view) == null) break check;
            id = 2131296388;
            RelativeLayout contentLayout = (RelativeLayout) DeviceUtils.findChildViewById(id, view);
            if (contentLayout == null) break check;
            id = 2131296398;
            TextView sectionText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (sectionText == null) break check;
            id = 2131296413;
            LinearLayout infoLayout = (LinearLayout) DeviceUtils.findChildViewById(id, view);
            if (infoLayout == null) break check;
            id = 2131296415;
            TextView nameText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (nameText == null) break check;
            id = 2131296460;
            TextView headerText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (headerText == null) break check;
            id = 2131296500;
            TextView phoneText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (phoneText == null) break check;
            id = 2131296522;
            RelativeLayout addressLayout = (RelativeLayout) DeviceUtils.findChildViewById(id, view);
            if (addressLayout == null) break check;
            id = 2131296523;
            TextView addressText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (addressText == null) break check;
            id = 2131296533;
            TextView addressValue = (TextView) DeviceUtils.findChildViewById(id, view);
            if (addressValue == null) break check;
            id = 2131296574;
            RelativeLayout ratingLayout = (RelativeLayout) DeviceUtils.findChildViewById(id, view);
            if (ratingLayout == null) break check;
            id = 2131296575;
            TextView ratingText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (ratingText == null) break check;
            id = 2131296580;
            TextView ratingValue = (TextView) DeviceUtils.findChildViewById(id, view);
            if (ratingValue == null) break check;
            id = 2131296581;
            LinearLayout ratingValueLayout = (LinearLayout) DeviceUtils.findChildViewById(id, view);
            if (ratingValueLayout == null) break check;
            id = 2131296650;
            RelativeLayout notesLayout = (RelativeLayout) DeviceUtils.findChildViewById(id, view);
            if (notesLayout == null) break check;
            id = 2131296651;
            TextView notesText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (notesText == null) break check;
            id = 2131296686;
            RelativeLayout photosLayout = (RelativeLayout) DeviceUtils.findChildViewById(id, view);
            if (photosLayout == null) break check;
            id = 2131296687;
            TextView photosText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (photosText == null) break check;
            id = 2131296784;
            if ((TextView) DeviceUtils.findChildViewById(id, view) == null) break check;
            id = 2131296787;
            if ((RelativeLayout) DeviceUtils.findChildViewById(id, view) == null) break check;
            id = 2131296789;
            if ((TextView) DeviceUtils.findChildViewById(id, view) == null) break check;
            id = 2131296794;
            RelativeLayout dateLayout = (RelativeLayout) DeviceUtils.findChildViewById(id, view);
            if (dateLayout == null) break check;
            id = 2131296795;
            TextView dateText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (dateText == null) break check;
            id = 2131296802;
            if ((AImageView) DeviceUtils.findChildViewById(id, view) == null) break check;
            id = 2131296803;
            if ((TextView) DeviceUtils.findChildViewById(id, view) == null) break check;
            id = 2131296804;
            if ((TextView) DeviceUtils.findChildViewById(id, view) == null) break check;
            id = 2131296865;
            RecyclerView recycler = (RecyclerView) DeviceUtils.findChildViewById(id, view);
            if (recycler == null) break check;
            id = 2131296884;
            RelativeLayout moreLayout = (RelativeLayout) DeviceUtils.findChildViewById(id, view);
            if (moreLayout == null) break check;
            id = 2131296894;
            TextView moreTitle = (TextView) DeviceUtils.findChildViewById(id, view);
            if (moreTitle == null) break check;
            id = 2131296895;
            TextView moreText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (moreText == null) break check;
            id = 2131296896;
            RelativeLayout extraLayout = (RelativeLayout) DeviceUtils.findChildViewById(id, view);
            if (extraLayout == null) break check;
            id = 2131296953;
            TextView footerText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (footerText == null) break check;
            id = 2131297075;
            ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(id, view);
            if (toolbar == null) break check;
            id = 2131297087;
            if ((TextView) DeviceUtils.findChildViewById(id, view) == null) break check;
            id = 2131297139;
            RelativeLayout bottomLayout = (RelativeLayout) DeviceUtils.findChildViewById(id, view);
            if (bottomLayout == null) break check;
            id = 2131297140;
            TextView bottomText = (TextView) DeviceUtils.findChildViewById(id, view);
            if (bottomText == null) break check;
            id = 2131297141;
            TextView bottomValue = (TextView) DeviceUtils.findChildViewById(id, view);
            if (bottomValue == null) break check;
            // Arguments must follow the MemoirDetailBinding constructor order exactly; many share
            // a type, so swapping two TextViews or two RelativeLayouts would still compile but
            // bind the wrong views. The root must be a RelativeLayout for the first cast.
            return new MemoirDetailBinding((RelativeLayout) view, topLayout, topText, contentLayout,
                    sectionText, infoLayout, nameText, headerText, phoneText, addressLayout, addressText,
                    addressValue, ratingLayout, ratingText, ratingValue, ratingValueLayout, notesLayout,
                    notesText, photosLayout, photosText, dateLayout, dateText, recycler, moreLayout,
                    moreTitle, moreText, extraLayout, footerText, toolbar, bottomLayout, bottomText,
                    bottomValue);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onReadExtras(Bundle extras) {
        // getString returns null when the extra is absent, and loadOrderDetail then sends an
        // OrderIdRequest with a null id.
        orderId = extras.getString("extra_order_id");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
        MemoirDetailBinding binding = (MemoirDetailBinding) this.binding;
        // The back button gets its own OrderDetailClickListener built with 0, separate from the
        // shared clickListener field built with 1.
        binding.toolbar.setOnBackClickListener(new OrderDetailClickListener(this, 0));

        // Four items per row; the decoration adds a 4 dp gap converted to pixels by dip2px.
        binding.recycler.setLayoutManager(new GridLayoutManager(this, 4));
        binding.recycler.addItemDecoration(new GridDividerItemDecoration(0, CommonUtils.dip2px(4.0F) ,false));
        // With nested scrolling off, the grid does not take part in nested scrolling with an
        // enclosing scrolling parent.
        binding.recycler.setNestedScrollingEnabled(false);
        adapter = new ContentListAdapter(this, 3);
        binding.recycler.setAdapter(adapter);

        //事件监听
        binding.headerText.setOnClickListener(clickListener);
        // These views all share one listener instance, which has to tell taps apart by view. The
        // field is declared further down but is initialized when the object is constructed, before
        // onCreate runs, so it is not null here.
        binding.ratingLayout.setOnClickListener(clickListener);
        binding.notesLayout.setOnClickListener(clickListener);
        binding.topLayout.setOnClickListener(clickListener);
        binding.bottomLayout.setOnClickListener(clickListener);
        binding.photosLayout.setOnClickListener(clickListener);
        binding.dateLayout.setOnClickListener(clickListener);
        binding.addressLayout.setOnClickListener(clickListener);
        binding.moreLayout.setOnClickListener(clickListener);
        binding.sectionLayout.setOnClickListener(clickListener);
        binding.ratingValue.setOnClickListener(clickListener);
        binding.footerText.setOnClickListener(clickListener);
        binding.phoneText.setOnClickListener(clickListener);
        binding.addressValue.setOnClickListener(clickListener);
        binding.nameText.setOnClickListener(clickListener);
        binding.moreTitle.setOnClickListener(clickListener);
    }

    /**
     * Called from onResume, so the order is fetched on first display and again whenever the
     * activity comes back to the foreground. Each call builds a new Call, since a Retrofit Call
     * can run only once, and a new callback bound to this activity.
     */
    public final void loadOrderDetail() {
        OrderDetailCallback2 callback = new OrderDetailCallback2(this, 0);
        Call<OrderDetailResponse> call = DeviceUtils.getApi()
                .getOrderDetail(new OrderIdRequest(orderId));
        ApiClient.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final void onDestroy() {
        // Cleanup in order: calls queued under tag, then the payment request if alipayManager was
        // created, then the handler. removeCallbacksAndMessages(null) clears every pending message
        // and runnable on that handler, and the field is then set to null.
        super.onDestroy();
        ApiClient.getInstance().cancelRequests(tag);
        if (alipayManager != null) {
            alipayManager.cancelRequest();
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Built during construction and bound to this activity, so onCreate can attach it to many
     * views.
     */
    public final OrderDetailClickListener clickListener = new OrderDetailClickListener(this, 1);

    public AlipayManager alipayManager;

    /**
     * Created with this activity at construction, before any lifecycle method runs.
     */
    public final AlipayPayCallback alipayPayCallback = new AlipayPayCallback(this);

    public MultiTaskHandler handler;

    public OrderDetailPage dialog;

    public OrderItemsDialog helper;

    /**
     * Sets the enabled state on the layout and on its direct children only; grandchildren are left
     * as they are. For a layout holding two TextViews, three views change: the layout and both
     * children.
     */
    public final void setLayoutEnabled(RelativeLayout layout, boolean enabled){
        layout.setEnabled(enabled);
        for (int i = 0; i < layout.getChildCount();i++) {
            layout.getChildAt(i).setEnabled(enabled);
        }
    }

    @Override
    public final void onResume() {
        // Android calls onResume after onCreate when the activity is first shown, so this is where
        // the first load happens, and every later return to the foreground repeats it.
        super.onResume();
        loadOrderDetail();
    }
}
