/*
 * Shows the order summary for a memoir package plus any add-on goods, totals their prices in
 * cents, and starts an Alipay app payment for the order. launch packs the package as a
 * Serializable extra and the add-on list as a Gson JSON string. onReadExtras unpacks both into
 * memoirsPackage and items, which onCreate then reads to fill the header, build one row per add-on
 * and compute totalCent and deposit. payWithAlipay stores the AlipayManager it uses, so onDestroy
 * can cancel that manager's request along with the ApiClient requests filed under tag.
 */
package com.telvorix.mymemoir.activity;

import androidx.viewbinding.ViewBinding;
import app.ui.click.ActionClickListener;
import app.binding.ProfileDetailBinding;
import app.dialog.CreateOrderView;
import app.common.ActivityHolder;
import app.net.ApiClient;
import app.memoir.ui.AgreementSpan;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.CreateOrderPayCallback;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import com.telvorix.mymemoir.retrofit.bean.OrderAttachGoodsItem;
import com.telvorix.mymemoir.utils.AlipayManager;
import com.telvorix.mymemoir.utils.AppTextUtil;
import com.telvorix.mymemoir.utils.CommonUtils;
import com.telvorix.mymemoir.utils.ToastManager;
import com.telvorix.mymemoir.view.AImageView;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;

import java.util.ArrayList;
import java.util.List;
import androidx.core.content.ContextCompat;
import app.api.DeviceUtils;

public class CreateOrderActivity extends BaseActivity<ProfileDetailBinding> {
    public static final int INITIAL_VALUE = 0;
    public static final int DEFAULT_CODE = 0;
    /**
     * Order id that payWithAlipay hands to AlipayManager.payOrderByApp; it is read at the moment
     * of that call.
     */
    public String orderId;
    public AlipayManager alipayManager;
    public CreateOrderView orderDialog;
    public MemoirsPackageVo memoirsPackage;
    public List<OrderAttachGoodsItem> items;
    /**
     * Built from the class's simple name, so every instance of this activity shares the same tag;
     * onDestroy cancels ApiClient requests by it.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Order total in cents: the package price plus each add-on's unit price times its quantity.
     * onCreate sets it only when a package is present; otherwise it stays 0.
     */
    public int totalCent = 0;
    /**
     * Half of totalCent, rounded down by integer division.
     */
    public int deposit = 0;
    public boolean paid = false;
    /**
     * Given to AlipayManager in payWithAlipay to receive the payment result.
     */
    public final CreateOrderPayCallback payCallback = new CreateOrderPayCallback(this);
    public final ActivityHolder clickListener = new ActivityHolder(3, this);

