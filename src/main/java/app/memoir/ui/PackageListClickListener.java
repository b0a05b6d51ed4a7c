/*
 * Handles taps on the package list screen. Kind 0 dispatches on view id to open one of two
 * screens. The attachment screen gets the selected package and returns its result through the
 * activity's launcher. The comparison screen gets all packages as JSON. Other ids are ignored, and
 * any other kind just closes the activity.
 */
package app.memoir.ui;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.google.gson.Gson;
import com.telvorix.mymemoir.activity.ListAttachActivity;
import com.telvorix.mymemoir.activity.ListPackageActivity;
import com.telvorix.mymemoir.activity.PackageComparisonActivity;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;

import java.util.List;

public final class PackageListClickListener implements View.OnClickListener {

    public final int kind;

    public final ListPackageActivity activity;

    public PackageListClickListener(ListPackageActivity listPackageActivity, int i) {
        this.kind = i;
        this.activity = listPackageActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        ListPackageActivity listPackageActivity = activity;
        switch (i) {
            case 0:
                int i2 = ListPackageActivity.initialValue;
                switch (view.getId()) {
                    case 2131296673:
                        // The selected package travels as a Serializable extra, and the launcher
                        // delivers the attachment screen's result back to this activity.
                        ActivityResultLauncher launcher = listPackageActivity.launcher;
                        MemoirsPackageVo memoirsPackageVo = listPackageActivity.selectedPackage;
                        Class cls = ListAttachActivity.class;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("extra_package", memoirsPackageVo);
                        BaseActivity.startActivityForResult(listPackageActivity, cls, bundle, launcher);
                        return;
                    case 2131296799:
                        String str;
                        List list = listPackageActivity.packages;
                        Class cls2 = PackageComparisonActivity.class;
                        Bundle bundle2 = new Bundle();
                        // A null or empty list is sent as an empty string rather than "[]", so the
                        // receiving screen gets no JSON in that case.
                        if (list == null || list.isEmpty()) {
                            str = "";
                        } else {
                            str = new Gson().toJson(list);
                        }
                        bundle2.putString("extra_content_json", str);
                        // Started without a result callback, unlike the attachment screen.
                        BaseActivity.startActivityWithFlags(listPackageActivity, cls2, bundle2);
                        return;
                    default:
                        return;
                }
            default:
                int i3 = ListPackageActivity.initialValue;
                listPackageActivity.finish();
                return;
        }
    }
}
