/*
 * Shows one customer pass: its name, a barcode or a no-barcode message for wristbands, its balance
 * as HTML, and controls to make it default, share it, rename it, add value, view history and list
 * shared users. onViewCreated reads the arguments built by newInstance into passDetail through
 * getIntentData, and only then sends the balance request, because every request builder reads the
 * pass's card id. Each server call goes through WSRequest with this fragment as listener, and
 * onSuccess dispatches the reply on its request code. Sharing state lives in sharedTimer, handler
 * and runnable. A confirmed share starts a 60-second countdown, and time-out, unticking, leaving
 * for another screen or detaching end it.
 */
package com.dorsavia.funpass.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import com.dorsavia.funpass.R;
import com.dorsavia.funpass.activity.HomeActivity;
import com.dorsavia.funpass.adapter.PassTransactionAdapter;
import com.dorsavia.funpass.application.ZPass;
import com.dorsavia.funpass.databinding.FragmentPassDetailBinding;
import com.dorsavia.funpass.listener.OnClickListener;
import com.dorsavia.funpass.model.AccountVenueGetAllForLocation;
import com.dorsavia.funpass.model.CardDetails;
import com.dorsavia.funpass.model.CustomerPasses;
import com.dorsavia.funpass.model.IncentiveResponse;
import com.dorsavia.funpass.model.PassTransactionData;
import com.dorsavia.funpass.model.SharedPassUserList;
import com.dorsavia.funpass.model.TicketToPurchase;
import com.dorsavia.funpass.natasa.progressviews.utils.ProgressStartPoint;
import com.dorsavia.funpass.utils.BlurPopupWindow;
import com.dorsavia.funpass.utils.CommonUtils;
import com.dorsavia.funpass.utils.Constants;
import com.dorsavia.funpass.utils.CustomDialog;
import com.dorsavia.funpass.utils.Log;
import com.dorsavia.funpass.utils.PopupUtils;
import com.dorsavia.funpass.utils.StaticUtils;
import com.dorsavia.funpass.wsutils.ApiCall;
import com.dorsavia.funpass.wsutils.WSListener;
import com.dorsavia.funpass.wsutils.WSRequest;
import com.dorsavia.funpass.wsutils.WSUtils;
import com.dorsavia.funpass.wsutils.parser.ResponseData;
import com.google.gson.JsonElement;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PassDetailFragment extends BaseFragment implements OnClickListener, View.OnClickListener, WSListener {

    /**
     * Kept across view recreation. onCreateViewInitiated inflates only while this is null, so a
     * later call reuses the same view tree instead of inflating a new one.
     */
    FragmentPassDetailBinding binding;
    /**
     * Set from the arguments in getIntentData. Every request builder and click handler reads it,
     * so none of them may run before getIntentData.
     */
    CustomerPasses passDetail;
    /**
     * Schedules the countdown ticks. The no-argument constructor binds it to the looper of the
     * thread that constructs the fragment.
     */
    Handler handler = new Handler();
    PassTransactionAdapter adapter;
    ArrayList<PassTransactionData> listTransaction;
    /**
     * Seconds elapsed in the current share countdown, from 0 to SHARED_PASS_TIMER. hideProgress,
     * showProgress, stopSharing and the time-out branch reset it to 0.
     */
    int sharedTimer;
    /**
     * Serves as the maximum for both progress views and as the number of one-second ticks before
     * the user is asked to stop sharing.
     */
    private final int SHARED_PASS_TIMER = 60;
    long duration = SHARED_PASS_TIMER * 1000;
    /**
     * Venue passed in by newInstance. Only the incentive request reads it; the rename, share and
     * shared-info requests take their venue from HomeActivity instead.
     */
    private AccountVenueGetAllForLocation location;
    /**
     * Held as a field so the done-button listener built inside showIncentive can dismiss the same
     * window.
     */
    private BlurPopupWindow blurPopupWindow;

    /**
     * Packs both parcelables under the keys that getIntentData reads back, so the fragment must be
     * created through this method.
     */
    public static PassDetailFragment newInstance(CustomerPasses passesResponse, AccountVenueGetAllForLocation currentVanue) {
        Bundle args = new Bundle();
        args.putParcelable(Constants.BUNDLE_CUSTOMER_PASSES, passesResponse);
        args.putParcelable(Constants.BUNDLE_CURRENT_VENUE_DATA, currentVanue);
        PassDetailFragment fragment = new PassDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateViewInitiated(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates only on the first call, so view state such as checkbox states and the loaded
        // barcode survives a second call.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pass_detail, container, false);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh list and adapter are made on each view creation. The adapter gets this fragment
        // as its row listener, whose positional onClick does nothing.
        listTransaction = new ArrayList<>();
        adapter = new PassTransactionAdapter(baseActivity, listTransaction, this);
        getMenuButton().setVisibility(View.GONE);
        getCloseButton().setVisibility(View.VISIBLE);
        // Must come before callPassBalance and checkSharedCondition, which both dereference
        // passDetail.
        getIntentData();
        // Refresh, swipe-to-refresh and ivRefresh all ask for the balance, and onSuccess stops
        // the swipe spinner for that reply.
        callPassBalance();
        // The checkbox listeners are attached after getIntentData has already set the initial
        // checked states, so ticking the default box for an existing default pass does not open
        // the confirmation popup.
        setDefaultPassStatus();
        StaticUtils.setSwipeToRefreshColor(baseActivity, binding.srlPassDetails);

        binding.srlPassDetails.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callPassBalance();
            }
        });
        // The underline marks the title as tappable; a tap opens the rename popup.
        binding.tvTitle.setPaintFlags(binding.tvTitle.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Both progress views count from 0 to 60, matching the tick limit in runnable.
        binding.progressBar2.setMax(SHARED_PASS_TIMER);
        binding.circleProgress1.setStartPositionInDegrees(ProgressStartPoint.DEFAULT);
        binding.circleProgress1.setMaxProgress(SHARED_PASS_TIMER);
        binding.circleProgress1.setLinearGradientProgress(false);
        binding.circleProgress1.setTextColor(Color.WHITE);
        binding.circleProgress1.setTextSize(30);
        if (passDetail != null) checkSharedCondition();
    }

    /**
     * Picks the shared icon: a crown for the master account of an active shared pass, a plain icon
     * for any other account on an active shared pass, and hidden otherwise. The crown case is the
     * only one in which a tap on ivShared does anything, because onClick tests the same three
     * flags.
     */
    private void checkSharedCondition() {
        if (passDetail.isActive() && passDetail.isMasterAccount() && passDetail.isShared()) {
            binding.ivShared.setImageResource(R.drawable.btn_shared_crown);
            binding.ivShared.setVisibility(View.VISIBLE);
        }
        else if (passDetail.isActive() && !passDetail.isMasterAccount() && passDetail.isShared()) {
            binding.ivShared.setImageResource(R.drawable.btn_shared);
            binding.ivShared.setVisibility(View.VISIBLE);
        }
        else {
            binding.ivShared.setVisibility(View.GONE);
        }
        // For an inactive pass this replaces the barcode with the disabled message. onPostExecute
        // also checks isActive, so a finished barcode never shows for such a pass.
        if (!passDetail.isActive()) {
            binding.ivBarcode.setVisibility(View.GONE);
            binding.tvNoBaecode.setVisibility(View.VISIBLE);
            binding.tvNoBaecode.setText(R.string.sharing_has_been_disabled_for_this_pass);
        }
    }

    void setDefaultPassStatus() {
        // Only a change to checked asks for confirmation. Unticking sends nothing. Once the server
        // confirms the pass is default, the box is made non-clickable so it cannot be
        // cleared again.
        binding.cbMakeItDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a tick opens the popup. Cancel unticks the box again, which re-enters this
                // listener with false and so does nothing.
                if (isChecked) {
                    PopupUtils.showPopUp(mContext, "", getString(R.string.msg_make_default_card), getString(R.string.cancel), getString(R.string.ok), new PopupUtils.onClickListener() {
                        @Override
                        public void onCancel() {
                            binding.cbMakeItDefault.setChecked(false);
                        }

                        @Override
                        public void onOkay() {
                            // On OK the box stays ticked while the request runs; onSuccess locks
                            // it once the server reports the pass as default.
                            callUpdateDefaultPass();
                        }
                    }, true);
                }
            }
        });
        // A click listener rather than a change listener, so it fires only on user taps. The
        // programmatic setChecked calls in getIntentData, stopSharing and the popups never send a
        // request from here. By the time this runs, isChecked already holds the new state.
        binding.cbMakeItShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.cbMakeItShared.isChecked()) {
                    PopupUtils.showPopUp(mContext, "", getString(R.string.share_pass_message), getString(R.string.no), getString(R.string.yes), new PopupUtils.onClickListener() {
                        @Override
                        public void onCancel() {
                            binding.cbMakeItShared.setChecked(false);
                        }

                        @Override
                        public void onOkay() {
                            // Only sends the request; the countdown starts in onSuccess when the
                            // server accepts it.
                            callUpdateCustomerPassSharing(true);
                        }
                    }, true);
                }
                else {
                    // On untick the countdown is stopped locally first, and then the unshare
                    // request goes out.
                    hideProgress();
                    callUpdateCustomerPassUnSharing();
                }
            }
        });
    }

    /**
     * Resets the counter, cancels any pending tick, zeroes both progress views and hides both.
     */
    private void hideProgress() {
        sharedTimer = 0;
        handler.removeCallbacks(runnable);
        binding.circleProgress1.setProgress(0);
        binding.progressBar2.setProgress(0);
        binding.circleProgress1.setVisibility(View.GONE);
        binding.progressBar2.setVisibility(View.GONE);
    }

    /**
     * Starts a fresh countdown. Only the circular view is shown, and the first tick lands one
     * second later.
     */
    private void showProgress() {
        sharedTimer = 0;
        binding.circleProgress1.setProgress(0);
        binding.progressBar2.setProgress(0);
        binding.progressBar2.setVisibility(View.GONE);
        binding.circleProgress1.setVisibility(View.VISIBLE);
        handler.postDelayed(runnable, 1000);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    protected void getIntentData() {
        passDetail = getArguments().getParcelable(Constants.BUNDLE_CUSTOMER_PASSES);
        location = getArguments().getParcelable(Constants.BUNDLE_CURRENT_VENUE_DATA);
        // Records this pass's id in the shared TicketToPurchase instance before anything else
        // reads it.
        TicketToPurchase.getInstance().setPassId(String.valueOf(passDetail.getCustomerCardID()));

        if (passDetail != null) {
            // A pass that is already default is shown ticked and locked, the same end state
            // onSuccess sets after a successful update.
            if (passDetail.getIsDefault()) {
                binding.cbMakeItDefault.setChecked(true);
                binding.cbMakeItDefault.setClickable(false);
            }
            binding.tvTitle.setText(passDetail.getCardName());
            binding.tvBarcodeNumber.setText(passDetail.getCardNumber());

            // When value cannot be added, both the add-value button and the default box are made
            // non-clickable and dimmed to half opacity.
            if (!passDetail.isCanAddValue()) {
                binding.btnAddValue.setClickable(false);
                binding.btnAddValue.setAlpha(0.5f);
                binding.cbMakeItDefault.setClickable(false);
                binding.cbMakeItDefault.setAlpha(0.5f);
            }
            else {
                binding.btnAddValue.setClickable(true);
            }

            // Wristband passes get no barcode and no sharing checkbox.
            if (passDetail.getIsWristband()) {
                binding.llBarcode.setVisibility(View.GONE);
                binding.tvNoBaecode.setVisibility(View.VISIBLE);
                binding.pbLoading.setVisibility(View.GONE);
                binding.cbMakeItShared.setVisibility(View.GONE);
            }
            else {
                binding.ivBarcode.setVisibility(View.VISIBLE);
                binding.pbLoading.setVisibility(View.GONE);
                binding.tvNoBaecode.setVisibility(View.GONE);
                // Only the master account can see the sharing checkbox.
                if (passDetail.isMasterAccount()) {
                    binding.cbMakeItShared.setVisibility(View.VISIBLE);
                }
                else {
                    binding.cbMakeItShared.setVisibility(View.GONE);
                }
                // INVISIBLE keeps the barcode's layout space while the bitmap is built;
                // onPostExecute makes it visible.
                binding.llBarcode.setVisibility(View.INVISIBLE);
                // The barcode bitmap is built on a background thread. onPostExecute runs on the
                // main thread, so it may touch the views.
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... voids) {
                        return CommonUtils.getBarCodeBitmap(passDetail.getCardNumber(), 100, 800, 800);
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        super.onPostExecute(bitmap);
                        // A null bitmap or an inactive pass leaves llBarcode invisible.
                        if (bitmap != null && passDetail.isActive()) {
                            binding.ivBarcode.setImageBitmap(bitmap);
                            binding.llBarcode.setVisibility(View.VISIBLE);
                        }
                        // The dialog is dismissed whether or not a barcode was shown.
                        CustomDialog.dismisss();
                    }
                }.execute();
            }
            // Sets the sharing box from the pass's allowSharing flag. Since the box reacts only to
            // clicks, this sends no request.
            binding.cbMakeItShared.setChecked(passDetail.isAllowSharing());
        }
    }

    /**
     * Requests the balance for this customer and pass. onSuccess stops the swipe spinner and loads
     * the first card's HTML value into the web view.
     */
    @ApiCall
    void callPassBalance() {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        params.put(WSUtils.ApiParams.PASS_ID, String.valueOf(passDetail.getCustomerCardID()));
        Observable<JsonElement> observable = ZPass.getService().getPassBalance(params);
        WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_PASS_BALANCE, observable, this);
    }

    @ApiCall
    void callUpdateDefaultPass() {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        params.put(WSUtils.ApiParams.PASS_ID, String.valueOf(passDetail.getCustomerCardID()));
        params.put(WSUtils.ApiParams.VENUE, String.valueOf(passDetail.getAccountVenue()));
        Observable<JsonElement> observable = ZPass.getService().updateDefaultPass(params);
        WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_UPDATE_PASS, observable, this);
    }

    @ApiCall
    void callUpdateCustomerPassName(String passName) {
        // Stays 0 when the host is not a HomeActivity or has no current venue.
        int venueId = 0;
        if (baseActivity instanceof HomeActivity && ((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            venueId = ((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        params.put(WSUtils.ApiParams.VENUE, String.valueOf(venueId));
        params.put(WSUtils.ApiParams.PASS_ID, String.valueOf(passDetail.getCustomerCardID()));
        // Sends the name exactly as typed in the popup; the title is updated only from the
        // server's reply.
        params.put(WSUtils.ApiParams.CARD_NAME, passName);
        Observable<JsonElement> observable = ZPass.getService().updateCustomerPassName(params);
        WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_UPDATE_CUSTOMER_PASS_NAME, observable, this);
    }

    @ApiCall
    void callUpdateCustomerPassSharing(boolean isShared) {
        int venueId = 0;
        if (baseActivity instanceof HomeActivity && ((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            venueId = ((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        params.put(WSUtils.ApiParams.PASS_ID, String.valueOf(passDetail.getCustomerCardID()));
        params.put(WSUtils.ApiParams.VENUE, String.valueOf(venueId));
        // Sent as the string "true" or "false"; callUpdateCustomerPassUnSharing uses the same
        // endpoint with "false".
        params.put(WSUtils.ApiParams.CAN_SHARE, String.valueOf(isShared));
        Observable<JsonElement> observable = ZPass.getService().updateCustomerPassSharing(params);
        WSRequest.newInstance().sendRequest(baseActivity, true, WSUtils.ApiRequestCode.REQUEST_CODE_UPDATE_CUSTOMER_PASS_SHARING, observable, this);
    }

    @Override
    protected void initListener() {
        getRefreshButton().setOnClickListener(this);
        getCloseButton().setOnClickListener(this);
        binding.btnHistory.setOnClickListener(this);
        binding.btnAddValue.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
        binding.ivShared.setOnClickListener(this);
    }

    @Override
    public void onClick(View v, int position) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddValue:
                // Adding value first fetches the current incentive; showIncentive decides whether
                // to navigate at once or show a popup first.
                callGetCurrentIncentiveJSON(true);
                break;
            case R.id.btnHistory:
                // Sharing is ended before leaving, so the countdown and the shared state do not
                // outlive this screen.
                stopSharing();
                baseActivity.navigateTo(PassesHistoryFragment.newInstance(String.valueOf(passDetail.getCustomerCardID())), true, 1);
                break;
            case R.id.ivClose:
                baseActivity.onBackPressed();
                break;
            case R.id.tvTitle:
            case R.id.ivEdit:
                // The rename popup is prefilled with the title currently shown.
                PopupUtils.showChangePassNamePopUp(baseActivity, binding.tvTitle.getText().toString(), new PopupUtils.onInputListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onOkay(String passName) {
                        callUpdateCustomerPassName(passName);
                    }
                });
                break;
            case R.id.ivRefresh:
                callPassBalance();
                break;
            case R.id.ivShared:
                // Only the master account of an active shared pass can open the list of shared
                // users; a tap in any other state does nothing.
                if (passDetail.isActive() && passDetail.isMasterAccount() && passDetail.isShared()) {
                    callReturnCustomerPassSharedInfo(passDetail.getCustomerCardID());
                }
                break;
        }
    }

    /**
     * With an empty incentive message it goes straight to AddValueFragment. Otherwise a blurred
     * popup shows the message, and its done button ends sharing, navigates and dismisses.
     * Dismissing the popup another way does nothing, since the dismiss listener is empty.
     */
    void showIncentive(IncentiveResponse incentiveResponse) {
        if (TextUtils.isEmpty(incentiveResponse.getIncentiveMessage())) {
            stopSharing();
            baseActivity.navigateTo(AddValueFragment.newInstance(passDetail), true, 1);
        }
        else {
            // Inflates against a throwaway FrameLayout so the root gets layout params, without
            // attaching it to any parent.
            View view = LayoutInflater.from(mContext).inflate(R.layout.inflate_incentive_view, new FrameLayout(mContext), false);
            AppCompatTextView desc = view.findViewById(R.id.tvIncentive);
            desc.setText(incentiveResponse.getIncentiveMessage());
            blurPopupWindow = new BlurPopupWindow.Builder<>(mContext)
                    .setContentView(view)
                    .bindClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            stopSharing();
                            baseActivity.navigateTo(AddValueFragment.newInstance(passDetail), true, 1);
                            blurPopupWindow.dismiss();
                        }
                    }, R.id.bt_done)
                    .setGravity(Gravity.CENTER)
                    .setScaleRatio(0.2f)
                    .setBlurRadius(10f)
                    .setOnDismissListener(new BlurPopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss(BlurPopupWindow popupWindow) {
                        }
                    })
                    .setTintColor(0x30000000)
                    .build();
            blurPopupWindow.show();
        }
    }

    @ApiCall
    void callGetCurrentIncentiveJSON(boolean isProgress) {
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.VENUE, String.valueOf(location.getVenueID()));
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        Observable<JsonElement> observable = ZPass.getService().getCurrentIncentiveJSON(params);
        WSRequest.newInstance().sendRequest(mContext, isProgress, WSUtils.ApiRequestCode.REQUEST_GET_CURRENT_INCENTIVE, observable, this);
    }

    /**
     * onFailed stops the swipe spinner, as the balance reply does on success.
     */
    @Override
    public void onSuccess(ResponseData response, int requestCode) {
        switch (requestCode) {
            case WSUtils.ApiRequestCode.REQUEST_CODE_PASS_BALANCE:
                // Ends the swipe spinner for this reply; onFailed does the same when the request
                // fails.
                binding.srlPassDetails.setRefreshing(false);
                List<CardDetails> cardDetailsList = response.getData(CardDetails.class);
                // Only the first card's value is used, and it is treated as HTML.
                if (cardDetailsList != null && cardDetailsList.size() > 0) {
                    String htmlContent = cardDetailsList.get(0).getCardValue();
                    setDataOnWebView(htmlContent);
                }
                break;
            case WSUtils.ApiRequestCode.REQUEST_CODE_UPDATE_PASS:
                Log.i("", "onSuccess: ");
                List<CustomerPasses> passesResponses = response.getData(CustomerPasses.class);
                // The box is locked only when the server's first pass comes back as default;
                // otherwise it stays ticked but clickable.
                if (passesResponses != null && passesResponses.size() > 0 && passesResponses.get(0).getIsDefault()) {
                    binding.cbMakeItDefault.setChecked(true);
                    binding.cbMakeItDefault.setClickable(false);
                    ((HomeActivity) baseActivity).callgetDefaultPass();
                }
                break;
            case WSUtils.ApiRequestCode.REQUEST_CODE_UPDATE_CUSTOMER_PASS_NAME:
                List<CustomerPasses> dataList = response.getData(CustomerPasses.class);
                if (dataList != null && dataList.size() > 0) {
                    // The host's default pass is refreshed only when the renamed pass is the
                    // default one.
                    if (baseActivity instanceof HomeActivity &&
                            dataList.get(0).getIsDefault()) {
                        ((HomeActivity) baseActivity).setCustomerDefaultPass(dataList);
                    }
                    // The title comes from the server's reply, not from the text the user typed.
                    binding.tvTitle.setText(dataList.get(0).getCardName());
                }
                break;
            case WSUtils.ApiRequestCode.REQUEST_GET_CURRENT_INCENTIVE:
                List<IncentiveResponse> incentiveResponses = response.getData(IncentiveResponse.class);
                if (incentiveResponses != null && incentiveResponses.size() > 0) {
                    showIncentive(incentiveResponses.get(0));
                }
                break;
            // The countdown starts only after the server accepts a share request. A
            // failed share leaves the timer stopped.
            case WSUtils.ApiRequestCode.REQUEST_CODE_UPDATE_CUSTOMER_PASS_SHARING:
                // Starts the 60-second countdown once the share is accepted.
                showProgress();
                break;
            case WSUtils.ApiRequestCode.REQUEST_CODE_RETURN_CUSTOMER_PASS_SHARED_INFO:
                List<SharedPassUserList> sharedPassUserLists = response.getData(SharedPassUserList.class);
                // An empty user list keeps the user on this screen.
                if (sharedPassUserLists != null && sharedPassUserLists.size() > 0) {
                    stopSharing();
                    // The list is cast to a raw ArrayList to fit the factory's parameter.
                    baseActivity.navigateTo(PassUsersListFragments.newInstance(passDetail.getCardName(), (ArrayList) sharedPassUserLists));
                }
                break;
        }
    }

    @Override
    public void onFailed(int requestCode) {
        Log.i("", "onFailed: ");
        binding.srlPassDetails.setRefreshing(false);
    }

    @Override
    public void retryApiCall(int requestCode) {
        Log.i("", "retryApiCall: ");
    }

    /**
     * Loads the balance HTML with a transparent background and no base URL, blocks long presses
     * and turns off the built-in zoom controls.
     */
    void setDataOnWebView(String strData) {
        binding.webViewPassDetail.setBackgroundColor(0x00000000);
        binding.webViewPassDetail.loadDataWithBaseURL(null, strData, "text/html", "utf-8", null);
        binding.webViewPassDetail.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Consuming the long press stops the web view's own long-press handling.
                return true;
            }
        });
        binding.webViewPassDetail.setLongClickable(false);
        binding.webViewPassDetail.getSettings().setLoadWithOverviewMode(true);
        binding.webViewPassDetail.getSettings().setJavaScriptEnabled(true);
        binding.webViewPassDetail.getSettings().setBuiltInZoomControls(false);
        ViewTreeObserver vto = binding.webViewPassDetail.getViewTreeObserver();
        // Each pre-draw returns false, which skips that frame. Once the web view has a non-zero
        // measured height the listener removes itself, so later frames draw normally.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                int height = binding.webViewPassDetail.getMeasuredHeight();
                if (height != 0) {
                    binding.webViewPassDetail.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return false;
            }
        });
    }

    // Ticks once per second while the pass is shared; after 60 ticks asks the user to stop sharing.
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Example: after the third tick sharedTimer is 3, the linear bar shows 3, and the
            // circle shows 60 - 3 = 57 about 300 ms later.
            sharedTimer++;
            binding.progressBar2.setProgress(sharedTimer);

            // Ticks 1 to 59 schedule the next one; the 60th tick takes the else branch.
            if (sharedTimer < SHARED_PASS_TIMER) {
                // The circle's progress and remaining seconds are updated 300 ms after the tick,
                // through a separate Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.circleProgress1.setProgress(SHARED_PASS_TIMER - sharedTimer);
                        binding.circleProgress1.setText(String.valueOf(SHARED_PASS_TIMER - sharedTimer));

                    }
                }, 300);
                handler.postDelayed(runnable, 1000);
            }
            else {
                // At time-out the counter is reset, the circle hidden and any pending tick
                // cancelled before the prompt opens.
                sharedTimer = 0;
                binding.circleProgress1.setVisibility(View.GONE);
                handler.removeCallbacks(runnable);
                PopupUtils.showPopUp(mContext, "", getString(R.string.un_share_pass_message), "", getString(R.string.ok), new PopupUtils.onClickListener() {
                    @Override
                    public void onCancel() {
                        // Cancel only unticks the box; the unshare request goes out only from
                        // onOkay.
                        binding.cbMakeItShared.setChecked(false);
                    }

                    @Override
                    public void onOkay() {
                        binding.progressBar2.setVisibility(View.GONE);
                        binding.cbMakeItShared.setChecked(false);
                        callUpdateCustomerPassUnSharing();
                    }
                }, false);
            }
        }
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Every detach ends sharing, so an unshare request is sent even when the pass was never
        // shared in this session.
        stopSharing();
    }

    /**
     * Sends the unshare request without checking the current state, then stops the ticks and
     * resets the circle's text to the full 60 seconds.
     */
    private void stopSharing() {
        callUpdateCustomerPassUnSharing();
        handler.removeCallbacks(runnable);
        sharedTimer = 0;
        binding.circleProgress1.setVisibility(View.GONE);
        // Unticking here fires no request, because the sharing box reacts only to clicks.
        binding.cbMakeItShared.setChecked(false);
        binding.circleProgress1.setText(String.valueOf(SHARED_PASS_TIMER));
    }

    @ApiCall
    void callUpdateCustomerPassUnSharing() {
        int venueId = 0;
        if (baseActivity instanceof HomeActivity && ((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            venueId = ((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID();
        }

        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        params.put(WSUtils.ApiParams.PASS_ID, String.valueOf(passDetail.getCustomerCardID()));
        params.put(WSUtils.ApiParams.VENUE, String.valueOf(venueId));
        params.put(WSUtils.ApiParams.CAN_SHARE, String.valueOf(false));
        Observable<JsonElement> observable = ZPass.getService().updateCustomerPassSharing(params);
        WSRequest.newInstance().sendRequest(baseActivity, false, 1004754, observable, this);
    }

    @ApiCall
    void callReturnCustomerPassSharedInfo(int passId) {
        int venueId = 0;
        if (baseActivity instanceof HomeActivity && ((HomeActivity) baseActivity).getVenueGetAllForLocation() != null) {
            venueId = ((HomeActivity) baseActivity).getVenueGetAllForLocation().getVenueID();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(WSUtils.ApiParams.PASS_ID, String.valueOf(passId));
        params.put(WSUtils.ApiParams.VENUE, String.valueOf(venueId));
        params.put(WSUtils.ApiParams.CUST_ID, CommonUtils.getCustomerId(baseActivity));
        Observable<JsonElement> observable = ZPass.getService().returnCustomerPassSharedInfo(params);
        WSRequest.newInstance().sendRequest(mContext, true, WSUtils.ApiRequestCode.REQUEST_CODE_RETURN_CUSTOMER_PASS_SHARED_INFO, observable, this);
    }
}
