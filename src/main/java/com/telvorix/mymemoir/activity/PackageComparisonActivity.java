/*
 * Shows a comparison table of memoir packages. onReadExtras parses a JSON list from the extras
 * with Gson. createBinding inflates the layout and resolves the table and the toolbar. onCreate
 * wires the back button and hands the list to the table, but only when the parsed list is
 * non-empty.
 */
package com.telvorix.mymemoir.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.telvorix.mymemoir.widget.ImmersiveToolbar;
import com.telvorix.mymemoir.widget.PackageComparisonTableView;

import app.binding.ComparisonTableBinding;

import app.api.DeviceUtils;

import androidx.viewbinding.ViewBinding;

import java.util.List;
import app.memoir.ui.BaseActivity;

/**
 * 回忆套餐对比
 */
public class PackageComparisonActivity extends BaseActivity<ComparisonTableBinding> {
    public static final int INITIAL_VALUE = 0;

    public List comparisonItems;

    @Override
    public final void onReadExtras(Bundle intent) {
        // A missing key and an empty string both leave comparisonItems null. Malformed JSON makes
        // Gson throw JsonSyntaxException.
        String json = intent.getString("extra_content_json");
        if(!TextUtils.isEmpty(json)){
            comparisonItems = (List) new Gson().fromJson(json,new MemoirsPackageListType().getType());
        }
    }

    @Override
    public final ComparisonTableBinding createBinding() {
        View view = getLayoutInflater().inflate(2131492924, null, false);
        // i holds the ID currently being looked up, so the exception below names the first
        // required view that was absent.
        int i = 2131297020;
        PackageComparisonTableView view1 = (PackageComparisonTableView) DeviceUtils.findChildViewById(2131297020, view);
        if (view1 != null) {
            i = 2131297075;
            ImmersiveToolbar toolbar = (ImmersiveToolbar) DeviceUtils.findChildViewById(2131297075, view);
            if (toolbar != null) {
                return new ComparisonTableBinding((LinearLayout) view, view1, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);

        ((ComparisonTableBinding) binding).toolbar.setOnBackClickListener(view -> onBackPressed());

        // When comparisonItems is null or empty, setData is never called and the table keeps its
        // initial state.
        if(comparisonItems != null && !comparisonItems.isEmpty()) {
            ((ComparisonTableBinding) binding).comparisonTable.setData(comparisonItems);
        }

    }

}
