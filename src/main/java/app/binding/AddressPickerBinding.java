package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telvorix.mymemoir.R;

/**
 * The address picker: its list, buttons and the three level tabs. The title is the province tab;
 * the city and district tabs are found in the same layout.
 */
public final class AddressPickerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final RecyclerView recycler;
    public final TextView cancelButton;
    public final TextView confirmButton;
    public final TextView clearButton;
    public final TextView titleText;
    public final TextView provinceText;
    public final TextView cityText;
    public final TextView districtText;

    public AddressPickerBinding(FrameLayout rootView, RecyclerView recycler, TextView cancelButton, TextView confirmButton,
            TextView clearButton, TextView titleText) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.clearButton = clearButton;
        this.titleText = titleText;
        this.provinceText = titleText;
        this.cityText = rootView.findViewById(R.id.city_text);
        this.districtText = rootView.findViewById(R.id.district_text);
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
