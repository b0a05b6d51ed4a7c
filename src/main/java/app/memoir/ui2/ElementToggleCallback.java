/*
 * Reacts to a yes/no answer by deleting one element from the section the reader fragment is
 * showing, and does nothing on a no. Mode 0 sends a picture deletion and every other mode sends a
 * feedback deletion. Both are built from the fragment's current sectionId and the stored
 * elementId. Replies go to a ResponseCallback on the same fragment, mode 5 for pictures and mode 6
 * for feedback. The call carries the fragment's logTag, so it is cancelled with the fragment's
 * other requests.
 */
package app.memoir.ui2;

import app.api.ApiFactory;
import app.api.ApiHelper;
import app.memoir.ui.CallbackHub;
import app.dialog.BooleanListener;
import app.net.ApiClient;

import com.telvorix.mymemoir.retrofit.request.SectionIdElementIdRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;

import retrofit2.Call;

public final class ElementToggleCallback implements BooleanListener {
  public final int mode;
  public final CallbackHub host;
  public final String elementId;

  public ElementToggleCallback(CallbackHub host, String elementId, int mode) {
    this.mode = mode;
    this.host = host;
    this.elementId = elementId;
  }

  @Override
  public final void onResult(boolean isChecked) {
    int mode = this.mode;
    String elementId = this.elementId;
    CallbackHub host = this.host;
    switch (mode) {
      case 0:
        if (isChecked) {
          // host.target must be a ReaderFragment, or this cast throws a ClassCastException.
          ReaderFragment fragment = (ReaderFragment) host.target;
          String sectionId = fragment.sectionId;
          ResponseCallback responseCallback = new ResponseCallback(fragment, 5);
          Call<BooleanResultResponse> call = ApiHelper.getApiService().deletePicture(new SectionIdElementIdRequest(sectionId, elementId));
          ApiClient.getInstance().enqueue(call, responseCallback, fragment.logTag);
        }
        return;
      default:
        if (isChecked) {
          ReaderFragment fragment = (ReaderFragment) host.target;
          String sectionId = fragment.sectionId;
          ResponseCallback responseCallback = new ResponseCallback(fragment, 6);
          Call<BooleanResultResponse> call = ApiFactory.getService().deleteFeedback(new SectionIdElementIdRequest(sectionId, elementId));
          ApiClient.getInstance().enqueue(call, responseCallback, fragment.logTag);
        }
        return;
    }
  }
}
