/*
 * Tests the agency side of Home: creating a project through the qualification dialog and the form,
 * the state-dependent cards of a project's detail, and the status tabs of the project list.
 * createProject drives the creation path and returns the detail that the form opens after
 * submitting. The other tests seed projects with the AppTest project helper and change the
 * backend's JSON to move them between states.
 */
package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.mymemoir.activity.AgencyCreateOrderActivity;
import com.telvorix.mymemoir.activity.AgencyOrderDetailActivity;
import com.telvorix.mymemoir.activity.HomeActivity;

import org.junit.Test;

/** Home with an agency account: projects by status, creating one, its detail. */
public class ProjectsTest extends AppTest {
    /** Creates a project through the purchase dialog and the form, and returns its detail. */
    private AgencyOrderDetailActivity createProject(HomeActivity home, String name) {
        click(home, R.id.tvPurchase);
        DialogFragment qualification = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("projectDialog");
        idle();
        // A new account's dialog shows a free balance of 3, the value Home stored in preferences.
        assertEquals(home.getString(R.string.free_balance, 3),
                ((android.widget.TextView) qualification.getView().findViewById(R.id.free_order_balance_view)).getText().toString());
        assertTrue(qualification.getView().findViewById(R.id.tvCreate).performClick());
        idle();
        AgencyCreateOrderActivity form = follow(home, AgencyCreateOrderActivity.class);
        View submit = form.findViewById(R.id.tv_submit);
        type(form, R.id.et_name, name);
        type(form, R.id.et_phone, "13900000001");
        type(form, R.id.et_remark, "老家在江南");
        click(form, R.id.female_option);
        click(form, R.id.birth_view);
        Dialog years = dialog();
        NumberPicker wheel = years.findViewById(R.id.wheel);
        // setValue does not call the change listener, so it is invoked by hand. Index 20 gives
        // 1950.
        wheel.setValue(20);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, 20);
        click(years, R.id.action_submit);
        assertEquals("1950年", text(form, R.id.birth_view));
        // Submit stays disabled until a region is picked, even with every other field filled.
        assertFalse(submit.isEnabled());
        pickRegion(form, R.id.tv_select_address);
        assertTrue(submit.isEnabled());
        click(form, R.id.tv_submit);
        waitFor(form::isFinishing);
        return follow(form, AgencyOrderDetailActivity.class);
    }

    @Test
    public void createdProjectOpensItsDetailAndListsUnderItsStatus() {
        loggedIn("13800000041");
        HomeActivity home = launch(HomeActivity.class);
        // Launching Home stores the qualification JSON in preferences, carrying the balance of 3.
        assertTrue(app.prefs.Logger.getPreferences().getString("create_order_qualification", "").contains("\"freeOrderBalance\":3"));
        AgencyOrderDetailActivity detail = createProject(home, "王小明");
        // A fresh project enables the interview card and keeps the draft card disabled until later
        // stages.
        waitFor(() -> "前采".equals(text(detail, R.id.fourth_text)));
        assertTrue(detail.findViewById(R.id.cv_interview).isEnabled());
        assertFalse(detail.findViewById(R.id.cv_draft).isEnabled());
        assertEquals("未开始", text(detail, R.id.bottom_text));
        // Creating the project uses one free order, so 3 becomes 2.
        assertEquals(2, backend.accounts.get("13800000041").get("freeOrderBalance").getAsInt());
        comeBack(home);
        assertTrue(texts(home.getWindow().getDecorView()).contains("王小明"));
        // The first list item opens the same order the form created.
        clickItem(home.findViewById(R.id.order_list), 0);
        AgencyOrderDetailActivity opened = follow(home, AgencyOrderDetailActivity.class);
        assertEquals(detail.orderId, opened.orderId);
    }

    @Test
    public void detailCardsFollowTheProjectsState() throws Exception {
        loggedIn("13800000042");
        String id = project("李四", 7);
        backend.orders.get(id).getAsJsonArray("chronicle").add(new com.google.gson.JsonObject());
        AgencyOrderDetailActivity detail = launch(AgencyOrderDetailActivity.class,
                new android.content.Intent().putExtra("extra_order_id", id));
        // Created at 7 instead of 3, the project shows the edit and review labels and keeps
        // reading disabled. Draft, events, tree and illustrations each start their own activity.
        waitFor(() -> "开始编辑".equals(text(detail, R.id.second_text)));
        assertEquals("立即审核", text(detail, R.id.first_text));
        assertFalse(detail.findViewById(R.id.cv_reading).isEnabled());
        click(detail, R.id.cv_draft);
        follow(detail, com.telvorix.mymemoir.activity.DraftReviewActivity.class);
        click(detail, R.id.cv_notable_figure);
        assertEquals(com.telvorix.mymemoir.activity.MajorEventsReviewActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.cv_genealogy);
        assertEquals(com.telvorix.mymemoir.activity.GenealogyActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        click(detail, R.id.cv_add_illustrations);
        assertEquals(com.telvorix.mymemoir.activity.AddIllustrationsActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Interview is refused while taskStatus is unset. After it is set to 2 in the stored
        // order, the next click opens the interview list.
        click(detail, R.id.cv_interview);
        assertEquals("当前阶段不能采访", toast());
        backend.orders.get(id).addProperty("taskStatus", 2);
        click(detail, R.id.cv_interview);
        assertEquals(com.telvorix.mymemoir.activity.AgencyInterviewListActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statusTabsListTheirProjectsAndEmptyOnesSayWhy() throws Exception {
        loggedIn("13800000043");
        project("赵六", 3);
        HomeActivity home = launch(HomeActivity.class);
        assertTrue(texts(home.getWindow().getDecorView()).contains("赵六"));
        RecyclerView tabs = home.findViewById(R.id.tab_list);
        // Each tab click moves the pager to the same index.
        clickItem(tabs, 1);
        androidx.viewpager2.widget.ViewPager2 pager = home.findViewById(R.id.home_pager_2);
        assertEquals(1, pager.getCurrentItem());
        clickItem(tabs, 2);
        assertEquals(2, pager.getCurrentItem());
        java.util.List<String> shown = texts(home.getWindow().getDecorView());
        // A tab with no projects names its status in the empty message.
        assertTrue(shown.contains("没有「采访」中的项目"));
        // Listed under "all" and under its own status, not under the interview tab.
        assertEquals(2, java.util.Collections.frequency(shown, "赵六"));
    }
}
