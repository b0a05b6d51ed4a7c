/*
 * Routes the outcome of API requests to the screen, dialog or fragment that made them, so one
 * callback class serves many screens. Each instance pairs an integer kind with a target object.
 * onSuccess(Object) and onError switch on kind, cast the result and the target to the types that
 * kind expects, and update that target's bindings, adapters and fields. Shared outcomes go through
 * helpers: handleCreateOrder for kinds 1 and 2, handleQualification for 6 and 21, handleVoidResult
 * for 3, 5, 7, 13 and 22, and onSuccess(BooleanResultResponse) for 15 and 16. Most branches first
 * check that the target is still alive, and kinds outside 0 to 22 are forwarded to the target
 * itself as an ApiCallback.
 */
package app.memoir.ui;

import app.adapter.AddressPickerAdapter;
import app.adapter.ChronicleAdapter;
import app.adapter.ExpressInfoAdapter;
import app.adapter.AttachAdapter;
import app.adapter.OrderAdapter;
import app.adapter.PackageAdapter;
import app.binding.ActivityAgencyBinding;
import app.binding.ActivityAttachBinding;
import app.binding.ActivityLogisticsBinding;
import app.binding.ActivityMajorEventsBinding;
import app.binding.ActivityPackageBinding;
import app.binding.ActivityPagedBinding;
import app.binding.ProfileBinding;
import app.dialog.AddressPickerDialog;
import app.dialog.ExperienceGroupDialog;
import app.memoir.ui2.OrderQualificationFragment;
import app.memoir.ui2.PhoneLoginFragment;
import app.memoir.ui2.ProjectListFragment;
import app.net.ApiCallback;

import com.telvorix.mymemoir.activity.AddIllustrationsActivity;
import com.telvorix.mymemoir.activity.AgencyCreateOrderActivity;
import com.telvorix.mymemoir.activity.AgencyOrderDetailActivity;
import com.telvorix.mymemoir.activity.CreateOrderActivity;
import com.telvorix.mymemoir.activity.DraftFeedbackActivity;
import com.telvorix.mymemoir.activity.DraftReviewActivity;
import com.telvorix.mymemoir.activity.ForgetPasswordActivity;
import com.telvorix.mymemoir.activity.HomeActivity;
import com.telvorix.mymemoir.activity.InputMobileActivity;
import com.telvorix.mymemoir.activity.InputVerifyCodeActivity;
import com.telvorix.mymemoir.activity.InterviewActivity;
import com.telvorix.mymemoir.activity.ListAttachActivity;
import com.telvorix.mymemoir.activity.ListPackageActivity;
import com.telvorix.mymemoir.activity.LogisticsInfoActivity;
import com.telvorix.mymemoir.activity.MajorEventsReviewActivity;
import com.telvorix.mymemoir.activity.OutlineFeedbackActivity;
import com.telvorix.mymemoir.activity.PdfActivity;
import com.telvorix.mymemoir.activity.ReportMajorEventErrorActivity;
import com.telvorix.mymemoir.activity.SetPasswordActivity;
import com.telvorix.mymemoir.activity.ViewOutlineActivity;
import com.telvorix.mymemoir.retrofit.bean.AddressProvince;
import com.telvorix.mymemoir.retrofit.bean.BaseAgencyOrderVo;
import com.telvorix.mymemoir.retrofit.bean.MemoirsChapterIndexVo;
import com.telvorix.mymemoir.retrofit.bean.MemoirsPackageVo;
import com.telvorix.mymemoir.retrofit.core.CustomException;
import com.telvorix.mymemoir.retrofit.response.BooleanResultResponse;
import com.telvorix.mymemoir.retrofit.response.CheckCreateOrderQualificationResponse;
import com.telvorix.mymemoir.retrofit.response.CommitAnswerV2Response;
import com.telvorix.mymemoir.retrofit.response.CreateOrderResponse;
import com.telvorix.mymemoir.retrofit.response.GetExpressDetailResponse;
import com.telvorix.mymemoir.retrofit.response.GetIndexResponse;
import com.telvorix.mymemoir.retrofit.response.GetOutlineResponse;
import com.telvorix.mymemoir.retrofit.response.ListAttachResponse;
import com.telvorix.mymemoir.retrofit.response.ListChronicleResponse;
import com.telvorix.mymemoir.retrofit.response.ListExperienceGroupsResponse;
import com.telvorix.mymemoir.retrofit.response.ListGalleryResponse;
import com.telvorix.mymemoir.retrofit.response.ListPackageResponse;
import com.telvorix.mymemoir.retrofit.response.ListProvinceResponse;
import com.telvorix.mymemoir.retrofit.response.PageAgencyOrderResponse;
import com.telvorix.mymemoir.retrofit.response.StringResultResponse;
import com.telvorix.mymemoir.retrofit.response.VoidResponse;
import com.telvorix.mymemoir.utils.ToastManager;

