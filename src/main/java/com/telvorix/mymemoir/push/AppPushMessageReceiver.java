/*
 * Reacts to callbacks from the Xiaomi push SDK by extending its PushMessageReceiver. Only a
 * clicked notification gets its own handling. The message's "custom" extra is parsed as JSON, and
 * if it carries a targetType, ApiHelper.startOrderDetail opens the order detail with that type and
 * the targetId. Every other callback goes straight to the base class.
 */
package com.telvorix.mymemoir.push;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

import app.api.ApiHelper;
import android.content.Context;

public class AppPushMessageReceiver extends PushMessageReceiver {
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage miPushMessage) {
        try {
            // The outer catch below takes any failure here, such as a "custom" extra that is
            // absent or not valid JSON, so a bad payload is printed and the click does nothing.
            JSONObject json_obj = new JSONObject(
                    miPushMessage.getExtra().get("custom"));
            // If a field has the wrong type, such as a targetType that can't be read as an int,
            // this catch prints the error and opens nothing.
            try {
                // -1 means "no target": unless the payload sets targetType, nothing is opened.
                // targetId falls back to an empty string and is passed on as is, e.g.
                // {"targetType":2} calls startOrderDetail(context, 2, "").
                int targetType = -1;
                String targetId = "";
                if (json_obj.has("targetType")) {
                    targetType = json_obj.getInt("targetType");
                }
                if (json_obj.has("targetId")) {
                    targetId = json_obj.getString("targetId");
                }
                if (targetType != -1) {
                    ApiHelper.startOrderDetail(context, targetType, targetId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * This and the overrides below only call super, so they behave exactly like the inherited
     * methods.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onCommandResult(context,miPushCommandMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage miPushMessage) {
        super.onNotificationMessageArrived(context,miPushMessage);
    }

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage miPushMessage) {
        super.onReceivePassThroughMessage(context,miPushMessage);
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage miPushCommandMessage) {
        super.onReceiveRegisterResult(context,miPushCommandMessage);
    }

    @Override
    public void onRequirePermissions(Context context, String[] strings) {
        super.onRequirePermissions(context, strings);
    }
}
