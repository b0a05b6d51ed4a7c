/*
 * Receives the results of the genealogy member screens for GenealogyActivity. Mode 0 saves the
 * returned member together with the gender sent back alongside it. Any other mode handles an edit
 * result, which either deletes a member on the server or saves the edited member with the
 * activity's current relation.
 */
package app.memoir.ui;

import app.api.ApiHelper;
import app.net.ApiClient;
import com.telvorix.mymemoir.activity.GenealogyActivity;
import com.telvorix.mymemoir.retrofit.bean.MemoirsGenealogyMember;
import com.telvorix.mymemoir.retrofit.request.DeleteGenealogyMemberRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;

import java.io.Serializable;

import retrofit2.Call;

public final class GenealogyResultCallback
        implements androidx.activity.result.ActivityResultCallback {
  public final GenealogyActivity activity;
  public final int mode;

  public GenealogyResultCallback(GenealogyActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onActivityResult(Object object) {
    int i = this.mode;
    GenealogyActivity activity = this.activity;
    switch (i) {
      case 0:
        androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) object;
        int i2 = GenealogyActivity.NO_FLAG;
        // In both modes, results other than RESULT_OK (-1), or results without extras, are
        // ignored.
        if (result.getResultCode() == -1 && result.getData() != null && result.getData().getExtras() != null) {
          // gender is read as a Serializable and cast to Integer, so a missing extra passes null
          // to saveMember.
          activity.saveMember((MemoirsGenealogyMember) result.getData().getExtras().getSerializable("data"), (Integer) result.getData().getExtras().getSerializable("gender"));
          return;
        }
        return;
      default:
        androidx.activity.result.ActivityResult editResult = (androidx.activity.result.ActivityResult) object;
        int i3 = GenealogyActivity.NO_FLAG;
        if (editResult.getResultCode() == -1 && editResult.getData() != null && editResult.getData().getExtras() != null) {
          // getBoolean yields false when the flag is absent, so a result without it is treated as
          // an edit.
          boolean z = editResult.getData().getExtras().getBoolean("is_delete_action");
          Serializable serializable = editResult.getData().getExtras().getSerializable("data");
          // For a delete, the data extra holds the member's Integer id instead of a member object.
          // The request pairs that id with orderId and is enqueued under the activity tag, and
          // GenealogyResponseCallback in mode 2 handles the reply.
          if (z) {
            Integer num = (Integer) serializable;
            GenealogyResponseCallback genealogyResponseCallback = new GenealogyResponseCallback(activity, 2);
            String str = activity.orderId;
            Call<BooleanResultResponse> call = ApiHelper.getApiService().deleteGenealogyMember(new DeleteGenealogyMemberRequest(num, str));
            ApiClient.getInstance().enqueue(call, genealogyResponseCallback, activity.tag);
            return;
          }
          activity.saveMember((MemoirsGenealogyMember) serializable, activity.relation);
          return;
        }
        return;
    }
  }
}
