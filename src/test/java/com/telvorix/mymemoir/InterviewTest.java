package com.telvorix.mymemoir;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.telvorix.mymemoir.activity.InterviewActivity;
import com.telvorix.mymemoir.activity.InterviewListActivity;
import com.telvorix.mymemoir.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Interviews: the user's rounds and recordings, the agency's recordings and upload, dictation. */
public class InterviewTest extends AppTest {
    private InterviewListActivity userInterviewList(String mobile) throws Exception {
        loggedIn(mobile);
        String id = post("order/createOrder", "{\\"packageId\\":1,\\"attachGoodsItems\\":[]}").getAsJsonObject().get("orderId").getAsString();
        JsonObject order = backend.orders.get(id);
        order.addProperty("state", 100);
        order.addProperty("payTime", System.currentTimeMillis());
        order.add("protagonist", new JsonObject());
        OrderDetailActivity detail = launch(OrderDetailActivity.class, new Intent().putExtra("extra_order_id", id));
        waitFor(() -> detail.status == 100);
        click(detail, R.id.cv_genealogy);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        return follow(detail, InterviewListActivity.class);
    }

    @Test
    public void userAnswersTheRoundQuestionByQuestion() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        InterviewListActivity list = userInterviewList("13800000071");
        waitFor(() -> texts(list.getWindow().getDecorView()).size() > 3);
        System.out.println("DBG " + texts(list.getWindow().getDecorView()));
        click(list, R.id.primary_button);
        System.out.println("DBG dialog " + texts(dialog().getWindow().getDecorView()));
        click(list, R.id.subtitle_text);
        InterviewActivity interview = follow(list, InterviewActivity.class);
        idle();
        System.out.println("DBG " + texts(interview.getWindow().getDecorView()));
    }
}