import app.util.BundleHelper;
import app.event.EventMessage;
import app.prefs.Logger;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import android.text.TextUtils;
import android.view.View;

/**
 * Holds no state beyond its two final fields, so one instance is built per request. Its kind must
 * match both the result type the request yields and the class of target, because every branch
 * casts without checking; a mismatch raises ClassCastException.
 */
public final class ResponseCallback extends ApiCallback {
    // Selects which screen's handling applies to the response.
    public final int kind;
    /**
     * The object the response is delivered to; its expected class is fixed by kind, for example
     * AgencyCreateOrderActivity for 1 or ProjectListFragment for 20, and for kinds with no case it
     * must be an ApiCallback.
     */
    public final Object target;

    /**
     * Both values are stored as given and never change afterwards, so the routing of every later
     * callback on this instance is decided here.
     */
    public ResponseCallback(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * Completes order creation for kind 1 with an AgencyCreateOrderActivity target, and for every
     * other kind with a CreateOrderActivity target; in both paths a null response or an empty
     * order id counts as failure.
     */
    public final void handleCreateOrder(CreateOrderResponse response) {
        switch (kind) {
            case 1: {
                AgencyCreateOrderActivity agencyCreateOrderActivity = (AgencyCreateOrderActivity) target;
                // A closed activity gets no toast, no event and no navigation, even when the order
                // was created.
                if (agencyCreateOrderActivity.isActivityGone()) {
                    return;
                }
                // Null response and empty order id are handled alike: the submit button is enabled
                // again so the user can retry, and a failure toast is shown from a string
                // resource.
                if (response == null || TextUtils.isEmpty(response.getOrderId())) {
                    ((ActivityAgencyBinding) agencyCreateOrderActivity.binding).tvSubmit.setEnabled(true);
                    ToastManager.showToast(agencyCreateOrderActivity, 2131755046);
                    return;
                }
                ToastManager.showToast(agencyCreateOrderActivity, 2131755047);
                // Any subscriber on the default EventBus receives EventMessage(3) before
                // navigation; the new order id is then handed to the detail screen under the key
                // extra_order_id, and finish removes the creation screen.
                EventBus.getDefault().post(new EventMessage(3));
                String orderId = response.getOrderId();
                int defaultFlag = AgencyOrderDetailActivity.DEFAULT_FLAG;
                BaseActivity.startActivityWithFlags(agencyCreateOrderActivity, AgencyOrderDetailActivity.class, BundleHelper.create("extra_order_id", orderId));
                agencyCreateOrderActivity.finish();
                return;
            }
            default: {
                // Failures here return silently, without the toast or button reset that the kind 1
                // branch performs.
                CreateOrderActivity createOrderActivity = (CreateOrderActivity) target;
                if (createOrderActivity.isActivityGone() || response == null || TextUtils.isEmpty(response.getOrderId())) {
                    return;
                }
                // The id is stored on the activity first, because payWithAlipay receives only the
                // activity and no order id.
                createOrderActivity.orderId = response.getOrderId();
                CreateOrderActivity.payWithAlipay(createOrderActivity);
                return;
            }
        }
    }

    /**
     * Stores the order qualification result for kind 6 with a HomeActivity target and for every
     * other kind with an OrderQualificationFragment target; both paths persist it as JSON under
     * the key create_order_qualification.
     */
    public final void handleQualification(CheckCreateOrderQualificationResponse response) {
        switch (kind) {
            case 6: {
                HomeActivity homeActivity = (HomeActivity) target;
                if (homeActivity.isActivityGone()) {
                    return;
                }
                // No null check is made on this path: Gson serialises a null response as the text
                // null, which is then stored under the same key.
                Logger.putString("create_order_qualification", new com.google.gson.Gson().toJson(response));
                return;
            }
            default: {
                // The fragment changes only when a response arrives; a null reply leaves its
                // previous qualification, its stored JSON and its display as they were.
                if (response != null) {
                    OrderQualificationFragment orderQualificationFragment = (OrderQualificationFragment) target;
                    orderQualificationFragment.qualification = response;
                    Logger.putString("create_order_qualification", new com.google.gson.Gson().toJson(response));
                    // The field is assigned before showQualification, and that field is what gets
                    // passed in.
                    orderQualificationFragment.showQualification(orderQualificationFragment.qualification);
                }
                return;
            }
        }
    }

    /**
     * Acts on requests whose success carries no data, choosing the follow-up by kind: kinds 3 and
     * 13 toast and close their feedback screen, while 5, 7 and the default start
     * InputVerifyCodeActivity with a phone number, an integer argument and an activity result
     * launcher.
     */
    public final void handleVoidResult() {
        switch (kind) {
            case 3: {
                DraftFeedbackActivity draftFeedbackActivity = (DraftFeedbackActivity) target;
                if (draftFeedbackActivity.isActivityGone()) {
                    return;
                }
                // The toast uses the application context, which stays valid after finish on the
                // next line; kind 3 then posts EventMessage(4), whereas kind 13 posts nothing.
                ToastManager.showToast(draftFeedbackActivity.getApplicationContext(), 2131755150);
                draftFeedbackActivity.finish();
                EventBus.getDefault().post(new EventMessage(4));
                return;
            }
            case 5: {
                ForgetPasswordActivity forgetPasswordActivity = (ForgetPasswordActivity) target;
                if (forgetPasswordActivity.isActivityGone()) {
                    return;
                }
                // This caller passes 2 as the integer argument; the mobile input branch passes 1
                // and the phone login branch passes 0 to the same start method.
                InputVerifyCodeActivity.start(forgetPasswordActivity, forgetPasswordActivity.phone, 2, forgetPasswordActivity.pickLauncher);
                return;
            }
            case 7: {
                InputMobileActivity inputMobileActivity = (InputMobileActivity) target;
                // Unlike the other branches, this one starts the next screen without a gone check.
                InputVerifyCodeActivity.start(inputMobileActivity, inputMobileActivity.mobile, 1, inputMobileActivity.contactPicker);
                return;
            }
            case 13: {
                OutlineFeedbackActivity outlineFeedbackActivity = (OutlineFeedbackActivity) target;
                if (outlineFeedbackActivity.isActivityGone()) {
                    return;
                }
                ToastManager.showToast(outlineFeedbackActivity.getApplicationContext(), 2131755150);
                outlineFeedbackActivity.finish();
                return;
            }
            default: {
                PhoneLoginFragment phoneLoginFragment = (PhoneLoginFragment) target;
                // A fragment no longer attached to a host returns null from getActivity, so this
                // check takes the place of the isActivityGone test the activity branches use.
                if (phoneLoginFragment.getActivity() == null) {
                    return;
                }
                // The default branch covers kind 22, the phone login fragment, which starts the
                // activity from its host obtained through getActivity().
                InputVerifyCodeActivity.start(phoneLoginFragment.getActivity(), phoneLoginFragment.phoneNumber, 0, phoneLoginFragment.activityLauncher);
                return;
            }
        }
    }

    /**
     * Reports a failed request to its target: nearly every kind shows error.getMessage() as a
     * toast behind a liveness check, and a few also restore UI state so the user can try again.
     */
    @Override
    public final void onError(CustomException error) {
        switch (kind) {
            // Kinds 0 to 17 other than 1 and 6 follow one pattern: the server message is shown
            // only while the activity is still alive.
            case 0: {
                AddIllustrationsActivity addIllustrationsActivity = (AddIllustrationsActivity) target;
                if (!addIllustrationsActivity.isActivityGone()) {
                    ToastManager.showToast(addIllustrationsActivity, error.getMessage());
                }
                return;
            }
            // Besides the toast, the submit button is enabled again, matching the failure path in
            // handleCreateOrder so a second submit is possible.
            case 1: {
                AgencyCreateOrderActivity agencyCreateOrderActivity = (AgencyCreateOrderActivity) target;
                if (!agencyCreateOrderActivity.isActivityGone()) {
                    ((ActivityAgencyBinding) agencyCreateOrderActivity.binding).tvSubmit.setEnabled(true);
                    ToastManager.showToast(agencyCreateOrderActivity, error.getMessage());
                }
                return;
            }
            case 2: {
                CreateOrderActivity createOrderActivity = (CreateOrderActivity) target;
                if (!createOrderActivity.isActivityGone()) {
                    ToastManager.showToast(createOrderActivity, error.getMessage());
                }
                return;
            }
            case 3: {
                DraftFeedbackActivity draftFeedbackActivity = (DraftFeedbackActivity) target;
                if (!draftFeedbackActivity.isActivityGone()) {
                    ToastManager.showToast(draftFeedbackActivity, error.getMessage());
                }
                return;
            }
            case 4: {
                DraftReviewActivity draftReviewActivity = (DraftReviewActivity) target;
                if (!draftReviewActivity.isActivityGone()) {
                    ToastManager.showToast(draftReviewActivity, error.getMessage());
                }
                return;
            }
            case 5: {
                ForgetPasswordActivity forgetPasswordActivity = (ForgetPasswordActivity) target;
                if (!forgetPasswordActivity.isActivityGone()) {
                    ToastManager.showToast(forgetPasswordActivity, error.getMessage());
                }
                return;
            }
            // Errors for kind 6 are dropped without any feedback; the stored qualification keeps
            // whatever value an earlier success wrote.
            case 6:
                return;
            case 7: {
                InputMobileActivity inputMobileActivity = (InputMobileActivity) target;
                if (!inputMobileActivity.isActivityGone()) {
                    ToastManager.showToast(inputMobileActivity, error.getMessage());
                }
                return;
            }
            case 8: {
                InterviewActivity interviewActivity = (InterviewActivity) target;
                if (!interviewActivity.isActivityGone()) {
                    ToastManager.showToast(interviewActivity, error.getMessage());
                }
                return;
            }
            case 9: {
                ListAttachActivity listAttachActivity = (ListAttachActivity) target;
                if (!listAttachActivity.isActivityGone()) {
                    ToastManager.showToast(listAttachActivity, error.getMessage());
                }
                return;
            }
            case 10: {
                ListPackageActivity listPackageActivity = (ListPackageActivity) target;
                if (!listPackageActivity.isActivityGone()) {
                    ToastManager.showToast(listPackageActivity, error.getMessage());
                }
                return;
            }
            case 11: {
                LogisticsInfoActivity logisticsInfoActivity = (LogisticsInfoActivity) target;
                if (!logisticsInfoActivity.isActivityGone()) {
                    ToastManager.showToast(logisticsInfoActivity, error.getMessage());
                }
                return;
            }
            case 12: {
                MajorEventsReviewActivity majorEventsReviewActivity = (MajorEventsReviewActivity) target;
                if (!majorEventsReviewActivity.isActivityGone()) {
                    ToastManager.showToast(majorEventsReviewActivity, error.getMessage());
                }
                return;
            }
            case 13: {
                OutlineFeedbackActivity outlineFeedbackActivity = (OutlineFeedbackActivity) target;
                if (!outlineFeedbackActivity.isActivityGone()) {
                    ToastManager.showToast(outlineFeedbackActivity, error.getMessage());
                }
                return;
            }
            case 14: {
                PdfActivity pdfActivity = (PdfActivity) target;
                if (!pdfActivity.isActivityGone()) {
                    ToastManager.showToast(pdfActivity, error.getMessage());
                }
                return;
            }
            case 15: {
                ReportMajorEventErrorActivity reportMajorEventErrorActivity = (ReportMajorEventErrorActivity) target;
                if (!reportMajorEventErrorActivity.isActivityGone()) {
                    ToastManager.showToast(reportMajorEventErrorActivity, error.getMessage());
                }
                return;
            }
            case 16: {
                SetPasswordActivity setPasswordActivity = (SetPasswordActivity) target;
                if (!setPasswordActivity.isActivityGone()) {
                    ToastManager.showToast(setPasswordActivity, error.getMessage());
                }
                return;
            }
            case 17: {
                ViewOutlineActivity viewOutlineActivity = (ViewOutlineActivity) target;
                if (!viewOutlineActivity.isActivityGone()) {
                    ToastManager.showToast(viewOutlineActivity, error.getMessage());
                }
                return;
            }
            case 18: {
                AddressPickerDialog addressPickerDialog = (AddressPickerDialog) target;
                // Dialogs have no isActivityGone, so isShowing serves as the liveness check and
                // the toast uses the dialog's context field.
                if (addressPickerDialog.isShowing()) {
                    ToastManager.showToast(addressPickerDialog.context, error.getMessage());
                }
                return;
            }
            case 19: {
                // Kinds 19, 21 and 22 show the toast without any liveness check, taking the
                // context from the dialog or fragment directly.
                ToastManager.showToast(((ExperienceGroupDialog) target).getContext(), error.getMessage());
                return;
            }
            case 20: {
                ProjectListFragment projectListFragment = (ProjectListFragment) target;
                // After the liveness check the paging list stops its refresh indicator, marks
                // load-more complete and turns load-more off, so scrolling does not request
                // further pages after a failure.
                if (projectListFragment.isActivityGone()) {
                    return;
                }
                ((ActivityPagedBinding) projectListFragment.binding).refreshLayout.setRefreshing(false);
                ((ActivityPagedBinding) projectListFragment.binding).orderList.setLoadMoreComplete();
                ((ActivityPagedBinding) projectListFragment.binding).orderList.setCanLoadMore(false);
                ToastManager.showToast(projectListFragment.getActivity(), error.getMessage());
                return;
            }
            case 21: {
                ToastManager.showToast(((OrderQualificationFragment) target).getContext(), error.getMessage());
                return;
            }
            case 22: {
                ToastManager.showToast(((PhoneLoginFragment) target).getActivity(), error.getMessage());
                return;
            }
            default: {
                ((ApiCallback) target).onError(error);
                return;
            }
        }
    }

    /**
     * Handles yes-or-no results for kinds 15 and 16; only a non-null response whose isResult is
     * true counts as success.
     */
    public final void onSuccess(BooleanResultResponse response) {
        switch (kind) {
            case 15: {
                ReportMajorEventErrorActivity reportMajorEventErrorActivity = (ReportMajorEventErrorActivity) target;
                if (reportMajorEventErrorActivity.isActivityGone()) {
                    return;
                }
                // For kind 15 a false or missing result leaves the screen open with no message,
                // whereas kind 16 shows a failure toast instead.
                if (response != null && response.isResult()) {
                    ToastManager.showToast(reportMajorEventErrorActivity, 2131755433);
                    reportMajorEventErrorActivity.finish();
                    return;
                }
                return;
            }
            case 16: {
                SetPasswordActivity setPasswordActivity = (SetPasswordActivity) target;
                if (!setPasswordActivity.isActivityGone()) {
                    if (response != null && response.isResult()) {
                        ToastManager.showToast(setPasswordActivity, "新密码设置成功");
                        // -1 equals Activity.RESULT_OK, so the launching screen receives a success
                        // result before this one closes.
                        setPasswordActivity.setResult(-1);
                        setPasswordActivity.finish();
                    } else {
                        ToastManager.showToast(setPasswordActivity, "网络请求失败，请稍后重试。");
                    }
                }
                return;
            }
            default: {
                ((ApiCallback) target).onSuccess(response);
                return;
            }
        }
    }

    /**
     * Entry point for successful responses: each kind casts result to the response type its
     * request returns, so the kind must match the request as well as the target, and kinds that
     * share logic delegate to the helpers above.
     */
    @Override
    public final void onSuccess(Object result) {
        switch (kind) {
            case 0: {
                ListGalleryResponse listGalleryResponse = (ListGalleryResponse) result;
                AddIllustrationsActivity addIllustrationsActivity = (AddIllustrationsActivity) target;
                // The three binding views are enabled only once gallery data has arrived; the list
                // is stored on the activity before bindPage, which takes no arguments and works
                // from that field.
                if (!addIllustrationsActivity.isActivityGone() && listGalleryResponse != null) {
                    ((ProfileBinding) addIllustrationsActivity.binding).titleText.setEnabled(true);
                    ((ProfileBinding) addIllustrationsActivity.binding).actionText.setEnabled(true);
                    ((ProfileBinding) addIllustrationsActivity.binding).valueText.setEnabled(true);
                    addIllustrationsActivity.galleryResponses = listGalleryResponse.getDataList();
                    addIllustrationsActivity.bindPage();
                }
                return;
            }
            // Kinds 1 and 2 go to the same helper, which switches on kind again to pick the
            // activity type.
            case 1: {
                handleCreateOrder((CreateOrderResponse) result);
                return;
            }
            case 2: {
                handleCreateOrder((CreateOrderResponse) result);
                return;
            }
            case 3: {
                // The cast only requires a VoidResponse or null; the value is not read afterwards,
                // and handleVoidResult decides the follow-up from kind alone.
                VoidResponse voidResponse = (VoidResponse) result;
                handleVoidResult();
                return;
            }
            case 4: {
                GetIndexResponse indexResponse = (GetIndexResponse) result;
                DraftReviewActivity draftReviewActivity = (DraftReviewActivity) target;
                if (draftReviewActivity.isActivityGone()) {
                    return;
                }
                // indexResponse is stored even when null, so the field always holds the latest
                // reply; the pager's chapters are replaced only when a list is present.
                draftReviewActivity.indexResponse = indexResponse;
                if (indexResponse != null && indexResponse.getDataList() != null) {
                    DraftReviewPagerAdapter draftReviewPagerAdapter = draftReviewActivity.pagerAdapter;
                    List<MemoirsChapterIndexVo> indexDataList = indexResponse.getDataList();
                    // Every pageType takes the same path: the chapter list is swapped in whole and
                    // the pager redrawn.
                    switch (draftReviewPagerAdapter.pageType) {
                        default: {
                            draftReviewPagerAdapter.chapters = indexDataList;
                            draftReviewPagerAdapter.notifyDataSetChanged();
                            return;
                        }
                    }
                }
                return;
            }
            case 5: {
                VoidResponse voidResponse = (VoidResponse) result;
                handleVoidResult();
                return;
            }
            case 6: {
                handleQualification((CheckCreateOrderQualificationResponse) result);
                return;
            }
            case 7: {
                VoidResponse voidResponse = (VoidResponse) result;
                handleVoidResult();
                return;
            }
            case 8: {
                CommitAnswerV2Response commitAnswerV2Response = (CommitAnswerV2Response) result;
                InterviewActivity interviewActivity = (InterviewActivity) target;
                if (interviewActivity.isActivityGone()) {
                    return;
                }
                // A saved answer deletes the temporary recording and sets resultOk; if this was
                // the last question or isUploading was set, the upload flag and current record are
                // cleared and the activity finishes, otherwise advanceToNextQuestion moves on.
                InterviewActivity.deleteFileQuietly(interviewActivity.tmpFilePath);
                ToastManager.showToast(interviewActivity, 2131755433);
                interviewActivity.resultOk = true;
                if (interviewActivity.isLastQuestion || interviewActivity.isUploading) {
                    interviewActivity.isUploading = false;
                    interviewActivity.currentRecord = null;
                    interviewActivity.finish();
                    return;
                }
                InterviewActivity.advanceToNextQuestion(interviewActivity);
                return;
            }
            case 9: {
                ListAttachResponse listAttachResponse = (ListAttachResponse) result;
                ListAttachActivity listAttachActivity = (ListAttachActivity) target;
                if (!listAttachActivity.isActivityGone() && listAttachResponse != null) {
                    // An empty list shows emptyView and hides the recycler; otherwise the
                    // adapter's items are replaced and redrawn. getDataList is used without a null
                    // check, so the response must carry a list.
                    if (listAttachResponse.getDataList().isEmpty()) {
                        ((ActivityAttachBinding) listAttachActivity.binding).emptyView.setVisibility(View.VISIBLE);
                        ((ActivityAttachBinding) listAttachActivity.binding).recyclerView.setVisibility(View.GONE);
                    } else {
                        ((ActivityAttachBinding) listAttachActivity.binding).emptyView.setVisibility(View.GONE);
                        ((ActivityAttachBinding) listAttachActivity.binding).recyclerView.setVisibility(View.VISIBLE);
                        AttachAdapter goodsAttachAdapter = listAttachActivity.adapter;
                        goodsAttachAdapter.items = listAttachResponse.getDataList();
                        goodsAttachAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 10: {
                ListPackageResponse listPackageResponse = (ListPackageResponse) result;
                ListPackageActivity listPackageActivity = (ListPackageActivity) target;
                if (!listPackageActivity.isActivityGone() && listPackageResponse != null) {
                    // The same list is kept on the activity and in the adapter. With packages A, B
                    // and C, selectedId becomes A's id, selectPackage is called with A and both
                    // buttons are enabled; an empty list selects nothing and leaves the buttons as
                    // they were.
                    listPackageActivity.packages = listPackageResponse.getDataList();
                    PackageAdapter packageAdapter = listPackageActivity.adapter;
                    List<MemoirsPackageVo> dataList = listPackageResponse.getDataList();
                    packageAdapter.items = dataList;
                    if (!dataList.isEmpty()) {
                        packageAdapter.selectedId = dataList.get(0).getId();
                    }
                    packageAdapter.notifyDataSetChanged();
                    List packageList = listPackageActivity.packages;
                    if (packageList != null && !packageList.isEmpty()) {
                        ListPackageActivity.selectPackage(listPackageActivity, (MemoirsPackageVo) listPackageActivity.packages.get(0));
                        ((ActivityPackageBinding) listPackageActivity.binding).buttonA.setEnabled(true);
                        ((ActivityPackageBinding) listPackageActivity.binding).buttonB.setEnabled(true);
                    }
                }
                return;
            }
            case 11: {
                GetExpressDetailResponse expressDetailResponse = (GetExpressDetailResponse) result;
                LogisticsInfoActivity logisticsInfoActivity = (LogisticsInfoActivity) target;
                if (!logisticsInfoActivity.isActivityGone() && expressDetailResponse != null) {
                    ((ActivityLogisticsBinding) logisticsInfoActivity.binding).contentLayout.setVisibility(View.VISIBLE);
                    // expressNumber is kept on the activity, and the title is built from a format
                    // string resource filled with the company and then the express number.
                    logisticsInfoActivity.expressNumber = expressDetailResponse.getExpressNo();
                    ((ActivityLogisticsBinding) logisticsInfoActivity.binding).titleText.setText(logisticsInfoActivity.getString(2131755142, expressDetailResponse.getExpressCompany(), expressDetailResponse.getExpressNo()));
                    ExpressInfoAdapter expressInfoAdapter = logisticsInfoActivity.adapter;
                    expressInfoAdapter.items = expressDetailResponse.getData();
                    expressInfoAdapter.notifyDataSetChanged();
                }
                return;
            }
            case 12: {
                ListChronicleResponse chronicleResponse = (ListChronicleResponse) result;
                MajorEventsReviewActivity majorEventsReviewActivity = (MajorEventsReviewActivity) target;
                if (!majorEventsReviewActivity.isActivityGone() && chronicleResponse != null) {
                    // The audit flag drives the submit button: when true it is disabled, drawn at
                    // half opacity and given one label; when false it is enabled, fully opaque and
                    // given the other.
                    boolean auditFinished = chronicleResponse.isAuditFinished();
                    ChronicleAdapter chronicleAdapter = majorEventsReviewActivity.adapter;
                    chronicleAdapter.items = chronicleResponse.getDataList();
                    chronicleAdapter.notifyDataSetChanged();
                    ((ActivityMajorEventsBinding) majorEventsReviewActivity.binding).submitButton.setEnabled(!auditFinished);
                    ((ActivityMajorEventsBinding) majorEventsReviewActivity.binding).submitButton.setAlpha(auditFinished ? 0.5f : 1.0f);
                    ((ActivityMajorEventsBinding) majorEventsReviewActivity.binding).submitButton.setText(auditFinished ? 2131755402 : 2131755438);
                }
                return;
            }
            case 13: {
                VoidResponse voidResponse = (VoidResponse) result;
                handleVoidResult();
                return;
            }
            case 14: {
                StringResultResponse stringResultResponse = (StringResultResponse) result;
                PdfActivity pdfActivity = (PdfActivity) target;
                // loadPdf runs only for a non-empty string result; an empty or missing one leaves
                // the screen unchanged and shows no message.
                if (!pdfActivity.isActivityGone() && stringResultResponse != null && !TextUtils.isEmpty(stringResultResponse.getResult())) {
                    pdfActivity.loadPdf(stringResultResponse.getResult());
                }
                return;
            }
            case 15: {
                // The cast selects the BooleanResultResponse overload; without it the call would
                // resolve to this method again and recurse for kind 15.
                onSuccess((BooleanResultResponse) result);
                return;
            }
            case 16: {
                onSuccess((BooleanResultResponse) result);
                return;
            }
            case 17: {
                GetOutlineResponse outlineResponse = (GetOutlineResponse) result;
                ViewOutlineActivity viewOutlineActivity = (ViewOutlineActivity) target;
                if (!viewOutlineActivity.isActivityGone() && outlineResponse != null) {
                    // The same groups list object is assigned to the activity field, the content
                    // list adapter and the pager adapter, and both adapters are redrawn from it.
                    List outlines = outlineResponse.getGroups();
                    viewOutlineActivity.outlines = outlines;
                    ContentListAdapter contentListAdapter = viewOutlineActivity.outlineAdapter;
                    contentListAdapter.source = outlines;
                    contentListAdapter.notifyDataSetChanged();
                    DraftReviewPagerAdapter draftReviewPagerAdapter2 = viewOutlineActivity.pagerAdapter;
                    List outlineList = viewOutlineActivity.outlines;
                    switch (draftReviewPagerAdapter2.pageType) {
                        default: {
                            draftReviewPagerAdapter2.chapters = outlineList;
                            draftReviewPagerAdapter2.notifyDataSetChanged();
                            break;
                        }
                    }
                }
                return;
            }
            case 18: {
                ListProvinceResponse provinceResponse = (ListProvinceResponse) result;
                AddressPickerDialog addressPickerDialog = (AddressPickerDialog) target;
                if (addressPickerDialog.isShowing() && provinceResponse != null) {
                    AddressPickerAdapter addressPickerAdapter = addressPickerDialog.adapter;
                    List<AddressProvince> provinces = provinceResponse.getDataList();
                    // The currently selected province, if any, is passed to the adapter by id, and
                    // level is reset to 0 whenever the province list arrives.
                    Integer selectedId = addressPickerDialog.selectedProvince != null ? addressPickerDialog.selectedProvince.getId() : null;
                    addressPickerAdapter.provinces = provinces;
                    addressPickerAdapter.selectedId = selectedId;
                    addressPickerAdapter.level = 0;
                    addressPickerAdapter.notifyDataSetChanged();
                    // The dialog keeps the list reference as well, assigned after the adapter has
                    // been refreshed.
                    addressPickerDialog.provinces = provinceResponse.getDataList();
                }
                return;
            }
            case 19: {
                ListExperienceGroupsResponse experienceGroupsResponse = (ListExperienceGroupsResponse) result;
                ExperienceGroupDialog experienceGroupDialog = (ExperienceGroupDialog) target;
                // No liveness check is made for this dialog; only a null response is skipped.
                if (experienceGroupsResponse != null) {
                    experienceGroupDialog.adapter.setItems(experienceGroupsResponse.getDataList());
                }
                return;
            }
            case 20: {
                PageAgencyOrderResponse pageAgencyOrderResponse = (PageAgencyOrderResponse) result;
                ProjectListFragment projectListFragment = (ProjectListFragment) target;
                // The refresh indicator and load-more state are reset for any reply while the
                // fragment is alive, even a null one, so the list never stays in a loading state.
                if (!projectListFragment.isActivityGone()) {
                    ((ActivityPagedBinding) projectListFragment.binding).refreshLayout.setRefreshing(false);
                    ((ActivityPagedBinding) projectListFragment.binding).orderList.setLoadMoreComplete();
                    if (pageAgencyOrderResponse != null) {
                        // pageNumber 0 marks the first page: existing orders are cleared and the
                        // empty text or the list is shown depending on this page alone.
                        if (projectListFragment.pageNumber == 0) {
                            OrderAdapter orderAdapter = projectListFragment.adapter;
                            ArrayList<BaseAgencyOrderVo> orders = orderAdapter.orders;
                            if (orders != null && !orders.isEmpty()) {
                                orders.clear();
                                orderAdapter.notifyDataSetChanged();
                            }
                            if (pageAgencyOrderResponse.getDataList().isEmpty()) {
                                ((ActivityPagedBinding) projectListFragment.binding).emptyText.setVisibility(View.VISIBLE);
                                ((ActivityPagedBinding) projectListFragment.binding).orderList.setVisibility(View.GONE);
                            } else {
                                ((ActivityPagedBinding) projectListFragment.binding).emptyText.setVisibility(View.GONE);
                                ((ActivityPagedBinding) projectListFragment.binding).orderList.setVisibility(View.VISIBLE);
                            }
                        }
                        // pageNumber rises on every non-null reply, even an empty one. Example:
                        // from 0, a page of 10 orders clears the list, shows it, appends 10, sets
                        // pageNumber to 1 and keeps load-more on; a later empty page raises
                        // pageNumber to 2 and turns load-more off.
                        projectListFragment.pageNumber++;
                        List<BaseAgencyOrderVo> orders2 = pageAgencyOrderResponse.getDataList();
                        OrderAdapter orderAdapter2 = projectListFragment.adapter;
                        ArrayList<BaseAgencyOrderVo> orders2Ad;
                        // Only a non-empty page is appended to the adapter's list; in both
                        // branches load-more stays enabled exactly when the page had items.
                        if (orders2 != null && !orders2.isEmpty()) {
                            orders2Ad = orderAdapter2.orders;
                            orders2Ad.addAll(orders2);
                            orderAdapter2.notifyDataSetChanged();
                            ((ActivityPagedBinding) projectListFragment.binding).orderList.setCanLoadMore(!pageAgencyOrderResponse.getDataList().isEmpty());
                        } else {
                            ((ActivityPagedBinding) projectListFragment.binding).orderList.setCanLoadMore(!pageAgencyOrderResponse.getDataList().isEmpty());
                        }
                    }
                }
                return;
            }
            case 21: {
                // Kind 21 shares handleQualification with kind 6; the helper takes the fragment
                // path because the kind is not 6.
                handleQualification((CheckCreateOrderQualificationResponse) result);
                return;
            }
            case 22: {
                VoidResponse voidResponse = (VoidResponse) result;
                handleVoidResult();
                return;
            }
            default: {
                // Kinds without a case are treated as boolean results and passed to the
                // BooleanResultResponse overload, whose default branch forwards them to the
                // target.
                onSuccess((BooleanResultResponse) result);
                return;
            }
        }
    }
}
