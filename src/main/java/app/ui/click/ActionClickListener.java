/*
 * Routes clicks from many screens through one View.OnClickListener: each instance holds an action
 * code and a target object, and onClick switches on the code, casts the target to the matching
 * activity, dialog or fragment, then branches on the clicked view's id. Handlers change the
 * target's public fields directly, open dialogs or activities, or enqueue Retrofit calls through
 * ApiClient with a numbered callback object and the target's tag. The only state shared across
 * instances is static state on other classes, such as AgencyLoginActivity.loginCallback and the
 * stored first-use preference. Any action code not listed falls through to the ReaderFragment
 * handler.
 */
package app.ui.click;

import app.memoir.ui.AddIllustrationCallback;
import app.memoir.ui.BaseActivity;
import app.memoir.ui.OutlineReviewCallback;
import app.memoir.ui.ResponseCallback;
import app.memoir.ui.SequenceSelectCallback;
import app.core.TaskRunnable;
import app.input.DispatchListener;
import app.dialog.DescriptionEditFragment;
import app.dialog.InputDialog;
import app.dialog.ListPickerDialog;
import app.dialog.MessageDialog;
import app.dialog.SelectionListDialog;
import app.dialog.SelectionListener;
import app.dialog.YearPickerDialog;
import app.dialog.InterviewPage;
import app.binding.AddGenealogyMemberBinding;
import app.binding.ChapterBinding;
import databinding.DraftInsertImageBinding;
import app.binding.FrameInputBinding;
import app.binding.FrameTextEditBinding;
import app.memoir.ui2.HomeFragment;
import app.memoir.ui2.HomeLoadingListener;
import app.memoir.ui2.OrderQualificationFragment;
import app.memoir.ui2.ClipEdge;
import app.memoir.ui2.ReaderFragment;
import app.memoir.ui2.SectionClickConsumer;
import app.api.ApiFactory;
import app.api.OutlineApi;
import app.net.ApiClient;
import app.adapter.MultiTypeAdapter;
import app.login.ConfirmListener;
import app.prefs.Logger;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.telvorix.mymemoir.R;
import com.telvorix.mymemoir.activity.AddGenealogyMemberActivity;
import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.activity.AgencyCreateOrderActivity;
import com.telvorix.mymemoir.activity.AgencyLoginActivity;
import com.telvorix.mymemoir.activity.AlbumActivity;
import com.telvorix.mymemoir.activity.CreateOrderActivity;
import com.telvorix.mymemoir.activity.DraftFeedbackActivity;
import com.telvorix.mymemoir.activity.DraftInsertImageActivity;
import com.telvorix.mymemoir.activity.DraftReviewActivity;
import com.telvorix.mymemoir.activity.EulaPrivacySummaryActivity;
import com.telvorix.mymemoir.activity.HomeActivity;
import com.telvorix.mymemoir.activity.InterviewActivity;
import com.telvorix.mymemoir.activity.LoginActivity;
import com.telvorix.mymemoir.activity.LogisticsInfoActivity;
import com.telvorix.mymemoir.activity.MajorEventsReviewActivity;
import com.telvorix.mymemoir.activity.OutlineFeedbackActivity;
import com.telvorix.mymemoir.activity.OutlineReviewActivity;
import com.telvorix.mymemoir.activity.PackageComparisonActivity;
import com.telvorix.mymemoir.activity.PackageDetailActivity;
import com.telvorix.mymemoir.activity.SettingActivity;
import com.telvorix.mymemoir.activity.VerificationCodeLoginActivity;
import com.telvorix.mymemoir.activity.ViewOutlineActivity;
import com.telvorix.mymemoir.activity.WebViewActivity;
import com.telvorix.mymemoir.app.BaseApplication;
import com.telvorix.mymemoir.audio.AudioPlayerView;
import com.telvorix.mymemoir.retrofit.bean.GalleryPhotoInfo;
import com.telvorix.mymemoir.retrofit.bean.MemoirsSectionIndexVo;
import com.telvorix.mymemoir.retrofit.request.CommitAnswerV2Request;
import com.telvorix.mymemoir.retrofit.request.DraftFeedbackRequest;
import com.telvorix.mymemoir.retrofit.request.OrderIdRequest;
import com.telvorix.mymemoir.retrofit.request.OutlineFeedbackRequest;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.CommitAnswerV2Response;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;
import com.telvorix.mymemoir.utils.AppTextUtil;
import com.telvorix.mymemoir.utils.ToastManager;
import com.telvorix.mymemoir.widget.IllustrationView;
import com.isseiaoki.simplecropview.CropImageView;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import app.account.UserSession;
import app.api.CommonUtils3;

/**
 * Click listener shared by several screens; the action code selects which handler runs on the target object.
 */
public final class ActionClickListener implements View.OnClickListener {