    /**
     * The package travels as a Serializable and the add-on list as a Gson JSON string.
     * onReadExtras decodes the list with a matching list type, so both keys here must match the
     * ones read there.
     */
    public static void launch(ListAttachActivity listAttachActivity, MemoirsPackageVo memoirsPackageVo, ArrayList<OrderAttachGoodsItem> arrayList, ActivityResultLauncher activityResultCallback) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_package", memoirsPackageVo);
        bundle.putString("extra_items_json", new Gson().toJson(arrayList));
        startActivityForResult(listAttachActivity, CreateOrderActivity.class, bundle, activityResultCallback);
    }

    public static void payWithAlipay(CreateOrderActivity activity) {
        // Pays only when the Alipay app package is installed. Otherwise the activity sets its
        // result and shows a message from a string resource, and no payment starts.
        if (!CommonUtils.isInstallApk("com.eg.android.AlipayGphone")) {
            // Alipay app missing: close with RESULT_OK and show a hint
            activity.setResult(-1);
            ToastManager.showToast(activity, 2131755050);
        } else {
            // Kept in a field so onDestroy can cancel its request. The callback is set before
            // payOrderByApp so that the result for this order reaches payCallback.
            activity.alipayManager = AlipayManager.getInstance(activity);
            activity.alipayManager.setPayResultCallback(activity.payCallback);
            activity.alipayManager.payOrderByApp(activity.orderId);
        }
    }

    @Override
    public final void onReadExtras(Bundle savedInstanceState) {
        // onCreate reads memoirsPackage and items without any lookup of its own, so this method
        // must have filled them first. A missing package extra leaves memoirsPackage null, and
        // onCreate then skips every package-dependent step.
        this.memoirsPackage = (MemoirsPackageVo) savedInstanceState.getSerializable("extra_package");
        String json = savedInstanceState.getString("extra_items_json");
        // An absent or empty JSON extra yields an empty list, so onCreate can call items.isEmpty()
        // directly in that case. A non-empty string is decoded with the list type token, so its
        // elements come back as OrderAttachGoodsItem.
        if (TextUtils.isEmpty(json)) {
            this.items = new ArrayList();
        } else {
            this.items = (List) new Gson().fromJson(json, new OrderAttachGoodsListType().getType());
        }
    }

    @Override
    public final ProfileDetailBinding createBinding() {
        // Looks up each required view in turn, setting i to the id being checked before each
        // lookup. The first missing view ends the chain, and the exception names it through
        // getResourceName. The binding is built only when every lookup succeeds, with the inflated
        // root cast to ConstraintLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_create_order, (ViewGroup) null, false);
        int i = R.id.first_row;
        LinearLayout linearLayout = (LinearLayout) DeviceUtils.findChildViewById(R.id.first_row, inflate);
        if (linearLayout != null) {
            i = R.id.second_row;
            LinearLayout linearLayout2 = (LinearLayout) DeviceUtils.findChildViewById(R.id.second_row, inflate);
            if (linearLayout2 != null) {
                i = R.id.sku_one;
                if ((RelativeLayout) DeviceUtils.findChildViewById(R.id.sku_one, inflate) != null) {
                    i = R.id.sku_two;
                    if ((RelativeLayout) DeviceUtils.findChildViewById(R.id.sku_two, inflate) != null) {
                        i = R.id.sku_type;
                        if ((RelativeLayout) DeviceUtils.findChildViewById(R.id.sku_type, inflate) != null) {
                            i = R.id.photo_one;
                            AImageView aImageView = (AImageView) DeviceUtils.findChildViewById(R.id.photo_one, inflate);
                            if (aImageView != null) {
                                i = R.id.photo_two;
                                AImageView aImageView2 = (AImageView) DeviceUtils.findChildViewById(R.id.photo_two, inflate);
                                if (aImageView2 != null) {
                                    i = R.id.name_text;
                                    TextView textView = (TextView) DeviceUtils.findChildViewById(R.id.name_text, inflate);
                                    if (textView != null) {
                                        i = R.id.age_text;
                                        TextView textView2 = (TextView) DeviceUtils.findChildViewById(R.id.age_text, inflate);
                                        if (textView2 != null) {
                                            i = R.id.info_layout;
                                            RelativeLayout relativeLayout4 = (RelativeLayout) DeviceUtils.findChildViewById(R.id.info_layout, inflate);
                                            if (relativeLayout4 != null) {
                                                i = R.id.type_text;
                                                TextView textView3 = (TextView) DeviceUtils.findChildViewById(R.id.type_text, inflate);
                                                if (textView3 != null) {
                                                    i = R.id.status_text;
                                                    TextView textView4 = (TextView) DeviceUtils.findChildViewById(R.id.status_text, inflate);
                                                    if (textView4 != null) {
                                                        i = R.id.icon;
                                                        ImageView imageView = (ImageView) DeviceUtils.findChildViewById(R.id.icon, inflate);
                                                        if (imageView != null) {
                                                            i = R.id.symbol_layout;
                                                            if ((LinearLayout) DeviceUtils.findChildViewById(R.id.symbol_layout, inflate) != null) {
                                                                i = R.id.toolbar;
                                                                ImmersiveToolbar immersiveToolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(R.id.toolbar, inflate);
                                                                if (immersiveToolbar != null) {
                                                                    i = R.id.action_text;
                                                                    TextView textView5 = (TextView) DeviceUtils.findChildViewById(R.id.action_text, inflate);
                                                                    if (textView5 != null) {
                                                                        return new ProfileDetailBinding((ConstraintLayout) inflate, linearLayout, linearLayout2, aImageView, aImageView2, textView, textView2, relativeLayout4, textView3, textView4, imageView, immersiveToolbar, textView5);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; i still holds that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(false);
        ((ProfileDetailBinding) this.binding).toolbar.setOnBackClickListener(new ActionClickListener(4, this));
        // The bracketed agreement title inside this resource string becomes a clickable span that
        // covers its first occurrence. The resource must contain that exact title, or indexOf
        // returns -1 and the span range is not valid.
        String agreement = getString(R.string.create_order_f2);
        SpannableString ss = new SpannableString(agreement);
        String contract = "《凡史记购买协议》";
        ss.setSpan(new AgreementSpan(this, 2), agreement.indexOf(contract), agreement.indexOf(contract) + contract.length(), 33);
        ((ProfileDetailBinding) this.binding).statusText.setText(ss);
        ((ProfileDetailBinding) this.binding).statusText.setMovementMethod(LinkMovementMethod.getInstance());
        ((ProfileDetailBinding) this.binding).statusText.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        // Without a package, the photos, title and price keep their layout defaults, and the total
        // below is never computed.
        MemoirsPackageVo memoirsPackageVo = this.memoirsPackage;
        if (memoirsPackageVo != null) {
            ((ProfileDetailBinding) this.binding).photoOne.setImage(memoirsPackageVo.getPhotoUrl());
            ((ProfileDetailBinding) this.binding).photoTwo.setImage(this.memoirsPackage.getPhotoUrl());
            ((ProfileDetailBinding) this.binding).ageText.setText(this.memoirsPackage.getTitle());
            ((ProfileDetailBinding) this.binding).nameText.setText(getString(R.string.pref_item_price, new Object[]{this.memoirsPackage.getPriceString()}));
        }
        // The add-on section is hidden entirely when there are no items.
        if (this.items.isEmpty()) {
            ((ProfileDetailBinding) this.binding).firstRow.setVisibility(View.GONE);
        } else {
            ((ProfileDetailBinding) this.binding).firstRow.setVisibility(View.VISIBLE);
            ((ProfileDetailBinding) this.binding).secondRow.removeAllViews();
            // secondRow is cleared first so each add-on appears only once. Each add-on gets its
            // own inflated row, and the photo, name and price views are found inside that row by
            // id.
            for (OrderAttachGoodsItem info : this.items) {
                View skuView = LayoutInflater.from(this).inflate(R.layout.layout_order_sku_item, (ViewGroup) null);
                AImageView photoView = (AImageView) skuView.findViewById(2131296835);
                TextView nameText = (TextView) skuView.findViewById(2131297073);
                TextView priceText = (TextView) skuView.findViewById(2131296855);
                photoView.setImage(info.getPhotoUrl());
                nameText.setText(info.getTitle());
                // The unit price is priceCent divided by 100 as a float; for example, 1250 cents
                // becomes 12.5. A quantity above 1 uses the template that also shows the count. A
                // quantity of 1 or less uses the plain price template.
                priceText.setText(info.getQuantity() > 1 ? getString(R.string.pref_item_price_mul, new Object[]{AppTextUtil.formatPrice((info.getPriceCent().intValue() * 1.0f) / 100.0f), Integer.valueOf(info.getQuantity())}) : getString(R.string.pref_item_price, new Object[]{AppTextUtil.formatPrice((info.getPriceCent().intValue() * 1.0f) / 100.0f)}));
                ((ProfileDetailBinding) this.binding).secondRow.addView(skuView);
            }
        }
        if (this.memoirsPackage != null) {
            // Worked example: a 19900-cent package and one add-on at 500 cents with quantity 2
            // give 19900 + 1000 = 20900. That total is shown after the yuan sign as
            // formatPrice(209.0).
            this.totalCent = this.memoirsPackage.getPriceCent();
            for (int i = 0; i < this.items.size(); i++) {
                this.totalCent += this.items.get(i).getPriceCent().intValue() * this.items.get(i).getQuantity();
            }
            ((ProfileDetailBinding) this.binding).actionText.setText("¥" + AppTextUtil.formatPrice((this.totalCent * 1.0f) / 100.0f));
            // Integer division rounds down: a total of 20901 cents gives a deposit of 10450 cents.
            this.deposit = this.totalCent / 2;
            ((ProfileDetailBinding) this.binding).typeText.setText(getString(R.string.create_order_info_f1, new Object[]{1, AppTextUtil.formatPrice((this.deposit * 1.0f) / 100.0f)}));
        }
        ((ProfileDetailBinding) this.binding).infoLayout.setOnClickListener(this.clickListener);
        ((ProfileDetailBinding) this.binding).icon.setOnClickListener(this.clickListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels requests filed under the shared class-name tag, then the Alipay request, but
        // only if payWithAlipay ever created the manager.
        ApiClient.getInstance().cancelRequests(this.tag);
        if (this.alipayManager != null) {
            this.alipayManager.cancelRequest();
        }
    }
}
