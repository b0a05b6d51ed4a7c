/*
 * Shows one level of an address picker (provinces, cities or districts) in a RecyclerView, chosen
 * by the level field, and marks the row whose id equals selectedId. The owner sets level and the
 * matching list, then refreshes. Each bound row gets an IllustrationClickListener carrying the
 * item, its level and whether it was the selected row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.retrofit.bean.AddressCity;
import com.telvorix.mymemoir.retrofit.bean.AddressDistrict;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;

import app.base.BindingViewHolder;
import app.binding.IconTextBinding;
import app.memoir.ui.CallbackHub;
import app.api.DeviceUtils;

import java.util.List;
import java.util.Objects;

/**
 * @描述 地址选择--adapter
 */
public final class AddressPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * Not read inside this adapter's own methods.
     */
    public CallbackHub listener;

    public List<AddressProvince> provinces;//省份信息

    public List<AddressCity> cities;//城市信息

    public List<AddressDistrict> districts;//区县信息

    /**
     * 0 shows provinces, 1 cities and 2 districts. Any other value, including the initial -1,
     * gives an empty list. Only the list for the current level is read, so switching level without
     * setting that list shows nothing.
     */
    public int level = -1;//默认空数据

    /**
     * Compared with each row's id through Objects.equals, so a null selectedId matches only rows
     * whose id is also null.
     */
    public Integer selectedId;//选中的数据


    public AddressPickerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is requested for a missing list. For
        // example, level 1 with 34 cities gives 34 rows whatever provinces holds.
        switch (level) {
            case 0://省份级别
                return provinces == null ? 0 : provinces.size();
            case 1://城市级别
                return cities == null ? 0 : cities.size();
            case 2://区县级别
                return districts == null ? 0 : districts.size();
            default:
                return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载子项布局并查找必需的子视图
        View view = LayoutInflater.from(context).inflate(2131492984, parent, false);
        // missingId tracks the lookup in progress, so the exception below names the first required
        // child that was absent: the title first, then the icon.
        int missingId = 2131296333;
        TextView titleText = (TextView) DeviceUtils.findChildViewById(2131296333, view);
        if (titleText != null) {
            missingId = 2131296419;
            ImageView iconView = (ImageView) DeviceUtils.findChildViewById(2131296419, view);
            if (iconView != null) {
                IconTextBinding binding = new IconTextBinding((LinearLayout) view, titleText, iconView);
                return new BindingViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        IconTextBinding binding = (IconTextBinding) viewHolder.binding;
        // The selected flag styles the title through setSelected and shows the icon. Unselected
        // rows hide the icon with GONE, so it takes no space. Each rebind replaces the click
        // listener, so it carries the current item and selection state.
        switch (level) {
            case 0://省份级别
                AddressProvince province = provinces.get(position);
                boolean equals = Objects.equals(province.getId(), selectedId);
                binding.titleText.setText(province.getName());
                binding.titleText.setSelected(equals);
                binding.iconView.setVisibility(equals ? View.VISIBLE : View.GONE);
                binding.root.setOnClickListener(new IllustrationClickListener(this, equals, province, 0));
                break;
            case 1://城市级别
                AddressCity city = cities.get(position);
                boolean equal = Objects.equals(city.getId(), selectedId);
                binding.titleText.setText(city.getName());
                binding.titleText.setSelected(equal);
                binding.iconView.setVisibility(equal ? View.VISIBLE : View.GONE);
                binding.root.setOnClickListener(new IllustrationClickListener(this, equal, city, 1));
                break;
            case 2://区县级别
                AddressDistrict district = districts.get(position);
                boolean equalsTo = Objects.equals(district.getId(), selectedId);
                binding.titleText.setText(district.getName());
                binding.titleText.setSelected(equalsTo);
                binding.iconView.setVisibility(equalsTo ? View.VISIBLE : View.GONE);
                binding.root.setOnClickListener(new IllustrationClickListener(this, equalsTo, district, 2));
                break;
        }
    }
}