    /** Routing key defining which logical callback path to execute. */
    public final int action;
    
    /** Contextual object required by the mapped invocation surface. */
    public final Object target;

    /**
     * Constructs the multiplexed click trigger.
     *
     * @param action identifying key of configured behavior
     * @param target subject receiving adapted reference callbacks
     */
    public ActionClickListener(int action, Object target) {
        // Both fields are public and final, so the pairing of code and target is fixed for the
        // life of the listener; the target's runtime type must match what the case for this code
        // casts to.
        this.action = action;
        this.target = target;
    }

    /**
     * A single listener instance can serve several views of one screen, because most cases branch
     * again on view.getId() and return without effect for ids they do not handle.
     */
    @Override
    public final void onClick(View view) {
        // The case label decides the cast, so a code paired with a target of another type fails
        // with a ClassCastException at the first line of the case; any code without its own label
        // is handled as a ReaderFragment click.
        switch (action) {
            // AudioPlayerView
            case 21: {
                // The player's state is read from the nested audioPlayer; in state 0 every button
                // of this view is ignored.
                AudioPlayerView playerView = (AudioPlayerView) target;
                if (playerView.player.audioPlayer.state == 0) return;
                // Holds the seek target in milliseconds for the forward and backward buttons; the
                // play button returns before it is used.
                int playbackMove;
                // The play button toggles: state 2 leads to pause(), any other non-zero state
                // leads to start().
                if (view.getId() == R.id.ivPlay) {
                    if (playerView.player.audioPlayer.state == 2) {
                        if (playerView.player.audioPlayer.state == 2)
                            playerView.player.audioPlayer.pause();
                    } else {
                        playerView.player.audioPlayer.start();
                    }
                    return;
                } else if (view.getId() == R.id.ivForward)
                    playbackMove = Math.min(playerView.player.audioPlayer.getCurrentPosition() + 15000, playerView.player.audioPlayer.getDuration());
                else if (view.getId() == R.id.ivBackward)
                    playbackMove = Math.max(playerView.player.audioPlayer.getCurrentPosition() - 15000, 0);
                else
                    return;

                // Converts the seek target into a whole percentage of the duration, truncated by
                // the int cast; for example a position of 30000 ms in a 120000 ms track moved
                // forward gives 45000, and 45000 / 120000 * 100 = 37.5, stored as 37, while moving
                // back from 10000 ms clamps to 0 and gives 0.
                int playbackProgress = (int) (playbackMove / (float) playerView.player.audioPlayer.getDuration() * 100);
                // The progress bar is set before seekTo so the bar reflects the new position right
                // away rather than waiting for playback to report it.
                playerView.binding.progressBar.setProgress(playbackProgress);
                playerView.player.audioPlayer.seekTo(playbackMove);
                return;
            }

            // ListPickerDialog
            case 23: {
                // Passes null to the dialog's callback, then dismisses it, so the callback runs
                // while the dialog is still showing.
                ListPickerDialog pickerDialog = (ListPickerDialog) target;
                pickerDialog.callback.accept(null);
                pickerDialog.dismiss();
                return;
            }

            // BaseActivity
            case 3: {
                // The target must be an AddIllustrationsActivity although the group is labelled
                // BaseActivity; every id branch reads or writes that activity's public page state.
                AddIllustrationsActivity illustrationsActivity = (AddIllustrationsActivity) target;
                int defaultIndex = AddIllustrationsActivity.DEFAULT_INDEX;
                int id = view.getId();
                if (id == R.id.tvBack) {
                    illustrationsActivity.finish();
                    return;
                } else if (id == R.id.tvSave) {
                    // Save and Next both call validateAndSave, differing only in this flag: false
                    // from the Save button, true from Next when the page has unsaved changes.
                    illustrationsActivity.flag = false;
                    illustrationsActivity.validateAndSave();
                    return;
                } else if (id == R.id.tvPrevious) {
                    // Moves back one page with no bound check here, then bindPage redraws the page
                    // for the new index.
                    illustrationsActivity.pageIndex--;
                    illustrationsActivity.bindPage();
                    return;
                } else if (id == R.id.tvNext) {
                    // A modified page is saved first instead of advancing; the page index is left
                    // untouched on this path.
                    if (illustrationsActivity.modified) {
                        illustrationsActivity.flag = true;
                        illustrationsActivity.validateAndSave();
                        return;
                    }
                    // Pages 0 to 18 advance; from page 19 the branch is skipped and control
                    // reaches finish() below, so Next on page 19 with no changes closes the
                    // screen.
                    if (illustrationsActivity.pageIndex < 19) {
                        ArrayList<GalleryPhotoInfo> photoInfos = illustrationsActivity.photoInfos;
                        // Moving on needs a non-empty list whose every entry has a photo and a title
                        boolean allFilled = false;
                        // A null or empty list leaves allFilled false, so an empty page can never
                        // be advanced past.
                        if (photoInfos != null && !photoInfos.isEmpty()) {
                            allFilled = true;
                            for (GalleryPhotoInfo info : photoInfos) {
                                // One entry with a null value, an empty photo URL or an empty
                                // title is enough to block advancing and show the fill-in toast.
                                if (info == null || TextUtils.isEmpty(info.getPhotoUrl()) || TextUtils.isEmpty(info.getTitle())) {
                                    allFilled = false;
                                    break;
                                }
                            }
                        }
                        if (!allFilled) {
                            ToastManager.showToast(illustrationsActivity, R.string.msg_fill_current);
                            return;
                        }

                        // Only a fully filled page reaches the increment; for example page 3 with
                        // every photo titled moves to page 4 and is rebound.
                        illustrationsActivity.pageIndex++;
                        illustrationsActivity.bindPage();
                        return;
                    }
                } else if (id == R.id.tvSelectDate) {
                    // The year picker is built once with the activity's style and result callback,
                    // then kept in the activity and reshown on later clicks.
                    if (illustrationsActivity.dialog == null) illustrationsActivity.dialog = new YearPickerDialog(illustrationsActivity, illustrationsActivity.style, illustrationsActivity.resultCallback);
                    illustrationsActivity.dialog.show();
                    return;
                } else {
                    return;
                }
                // Reached only from the Next branch when pageIndex is 19 or more and nothing was
                // modified.
                illustrationsActivity.finish();
                return;
            }
            case 4: {
                // Any click on this target closes the order-creation screen, whatever the view id.
                CreateOrderActivity createOrderActivity = (CreateOrderActivity) target;
                int initialValue = CreateOrderActivity.INITIAL_VALUE;
                createOrderActivity.finish();
                return;
            }
            case 5: {
                DraftFeedbackActivity draftFeedbackActivity = (DraftFeedbackActivity) target;
                int initialValue = DraftFeedbackActivity.INITIAL_VALUE;
                int id = view.getId();
                if (id == R.id.back_button) {
                    draftFeedbackActivity.finish();
                    return;
                } else if (id == R.id.voice_button) {
                    // The voice button toggles speech input; the view's selected state is set to
                    // the new flag so the button shows on or off.
                    draftFeedbackActivity.speechActive = !draftFeedbackActivity.speechActive;
                    view.setSelected(draftFeedbackActivity.speechActive);
                    if (draftFeedbackActivity.speechActive)
                        draftFeedbackActivity.asrManager.startSpeech();
                    else
                        draftFeedbackActivity.asrManager.stopSpeech();
                    return;
                } else if (id == R.id.submit_button) {
                    // Submitting sends the section id, element id and current text as a
                    // DraftFeedbackRequest; the response is handled by ResponseCallback with code
                    // 3 and tied to the activity's tag.
                    final ResponseCallback feedbackCallback = new ResponseCallback(3, draftFeedbackActivity);
                    Call<VoidResponse> feedbackCall = ApiFactory.getService().feedback(new DraftFeedbackRequest(draftFeedbackActivity.sectionId, draftFeedbackActivity.elementId, draftFeedbackActivity.currentText));
                    ApiClient.getInstance().enqueue(feedbackCall, feedbackCallback, draftFeedbackActivity.tag);
                }
                return;
            }
            case 6: {
                DraftInsertImageActivity insertImageActivity = (DraftInsertImageActivity) target;
                int initialValue = DraftInsertImageActivity.INITIAL_VALUE;
                int id = view.getId();
                // Tapping the description opens an edit fragment preloaded through the
                // "extra_desc" argument with the current description.
                if (id == R.id.description_text) {
                    String description = insertImageActivity.photoDesc;
                    DescriptionEditFragment descriptionFragment = new DescriptionEditFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("extra_desc", description);
                    descriptionFragment.setArguments(arguments);
                    // Type 7 is not 4, so when the fragment's confirm path (case 22) runs, it
                    // takes the default branch and writes the text back into this activity's
                    // photoDesc and description view.
                    descriptionFragment.callback = new DispatchListener(7, insertImageActivity);
                    descriptionFragment.show(insertImageActivity.getSupportFragmentManager(), "descDialog");
                    return;
                } else if (id == R.id.confirm_button) {
                    // An empty description blocks confirming and shows a toast, so a crop is only
                    // started once a description exists.
                    if (TextUtils.isEmpty(insertImageActivity.photoDesc)) {
                        ToastManager.showToast(insertImageActivity, R.string.input_image_description);
                        return;
                    }

                    CropImageView cropImageView = ((DraftInsertImageBinding) insertImageActivity.binding).cropView;
                    // The crop is taken from the temporary file at cropTempPath, turned into a
                    // file Uri.
                    Uri imageUri = Uri.fromFile(new File(insertImageActivity.cropTempPath));
                    // The crop work is submitted as a TaskRunnable to the crop view's L field,
                    // carrying the callback hub, the Uri, the picker listener and mode 2.
                    cropImageView.L.submit(new TaskRunnable(cropImageView, insertImageActivity.callbackHub, imageUri, insertImageActivity.pickerListener, 2));
                    return;
                } else if (id == R.id.cancel_button) {
                    insertImageActivity.finish();
                    return;
                }
                return;
            }
            case 7: {
                // Any click on this target closes the draft review screen.
                DraftReviewActivity draftReviewActivity = (DraftReviewActivity) target;
                int initialValue = DraftReviewActivity.INITIAL_VALUE;
                draftReviewActivity.finish();
                return;
            }
            case 8: {
                EulaPrivacySummaryActivity eulaActivity = (EulaPrivacySummaryActivity) target;
                int initialValue = EulaPrivacySummaryActivity.INITIAL_VALUE;
                int id = view.getId();
                // Ids other than tvQuit and tvStart return without closing; tvQuit only closes,
                // while tvStart runs the setup below and then also closes.
                if (id != R.id.tvQuit) {
                    if (id != R.id.tvStart) return;
                    // Stores first_use_app as false with apply(), which writes in the background,
                    // before the SDKs are started.
                    Logger.getPreferences().edit().putBoolean("first_use_app", false).apply();
                    BaseApplication.instance.initSdks();
                    // After SDK setup the OAID is requested with an OaidCallback of code 1, then
                    // the home screen is opened before this screen finishes.
                    UMConfigure.getOaid(eulaActivity, new OaidCallback(1));
                    int homeInitialValue = HomeActivity.INITIAL_VALUE;
                    BaseActivity.startActivity(eulaActivity, HomeActivity.class);
                }
                eulaActivity.finish();
                return;
            }
            case 10: {
                InterviewActivity interviewActivity = (InterviewActivity) target;
                int initialValue = InterviewActivity.INITIAL_VALUE;
                int id = view.getId();
                // Exit, list and next-question all stop recording first, so no recording keeps
                // running while the user leaves or switches view.
                if (id == R.id.ivExit) {
                    interviewActivity.stopRecording();
                    interviewActivity.finish();
                    return;
                } else if (id == R.id.tvList) {
                    interviewActivity.stopRecording();
                    // The recordings page is created once with the current records; on later
                    // clicks it is reused and its adapter gets the records again, unless the list
                    // is null.
                    if (interviewActivity.playbackHolder == null)
                        interviewActivity.playbackHolder = new InterviewPage(interviewActivity, interviewActivity.records);
                    else if (interviewActivity.records != null) interviewActivity.playbackHolder.adapter.setItems(interviewActivity.records);

                    interviewActivity.playbackHolder.show();
                    return;
                } else if (id == R.id.tvNextQuestion) {
                    interviewActivity.stopRecording();
                    return;
                } else if (id == R.id.ivRecording) {
                    // The recording button toggles: when idle it starts recording and returns at
                    // once.
                    if (!interviewActivity.isRecording) {
                        interviewActivity.startRecording();
                        return;
                    }

                    interviewActivity.stopRecording();
                    // With isPendingStop set, the answer is committed at once; the duration goes
                    // from milliseconds to whole seconds, so 65432 ms is sent as 65.
                    if (interviewActivity.isPendingStop) {
                        CommitAnswerV2Request answerRequest = new CommitAnswerV2Request.Builder().orderId(interviewActivity.orderId).voiceFilePath(interviewActivity.audioUrl).duration((int) (interviewActivity.currentRecord.getDuration() / 1000L)).questionId(interviewActivity.questionId).build();
                        Call<CommitAnswerV2Response> answerCall = CommonUtils3.getApi().commitAnswerV2(answerRequest);
                        // The commit result is handled by ResponseCallback with code 8, tagged
                        // with the activity's logTag.
                        final ResponseCallback answerCallback = new ResponseCallback(8, interviewActivity);
                        ApiClient.getInstance().enqueue(answerCall, answerCallback, interviewActivity.logTag);
                        return;
                    }

                    // Without a pending stop the recording is uploaded instead of committed here.
                    interviewActivity.uploadRecording();
                    return;
                }
                return;
            }
            case 11: {
                LoginActivity loginActivity = (LoginActivity) target;
                ConfirmListener loginCallback = LoginActivity.loginCallback;
                // Back handling for this screen is delegated to handleBackNavigation rather than
                // calling finish() directly.
                loginActivity.handleBackNavigation();
                return;
            }
            case 12: {
                LogisticsInfoActivity logisticsActivity = (LogisticsInfoActivity) target;
                int initialValue = LogisticsInfoActivity.initialValue;
                // Back closes the screen; copy places the express number on the clipboard with a
                // success message; other ids do nothing.
                if (view.getId() == R.id.tvBack) {
                    logisticsActivity.finish();
                    return;
                }

                if (view.getId() == R.id.tvCopy) AppTextUtil.copyTextToClipboard(logisticsActivity, logisticsActivity.expressNumber, logisticsActivity.getString(R.string.success_copy_order));
                return;
            }
            case 13: {
                // Any click on this target closes the major events review screen.
                MajorEventsReviewActivity majorEventsActivity = (MajorEventsReviewActivity) target;
                int zeroValue = MajorEventsReviewActivity.ZERO_VALUE;
                majorEventsActivity.finish();
                return;
            }
            case 14: {
                OutlineFeedbackActivity outlineFeedbackActivity = (OutlineFeedbackActivity) target;
                int zeroValue = OutlineFeedbackActivity.ZERO_VALUE;
                int id = view.getId();
                // The recording control toggles speech input and mirrors the flag in the view's
                // selected state, as in the draft feedback case.
                if (id == R.id.tvRecording) {
                    outlineFeedbackActivity.recording = !outlineFeedbackActivity.recording;
                    view.setSelected(outlineFeedbackActivity.recording);
                    if (outlineFeedbackActivity.recording)
                        outlineFeedbackActivity.speechManager.startSpeech();
                    else
                        outlineFeedbackActivity.speechManager.stopSpeech();
                    return;
                } else if (id == R.id.tvSubmit) {
                    // Feedback is sent with the clue id, the typed text and the order id;
                    // ResponseCallback code 13 handles the reply.
                    final ResponseCallback feedbackCallback = new ResponseCallback(13, outlineFeedbackActivity);
                    Call<VoidResponse> feedbackCall = OutlineApi.getService().submitFeedback(new OutlineFeedbackRequest(outlineFeedbackActivity.clueId, outlineFeedbackActivity.inputText, outlineFeedbackActivity.orderId));
                    ApiClient.getInstance().enqueue(feedbackCall, feedbackCallback, outlineFeedbackActivity.tag);
                    return;
                } else if (id == R.id.tvBack) {
                    outlineFeedbackActivity.finish();
                }
                return;
            }
            case 15: {
                OutlineReviewActivity outlineReviewActivity = (OutlineReviewActivity) target;
                int zeroValue = OutlineReviewActivity.ZERO_VALUE;
                int id = view.getId();
                // Opens outline feedback for the whole order: the clue id extra is put explicitly
                // as null, unlike a feedback on a single clue.
                if (id == R.id.tvAdjustmentSuggestion) {
                    String orderId = outlineReviewActivity.orderId;
                    int feedbackZeroValue = OutlineFeedbackActivity.ZERO_VALUE;
                    Bundle extras = new Bundle();
                    extras.putString("extra_order_id", orderId);
                    extras.putString("extra_clue_id", null);
                    BaseActivity.startActivityWithFlags(outlineReviewActivity, OutlineFeedbackActivity.class, extras);
                    return;
                } else if (id == R.id.tvConfirmAdjustment) {
                    // Confirming sends finishAudit for this order, with the reply handled by
                    // OutlineReviewCallback in mode 1.
                    OutlineReviewCallback reviewCallback = new OutlineReviewCallback(outlineReviewActivity, 1);
                    Call<VoidResponse> confirmCall = OutlineApi.getService().finishAudit(new OrderIdRequest(outlineReviewActivity.orderId));
                    ApiClient.getInstance().enqueue(confirmCall, reviewCallback, outlineReviewActivity.tag);
                    return;
                } else if (id == R.id.tvBack) {
                    outlineReviewActivity.finish();
                    return;
                }
                return;
            }
            case 16: {
                // Any click on this target closes the package comparison screen.
                PackageComparisonActivity comparisonActivity = (PackageComparisonActivity) target;
                int initialValue = PackageComparisonActivity.INITIAL_VALUE;
                comparisonActivity.finish();
                return;
            }
            case 17: {
                // Any click on this target closes the package detail screen.
                PackageDetailActivity packageDetailActivity = (PackageDetailActivity) target;
                int initialValue = PackageDetailActivity.INITIAL_VALUE;
                packageDetailActivity.finish();
                return;
            }
            case 18: {
                // Any click on this target closes the verification code login screen.
                VerificationCodeLoginActivity codeLoginActivity = (VerificationCodeLoginActivity) target;
                int unsetValue = VerificationCodeLoginActivity.UNSET_VALUE;
                codeLoginActivity.finish();
                return;
            }
            case 19: {
                // Any click on this target closes the outline viewer.
                ViewOutlineActivity viewOutlineActivity = (ViewOutlineActivity) target;
                int unsetValue = ViewOutlineActivity.UNSET_VALUE;
                viewOutlineActivity.finish();
                return;
            }
            case 20: {
                WebViewActivity webViewActivity = (WebViewActivity) target;
                int unsetValue = WebViewActivity.UNSET_VALUE;
                int id = view.getId();
                // Back and close act the same: the web view steps back through its history first
                // and the screen closes only when there is no page to return to.
                if (id != R.id.tvBack && id != R.id.ivClose) return;
                if (webViewActivity.binding.webView.canGoBack())
                    webViewActivity.binding.webView.goBack();
                else
                    webViewActivity.finish();
                return;
            }

            // Dialog
            case 24: {
                // Any click on this target only dismisses the message dialog.
                MessageDialog messageDialog = (MessageDialog) target;
                int defaultValue = MessageDialog.defaultValue;
                messageDialog.dismiss();
                return;
            }

            // DescriptionEditFragment
            case 22: {
                DescriptionEditFragment descriptionFragment = (DescriptionEditFragment) target;
                int defaultValue = DescriptionEditFragment.defaultValue;
                // The fragment is dismissed before its text is read; the text is still read from
                // the binding's input field afterwards.
                descriptionFragment.dismiss();
                DispatchListener dialogCallback = descriptionFragment.callback;
                if (dialogCallback != null) {
                    String inputText = ((FrameInputBinding) descriptionFragment.binding).inputField.getText().toString();
                    DispatchListener listener = (DispatchListener) dialogCallback;
                    // Callback type 4 means the target is an AddIllustrationCallback; every other
                    // type, such as the 7 set in case 6, treats the target as a
                    // DraftInsertImageActivity.
                    switch (listener.type) {
                        case 4:
                            AddIllustrationsActivity illustrationsActivity = ((AddIllustrationCallback) listener.target).activity;
                            // Only a changed description is written to the illustration view at
                            // tempIndex, marks the page modified and clears that photo's title, so
                            // entering the same text leaves the page unmodified.
                            if (!Objects.equals(inputText, ((IllustrationView) illustrationsActivity.illustrationViews.get(illustrationsActivity.tempIndex)).getDesc())) {
                                ((IllustrationView) illustrationsActivity.illustrationViews.get(illustrationsActivity.tempIndex)).setDesc(inputText);
                                illustrationsActivity.modified = true;
                                ArrayList<GalleryPhotoInfo> photoInfos = illustrationsActivity.photoInfos;
                                // The title is cleared only when the list is non-empty and holds
                                // an entry at tempIndex; clearing it makes the Next check in case
                                // 3 block until a title is set again.
                                if (!photoInfos.isEmpty() && photoInfos.get(illustrationsActivity.tempIndex) != null)
                                    photoInfos.get(illustrationsActivity.tempIndex).setTitle(null);

                            }
                            return;
                        default:
                            DraftInsertImageActivity insertImageActivity = (DraftInsertImageActivity) listener.target;
                            // Both the stored description and the visible label are updated, so
                            // the confirm check in case 6 sees the new text.
                            insertImageActivity.photoDesc = inputText;
                            ((DraftInsertImageBinding) insertImageActivity.binding).descriptionText.setText(inputText);
                            return;
                    }
                }
                return;
            }

            // InputDialog
            case 25: {
                InputDialog inputDialog = (InputDialog) target;
                SelectionListener selectionListener = inputDialog.callback;
                // Without a callback nothing is saved and the dialog is only dismissed; the input
                // is trimmed before use.
                if (selectionListener != null) {
                    String inputText = ((FrameTextEditBinding) inputDialog.binding).inputField.getText().toString().trim();
                    SequenceSelectCallback selectCallback = (SequenceSelectCallback) selectionListener;
                    AddGenealogyMemberActivity activity = selectCallback.activity;
                    // Mode 2 edits the parent name; every other mode edits the spouse name.
                    switch (selectCallback.mode) {
                        case 2:
                            activity.customParentName = inputText;
                            ((AddGenealogyMemberBinding) activity.binding).parentLabel.setText(activity.getString(R.string.my_member_title, !TextUtils.isEmpty(inputText) ? activity.customParentName : activity.parentTitle));
                            break;
                        default:
                            activity.customSpouseName = inputText;
                            ((AddGenealogyMemberBinding) activity.binding).spouseLabel.setText(activity.getString(R.string.my_member_title, !TextUtils.isEmpty(inputText) ? activity.customSpouseName : activity.spouseTitle));
                            break;
                    }
                }

                // Dismissal runs whether or not a callback was set.
                inputDialog.dismiss();
                return;
            }

            // Fragment
            case 26: {
                HomeFragment homeFragment = (HomeFragment) target;
                int defaultValue = HomeFragment.defaultValue;
                int id = view.getId();
                if (id == R.id.tvPurchase) {
                    // Purchase shows the qualification dialog only for a logged-in user; otherwise
                    // the click does nothing.
                    if (UserSession.isLoggedIn()) (new OrderQualificationFragment()).show(homeFragment.getParentFragmentManager(), "projectDialog");

                    return;
                } else if (id == R.id.ivCustomerService) {
                    FragmentActivity hostActivity = homeFragment.getActivity();
                    int settingInitialValue = SettingActivity.INITIAL_VALUE;
                    BaseActivity.startActivity(hostActivity, SettingActivity.class);
                    return;
                } else if (id == R.id.cardView) {
                    FragmentActivity hostActivity = homeFragment.getActivity();
                    HomeLoadingListener loadingListener = new HomeLoadingListener(homeFragment);
                    ConfirmListener previousCallback = AgencyLoginActivity.loginCallback;
                    if (UserSession.isLoggedIn()) {
                        loadingListener.onConfirm(true);
                    } else {
                        // The login screen reports back through this static listener
                        AgencyLoginActivity.loginCallback = loadingListener;
                        // The agency login screen is started after the static callback is set, so
                        // the listener is in place before login can finish.
                        BaseActivity.startActivity(hostActivity, AgencyLoginActivity.class);
                    }
                    return;
                }

                return;
            }
            case 27: {
                OrderQualificationFragment qualificationFragment = (OrderQualificationFragment) target;
                int defaultValue = OrderQualificationFragment.DEFAULT_POSITION;
                int id = view.getId();
                FragmentActivity hostActivity;
                int projectType;
                // Split creation and unified creation both need a loaded qualification and refuse
                // trial accounts with a toast; plain creation skips both checks.
                if (id == R.id.tvSeparateSplitCreation) {
                    if (qualificationFragment.qualification == null) return;
                    if (qualificationFragment.qualification.isTrialAccount()) {
                        ToastManager.showToast(qualificationFragment.getContext(), R.string.toast_trial_account_alias);
                        return;
                    }
                    hostActivity = qualificationFragment.getActivity();
                    // The button picks the projectType extra: 1 for split creation, 0 for plain
                    // creation, 2 for unified creation.
                    projectType = 1;
                } else if (id == R.id.tvCreate) {
                    hostActivity = qualificationFragment.getActivity();
                    projectType = 0;
                } else if (id == R.id.tvUnifiedOrderCreation) {
                    if (qualificationFragment.qualification == null) return;
                    if (qualificationFragment.qualification.isTrialAccount()) {
                        ToastManager.showToast(qualificationFragment.getContext(), R.string.toast_trial_account_alias);
                        return;
                    }
                    hostActivity = qualificationFragment.getActivity();
                    projectType = 2;
                } else {
                    return;
                }
                int createInitialValue = AgencyCreateOrderActivity.INITIAL_VALUE;
                Bundle extras = new Bundle();
                extras.putInt("projectType", projectType);
                // All three buttons open the same agency order screen and differ only in
                // projectType.
                BaseActivity.startActivityWithFlags(hostActivity, AgencyCreateOrderActivity.class, extras);
                return;
            }

            // ReaderFragment
            default: {
                // Reached by every action code not listed above, so the target must be a
                // ReaderFragment.
                ReaderFragment reader = (ReaderFragment) target;
                int defaultValue = ReaderFragment.defaultValue;
                int id = view.getId();
                Dialog dialog;
                // The catalogue dialog is built once; on later clicks its items, selected id and
                // adapter data are replaced with the current chapters and section id before
                // showing.
                if (id == R.id.ivCatalog) {
                    SelectionListDialog sectionDialog = reader.progressTracker;
                    if (sectionDialog == null) {
                        reader.progressTracker = new SelectionListDialog(reader.getContext(), reader.chapters, reader.sectionId, new SectionClickConsumer(reader, 0));
                    } else {
                        List sections = reader.chapters;
                        String sectionId = reader.sectionId;
                        sectionDialog.items = sections;
                        sectionDialog.selected = sectionId;
                        MultiTypeAdapter sectionAdapter = sectionDialog.adapter;
                        sectionAdapter.items = sections;
                        // The adapter's context field receives the selected section id, matching
                        // the dialog's selected value.
                        sectionAdapter.context = sectionId;
                        sectionAdapter.notifyDataSetChanged();
                    }
                    dialog = reader.progressTracker;
                } else if (id == R.id.ivMore) {
                    // More toggles the bottom tool panel between VISIBLE and GONE; an INVISIBLE
                    // panel is treated as hidden and becomes VISIBLE.
                    int visibility = ((ChapterBinding) reader.binding).stationBottomFollow.getVisibility();
                    View toolPanel = ((ChapterBinding) reader.binding).stationBottomFollow;
                    toolPanel.setVisibility(visibility != View.VISIBLE ? View.VISIBLE : View.GONE);
                    return;
                } else if (id == R.id.tvNextSection) {
                    // The index is incremented before the bound check; with 5 sections, index 3
                    // becomes 4 and section 4 loads, while index 4 becomes 5 and completeReview is
                    // sent instead; both paths then disable the header's next button.
                    if (++reader.chapterIndex < reader.sectionIndexes.size()) {
                        reader.currentSection = (MemoirsSectionIndexVo) reader.sectionIndexes.get(reader.chapterIndex);
                        reader.sectionId = reader.currentSection.getSectionId();
                        reader.loadSectionDetail(reader.orderId, reader.sectionId);
                    } else {
                        // Past the last section: report the review as finished
                        app.memoir.ui2.ResponseCallback finishCallback = new app.memoir.ui2.ResponseCallback(reader, 3);
                        // Finishing the review posts the order id and handles the reply with the
                        // ui2 ResponseCallback in mode 3.
                        Call<BooleanResultResponse> finishCall = ApiFactory.getService().completeReview(new OrderIdRequest(reader.orderId));
                        ApiClient.getInstance().enqueue(finishCall, finishCallback, reader.logTag);
                    }
                    ((TextView) reader.headerView.b).setEnabled(false);
                    return;
                } else if (id == R.id.tvListen) {
                    // Before showing the player, the host's header is hidden when the reader has
                    // callbacks, which are cast to DraftReviewActivity.
                    ClipEdge readerCallbacks = reader.callbacks;
                    if (readerCallbacks != null) {
                        ((DraftReviewActivity) readerCallbacks).setHeaderVisibility(View.GONE);
                    }
                    ((ChapterBinding) reader.binding).audioContainer.setVisibility(View.VISIBLE);
                    ((ChapterBinding) reader.binding).audioPlayerView.setAutoPlayAfterPrepared(true);
                    ((ChapterBinding) reader.binding).audioPlayerView.prepare();
                    // The player is set to start by itself once prepared, so a single tap both
                    // loads and plays the audio.
                    return;
                } else if (id == R.id.ivAudioClose) {
                    ((ChapterBinding) reader.binding).audioContainer.setVisibility(View.GONE);
                    return;
                } else if (id == R.id.ivFontSizeLarge || id == R.id.ivFontSizeMedium || id == R.id.ivFontSizeSmall || id == R.id.ivFontSizeExtraLarge) {
                    // All four font size buttons go to selectTab with the clicked id.
                    reader.selectTab(id);
                    return;
                } else if (id == R.id.vMenuMask) {
                    ((ChapterBinding) reader.binding).actionLayout.setVisibility(View.GONE);
                    return;
                } else if (id == R.id.tvMenuFeedback) {
                    ((ChapterBinding) reader.binding).actionLayout.setVisibility(View.GONE);
                    // Feedback hides the menu, then opens draft feedback with the current section
                    // id and the last stored title, subtitle and section id.
                    DraftFeedbackActivity.start(reader.getContext(), reader.sectionId, reader.lastTitle, reader.lastSubTitle, reader.lastSectionId);
                    return;
                } else if (id == R.id.tvMenuAlbum) {
                    ((ChapterBinding) reader.binding).actionLayout.setVisibility(View.GONE);
                    // Album hides the menu, then opens the album for a result, passing the
                    // reader's chapterPicker.
                    AlbumActivity.launchForResult(reader.getContext(), reader.chapterPicker);
                    return;
                } else if (id == R.id.btnInsertImageBefore || id == R.id.btnInsertImageAfter) {
                    // Insert-image clicks are ignored while the loading strip is visible.
                    if (((ChapterBinding) reader.binding).loadingStrip.getVisibility() == View.VISIBLE) return;
                    AudioPlayerView playerView = ((ChapterBinding) reader.binding).audioPlayerView;
                    // The player is marked as paused externally, and paused only when its state is
                    // 2.
                    playerView.pausedExternally = true;
                    if (playerView.player.audioPlayer.state == 2) {
                        playerView.player.audioPlayer.pause();
                    }
                    // Mode 1 inserts before and mode 2 inserts after, chosen by which button was
                    // clicked.
                    SectionClickConsumer imageConsumer = new SectionClickConsumer(reader, id == R.id.btnInsertImageBefore ? 1 : 2);
                    ListPickerDialog imageDialog = reader.sectionTracker;
                    // A reused picker gets the new consumer and the current sections; otherwise
                    // one is created with them, so the before or after choice of this click is
                    // always the one applied.
                    if (imageDialog != null) {
                        List images = reader.sectionAdapter.sections;
                        imageDialog.callback = imageConsumer;
                        imageDialog.adapter.setItems(images);
                    } else {
                        reader.sectionTracker = new ListPickerDialog(reader.getContext(), (ArrayList) reader.sectionAdapter.sections, imageConsumer);
                    }
                    dialog = reader.sectionTracker;
                } else {
                    return;
                }
                // Only the catalogue and insert-image branches reach here; every other branch has
                // already returned.
                dialog.show();
                return;
            }
        }
    }
}
