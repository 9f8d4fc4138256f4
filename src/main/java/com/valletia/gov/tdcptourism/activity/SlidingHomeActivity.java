/*
 * Home screen behind a navigation drawer: it hosts the dashboard and edit-profile fragments, shows
 * logout, contact and acknowledgement dialogs, and starts server requests. Each request is
 * enqueued with an ApiCallback carrying a numeric request code, and both results come back to
 * onSuccess or onError, which branch on that code. Success branches replace the matching
 * SugarRecord tables with the server data. A manual sync starts three requests at once, and
 * responseCount with isSyncing tracks them until the third answer closes the shared progress
 * dialog. The "is_guest" preference switches menus, header text and logout parameters between
 * guest and member behaviour.
 */
package com.valletia.gov.tdcptourism.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.orm.SugarRecord;
import app.core.watcher.NavigationItemListener;
import app.ui.adapter.TimingsAdapter;
import app.callback.ContactUsCallback;
import app.callback.IntListener;
import app.callback.SimpleCallback;
import app.callback.TaskCallbacks;
import app.task.CallbackTask;
import app.databinding.DrawerBaseBinding;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.ui.animation.LoadingDrawable;
import app.core.util.AppConstants;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;
import app.core.presenter.BlankPresenter;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.bookmark.BookmarkResponse;
import com.valletia.gov.tdcptourism.api.response.bookmark.Bookmarks;
import com.valletia.gov.tdcptourism.api.response.guestlogin.GuestDetail;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sites.SitesResponse;
import com.valletia.gov.tdcptourism.api.response.sync.Apis;
import com.valletia.gov.tdcptourism.api.response.sync.AppInfo;
import com.valletia.gov.tdcptourism.api.response.sync.ContactUs;
import com.valletia.gov.tdcptourism.api.response.sync.CountriesTable;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.api.response.sync.Images;
import com.valletia.gov.tdcptourism.api.response.sync.OtherTypes;
import com.valletia.gov.tdcptourism.api.response.sync.SyncResponse;
import com.valletia.gov.tdcptourism.api.response.sync.Timings;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.base.TDCPActivity;
import com.valletia.gov.tdcptourism.base.TDCPApplication;
import com.valletia.gov.tdcptourism.fragment.DashboardFragment;
import com.valletia.gov.tdcptourism.fragment.EditProfileFragment;
import com.valletia.gov.tdcptourism.widget.WrappedListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves as its own BlankPresenter callback, server response listener, click listener for the
 * toolbar icons, and IntListener, so every callback path ends up in this activity's shared fields.
 */
public class SlidingHomeActivity extends TDCPActivity implements BlankPresenter.BlankCallback, ServerResponseListener, View.OnClickListener,IntListener {

    public Resources resources;
    /**
     * Set to the activity itself in initContextAndResources, so it is null until that runs;
     * fetchFavorites and showProgress both read it.
     */
    public Context context;
    public DrawerBaseBinding binding;
    /**
     * Holds the fragment most recently created by showDashboardFragment or
     * showEditProfileFragment, not the one found in the container after back navigation.
     */
    public Fragment currentFragment = null;
    public TextView userNameText;
    public TextView versionText;
    /**
     * One dialog is reused by every showProgress call and dismissed by the response handlers, so
     * logout and sync share it.
     */
    public ProgressDialog progressDialog;
    /**
     * Captured once after the default drawer selection and re-applied in onResume.
     */
    public MenuItem checkedMenuItem = null;

    public View headerView;
    public DashboardFragment dashboardFragment = null;
    public EditProfileFragment editProfileFragment = null;
    public BlankPresenter navigationPresenter;
    public LoadingDrawable progressDrawable;
    /**
     * Counts server answers, successes and errors alike; the sync click resets it to 0 and the
     * value 3 marks the end of the three sync requests.
     */
    public int responseCount = 0;
    /**
     * Guards the sync button so a second tap while the three sync requests are pending starts
     * nothing new.
     */
    public boolean isSyncing = false;
    /**
     * Blocks repeated email launches from the contact dialog until onActivityResult sees request
     * code 1003.
     */
    public boolean isEmailClicked = false;
    /**
     * Blocks repeated dialer launches from the contact dialog until onActivityResult sees request
     * code 1004.
     */
    public boolean isDialClicked = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Views are bound first because setupNavigationDrawer and the guest menu changes both read
        // binding, and context must be set before initProgressDrawable and fetchFavorites use it.
        super.onCreate(savedInstanceState);

        initViews();
        subscribeToTopic();
        initContextAndResources();
        initProgressDrawable();
        setupNavigationDrawer();

        // Guests lose the profile, favourite, suggestion and contribution entries, and the
        // sign-out entry is retitled, so the drawer offers only actions that do not need a member
        // account.
        if (PreferenceUtil.getBoolean(this, "is_guest")) {
            Menu menu = binding.navView.getMenu();
            menu.findItem(R.id.nav_view_profile).setVisible(false);
            menu.findItem(R.id.nav_edit_profile).setVisible(false);
            menu.findItem(R.id.nav_favorite).setVisible(false);
            menu.findItem(R.id.nav_suggest_place).setVisible(false);
            menu.findItem(R.id.nav_contribute).setVisible(false);
            menu.findItem(R.id.nav_sign_out).setTitle("Guest Logout");
        }

        // Favourites are requested on every creation with request code 10010, whose answer
        // onSuccess stores without showing a snackbar.
        fetchFavorites();
        AppUtil.startServerDataSyncIfEmpty(this);


    }

    /**
     * Builds the shared request parameters, adds member_id from the last stored Profile and
     * sn_profile_id from the last stored Social when those rows exist, then enqueues the
     * favourites request under code 10010. Any exception thrown while building or enqueuing is
     * shown as a short toast instead of propagating.
     */
    public void fetchFavorites() {
        try {
            Map<String, String> map = AppUtil.getRequestParams(context);
            Social social = SugarRecord.last(Social.class);
            Profile profile = SugarRecord.last(Profile.class);
            if(profile!= null){
                map.put("member_id", profile.getMemberId());
            }
            if(social != null){
                map.put("sn_profile_id", social.getSnProfileId());
            }

            new ApiClient().apiService
                    .favoriteListing(AppUtil.getApiHeaders(), map)
                    .enqueue(new ApiCallback<>(this, 10010, context));

        } catch (Exception e) {
            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public void initViews() {
        // Inflates the layout through data binding; headerView and its two text views come from
        // the drawer header at index 0, so loadProfileInfo can only run after these lookups.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sliding_home);
        navigationPresenter = new BlankPresenter(this);
        navigationPresenter.setCallback(this);
        binding.setDrawerData(navigationPresenter);
        headerView = binding.navView.getHeaderView(0);
        userNameText = (TextView) headerView.findViewById(R.id.tv_user_name);
        versionText = (TextView) headerView.findViewById(R.id.tv_version);
        loadProfileInfo();
        binding.ivMenu.setOnClickListener(this);
        findViewById(R.id.iv_sync).setOnClickListener(this);
    }

    public void initContextAndResources() {
        context = this;
        // Resources come from the application rather than the activity; initProgressDrawable
        // depends on this field being set first.
        resources = TDCPApplication.getAppResources();
    }

    public void initProgressDrawable() {
        progressDrawable = new LoadingDrawable(resources);
        // Paints the loading drawable white and invalidates it so the colour change takes effect
        // on the next draw.
        progressDrawable.paint.setColor(resources.getColor(R.color.white));
        progressDrawable.invalidateSelf();
    }

    public void setupNavigationDrawer() {
        // The drawer listener is attached only when the binding exposes a navigation view, and the
        // default selection is applied only in that case too.
        if (binding.navView != null) {
            binding.navView.setNavigationItemSelectedListener(new NavigationItemListener(this));
            setupNavigationPreviousSelection();
        }
    }

    private void setupNavigationPreviousSelection() {
        // change default selection here
        binding.navView.setCheckedItem(R.id.nav_dasboard);
        // The checked item is read back from the view so onResume can restore exactly this
        // selection.
        checkedMenuItem = binding.navView.getCheckedItem();
        showDashboardFragment();
    }

    /**
     * Shows the non-cancelable progress dialog, then sends the guest parameters (with action=exit)
     * under code 10009; onSuccess or onError dismisses the dialog when that code returns.
     */
    public void guestLogout() {
        showProgress("logging out...", 100);
        Map<String, String> map = buildRequestParams();

        new ApiClient().apiService
                .guestLogin(AppUtil.getApiHeaders(), map)
                .enqueue(new ApiCallback<>(this, 10009, this));
    }


    /**
     * Member counterpart of guestLogout: sends the member FCM parameters under code 10008, and a
     * "success" status leads onSuccess to AppUtil.logout.
     */
    public void logout() {
        showProgress("logging out...", 100);
        Map<String, String> map = buildRequestParams();

        new ApiClient().apiService
                .updateFCMLogout(AppUtil.getApiHeaders(), map)
                .enqueue(new ApiCallback<>(this, 10008, this));
    }

    /**
     * Subscribes to the topic named by R.string.topic only when the network is available. The success
     * and complete listeners are registered against this activity.
     */
    public void subscribeToTopic() {
        // Without a network nothing is requested and no toast appears. A failed subscription
        // reaches both the failure and the complete listener, so two "Subscribed failed" toasts
        // show; a successful one shows "Successfully" and then "Subscribed successfully".
        if (AppUtil.isNetworkAvailable(this)) {
            Task<Void> task = FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.topic));
            task.addOnFailureListener(this, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(SlidingHomeActivity.this, "Subscribed failed", Toast.LENGTH_SHORT).show();
                }
            });

            OnSuccessListener<Void> successListener = new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    Toast.makeText(SlidingHomeActivity.this, "Successfully", Toast.LENGTH_SHORT).show();
                }
            };
            // listener is registered for this activity's lifecycle
            task.addOnSuccessListener(this, successListener);

            OnCompleteListener<Void> completeListener = new OnCompleteListener<Void>() {
                @Override
                public void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        Toast.makeText(SlidingHomeActivity.this, "Subscribed successfully", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(SlidingHomeActivity.this, "Subscribed failed", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            task.addOnCompleteListener(this, completeListener);
        }
    }


    /**
     * Does nothing when the container already holds a DashboardFragment. Otherwise it pops the
     * whole back stack and adds the new dashboard with addToBackStack, so the dashboard becomes
     * the single entry that onBackPressed keeps.
     */
    public void showDashboardFragment() {
        FragmentManager manager = getSupportFragmentManager();
        boolean shouldAdd = !(getSupportFragmentManager().findFragmentById(R.id.drawer_content) instanceof DashboardFragment);
        //  so that same fragment does not call again and again
        if (shouldAdd) {
            dashboardFragment = new DashboardFragment();
            currentFragment = dashboardFragment;

            if (currentFragment != null) {
                // Pops every entry, including the bottom one, before the new transaction is
                // committed.
                manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);  // clear back stack
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.drawer_content, currentFragment);
                // add to back stack
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                Log.e("MainActivity", "Error in creating fragment");
            }
        }
    }

    /**
     * Asks the user to accept the image-sharing statement before contributing; OK opens
     * ContributeListActivity and Cancel only dismisses. Both button colours come from the header
     * background colour.
     */
    public void showAcknowledgementDialog() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.title("Acknowledgement");
        builder.content("I hereby acknowledge that all the images shared by me on this Punjab Tourism Application is presented purely as free and does not contain any copyright by me or someone else to Punjab Tourism Application.");
        builder.positiveText(android.R.string.ok);
        builder.negativeText(android.R.string.cancel);
        builder.positiveColor(TDCPApplication.getAppResources().getColor(R.color.app_header_bg));
        builder.negativeColor(TDCPApplication.getAppResources().getColor(R.color.app_header_bg));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onNegative(MaterialDialog materialDialog) {
                materialDialog.dismiss();
            }

            @Override
            public void onPositive(MaterialDialog materialDialog) {
                AppUtil.startActivity(SlidingHomeActivity.this, ContributeListActivity.class, false);
            }
        });

        MaterialDialog dialog = builder.build();
        dialog.show();
    }

    /**
     * Unlike the dashboard, this keeps the existing back stack and pushes on top of it. Example:
     * dashboard (1 entry) then edit profile gives 2 entries, so back returns to the dashboard.
     */
    public void showEditProfileFragment() {
        FragmentManager manager = getSupportFragmentManager();
        boolean shouldAdd = !(getSupportFragmentManager().findFragmentById(R.id.drawer_content) instanceof EditProfileFragment);
        //  so that same fragment does not call again and again
        if (shouldAdd) {
            editProfileFragment = new EditProfileFragment();
            currentFragment = editProfileFragment;

            if (currentFragment != null) {
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.drawer_content, currentFragment);
                // add to back stack
                transaction.addToBackStack(null);
                transaction.commit();
            } else {
                Log.e("MainActivity", "Error in creating fragment");
            }
        }
    }

    /**
     * Requests the reference data under code 10001; onSuccess replaces the images, APIs, app info,
     * contact, timing, district, type, hotel and country tables from it.
     */
    public void syncStructure() {
        new ApiClient().apiService
                .syncStructure(AppUtil.getApiHeaders(), AppUtil.getRequestParams(this))
                .enqueue(new ApiCallback<>(this, 10001, this));
    }

    @Override
    public void onBackPressed() {
        // to keep last fragment
        FragmentManager manager = getSupportFragmentManager();
        // The bottom entry is never popped: with 2 or more entries one is popped; with 1 (the
        // dashboard alone) the exit confirmation appears instead.
        int backStackEntryCount = manager.getBackStackEntryCount();

        if (backStackEntryCount - 1 > 0) {
            // Pops synchronously so the container can be queried straight away for the fragment
            // now shown.
            manager.popBackStackImmediate();
            Fragment fragment = manager.findFragmentById(R.id.drawer_content);

            // Re-checks the drawer item that matches the fragment now visible, because popping
            // does not change the drawer selection.
            if (fragment instanceof DashboardFragment) {
                binding.navView.getMenu().findItem(R.id.nav_dasboard).setChecked(true);
            } else if (fragment instanceof EditProfileFragment) {
                binding.navView.getMenu().findItem(R.id.nav_edit_profile).setChecked(true);
            }


        } else {
            // to exit app completely
            AppUtil.showDialogWithMessage(this, "Are you sure you want to exit?");
        }
    }

    /**
     * Requests the site list under code 10002; onSuccess replaces every stored SitesFound row with
     * the result.
     */
    public void fetchAllSites() {

        new ApiClient().apiService
                .allSites(AppUtil.getApiHeaders(), AppUtil.getRequestParams(this))
                .enqueue(new ApiCallback<>(this, 10002, this));
    }

    public void showLogoutDialog() {
        // The full-screen translucent theme lets the layout cover the screen; the second
        // background call replaces the transparent drawable, so the window ends up with the
        // alphaRed colour.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.logout_dialog_layout);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setBackgroundDrawableResource(R.color.alphaRed);
        }
        ImageView cancelClose = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView logout = (TextView) dialog.findViewById(R.id.tv_logout);

        logout.setOnClickListener(view -> {
            // With no network the dialog stays open and a snackbar explains why; otherwise the
            // logout variant is chosen by the guest flag and the dialog closes right after the
            // request is enqueued.
            if (AppUtil.isNetworkAvailable(SlidingHomeActivity.this)) {
                if (!PreferenceUtil.getBoolean(this, "is_guest"))
                    logout();
                else
                    guestLogout();
                dialog.dismiss();
            } else {
                AppUtil.showSnackbar(binding.mainContent, "No network available, please check your WiFi or data connection");
            }
        });

        cancelClose.setOnClickListener(view -> dialog.cancel());

        dialog.show();
    }

    public void ignoreResult() {

    }

    /**
     * Fills the drawer header from the last stored Profile for members or the first GuestDetail
     * for guests; if that row is missing, the header texts are left unchanged.
     */
    public void loadProfileInfo() {
        if (!PreferenceUtil.getBoolean(this, "is_guest")) {
            Profile profile = SugarRecord.last(Profile.class);
            if (profile != null) {
                if (profile.getFullname() != null) {
                    userNameText.setVisibility(View.GONE);
                    userNameText.setText(profile.getFullname());
                } else {
                    userNameText.setVisibility(View.GONE);
                }
                // Each non-empty field adds one line, then the version line ends the text.
                // Example: CNIC "A", empty phone, email "B" gives "CNIC# A\nEmail: B\nVersion: "
                // followed by AppConstants.VERSION_NAME.
                String info = "";
                if (profile.getCnic() != null && !profile.getCnic().equalsIgnoreCase("")) {
                    info += "CNIC# " + profile.getCnic() + "\n";
                }
                if (profile.getPhoneNo() != null && !profile.getPhoneNo().equalsIgnoreCase("")) {
                    info += "Phone# " + profile.getPhoneNo() + "\n";
                }
                if (profile.getEmailUsername() != null && !profile.getEmailUsername().equalsIgnoreCase("")) {
                    info += "Email: " + profile.getEmailUsername() + "\n";
                }
                info += "Version: " + AppConstants.VERSION_NAME;
                versionText.setText(info);
            }
        } else {
            GuestDetail guestDetail = SugarRecord.first(GuestDetail.class);
            if (guestDetail != null) {
                // A guest with a null or empty name gets a fixed app title in the header instead.
                if (guestDetail.getGuestName() != null && !guestDetail.getGuestName().equalsIgnoreCase("")) {
                    userNameText.setText(guestDetail.getGuestName());
                } else {
                    userNameText.setText("Punjab Tourism");
                }

                String info = "Version: 2.2.2";
                versionText.setText(info);
            }
        }

    }


    @Override
    public void onIndexSelected(int index) {

    }


    /**
     * Builds the contact dialog from stored sync data: timing rows go to the list, and title,
     * address, phone and email are filled only when non-empty. It uses the context parameter
     * rather than the context field, and calls callback.onCancel, if one is given, before closing.
     */
    public void showContactUsDialog(Context context, final ContactUsCallback callback) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.dialog_contact_us);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setBackgroundDrawableResource(R.color.alphaRed);
        }

        ImageView imageClose = (ImageView) dialog.findViewById(R.id.iv_close);
        TextView title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView address = (TextView) dialog.findViewById(R.id.tv_address);
        TextView phone = (TextView) dialog.findViewById(R.id.tv_phone_no);
        TextView email = (TextView) dialog.findViewById(R.id.tv_email);
        WrappedListView timingList = (WrappedListView) dialog.findViewById(R.id.lv_timings);

        // Copies the stored timings into a list; when no rows are stored, no adapter is set and
        // the list stays empty.
        List<Timings> timingsList = new ArrayList<>(SugarRecord.listAll(Timings.class));
        if (timingsList.size() > 0) {
            TimingsAdapter timingsAdapter = new TimingsAdapter(context, new ArrayList<Object>(timingsList));
            timingList.setAdapter(timingsAdapter);
        }

        final ContactUs contactUs = SugarRecord.first(ContactUs.class);
        if (contactUs != null) {
            if (contactUs.getTitle() != null && !contactUs.getTitle().equalsIgnoreCase("")) {
                // The title is shown in lower case whatever case is stored.
                title.setText(contactUs.getTitle().toLowerCase());
            }
            if (contactUs.getAddress() != null && !contactUs.getAddress().equalsIgnoreCase("")) {
                address.setText(contactUs.getAddress());
            }

            if (contactUs.getPhone() != null && !contactUs.getPhone().equalsIgnoreCase("")) {
                // Underlines the number through Html.fromHtml so it looks tappable.
                phone.setText(Html.fromHtml("<u>" + contactUs.getPhone() + "</u>"));
                phone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isDialClicked) {
                            isDialClicked = true;
                            String num = contactUs.getPhone();
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            // Trims the stored number and strips every space before building the
                            // tel: URI. Example: " 12 34 " becomes "tel:1234". Launching for
                            // result with 1004 lets onActivityResult clear isDialClicked.
                            dialIntent.setData(Uri.parse("tel:" + num.trim().replaceAll(" ", "")));
                            startActivityForResult(dialIntent, 1004);
                        }
                    }
                });
            }
            if (contactUs.getEmail() != null && !contactUs.getEmail().equalsIgnoreCase("")) {
                email.setText(Html.fromHtml("<u>" + contactUs.getEmail() + "</u>"));
                email.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isEmailClicked) {
                            isEmailClicked = true;
                            // The flag is set before sending, so further taps do nothing until
                            // onActivityResult receives request code 1003.
                            AppUtil.sendEmail(context, new String[]{contactUs.getEmail()}, "TDCP - v2.2.2");
                        }
                    }
                });
            }
        }

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onCancel();
                }

                dialog.cancel();

            }
        });

        dialog.show();
    }

    @Override
    public void onError(ServerResponse serverResponse) {

        // Every failure except the silent favourites request (10010) is shown to the user as a
        // snackbar carrying the server message.
        if (serverResponse.getRequestCode() != 10010) {
            AppUtil.showSnackbar(binding.mainContent, serverResponse.getMessage());
        }

        if (serverResponse.getRequestCode() == 10001) {
        }

        if (serverResponse.getRequestCode() == 10002) {
        }

        // A failed logout of either kind (10009 guest, 10008 member) must close the non-cancelable
        // progress dialog, or the screen would stay blocked.
        if (serverResponse.getRequestCode() == 10009) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        if (serverResponse.getRequestCode() == 10008) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }

        // Errors count towards the three sync answers too, so one failed sync request still lets
        // the progress dialog close once the other two answer.
        responseCount++;

        if (responseCount == 3) {
            isSyncing = false;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Creates the dialog only on first use and reapplies message, style and max on every call. It
     * is not cancelable, so only a response handler can close it.
     */
    public final void showProgress(String message, int maxSize) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(maxSize);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {

        // Same rule as onError: favourites results update storage without showing a snackbar.
        if (serverResponse.getRequestCode() != 10010) {
            AppUtil.showSnackbar(binding.mainContent, serverResponse.getMessage());
        }

        if (serverResponse.getRequestCode() == 10010) {
            BookmarkResponse response = (BookmarkResponse) serverResponse;
            // The status check ignores case, so "SUCCESS" and "success" are handled alike; a null
            // bookmark list leaves stored bookmarks untouched.
            if (response.getStatus().equalsIgnoreCase("success")) {
                if (response.getData().getResponsedata().getBookmarks() != null) {
                    // The bookmark delete and save run inside CallbackTask's runInBackground step,
                    // while the sites and sync branches below write to the database inline.
                    new CallbackTask(new TaskCallbacks() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void runInBackground() {
                            SugarRecord.deleteAll(Bookmarks.class);
                            List<Bookmarks> bookmarksList = response.getData().getResponsedata().getBookmarks();
                            SugarRecord.saveInTx(bookmarksList);
                        }

                        @Override
                        public void onFinish() {

                        }
                    }).execute();
                }
            }
        }

        if (serverResponse.getRequestCode() == 10009) {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (serverResponse.getStatus().equalsIgnoreCase("success")) {
                // Only a "success" status ends the session; any other status just closes the
                // progress dialog and keeps the user signed in.
                AppUtil.logout(this, true);

            }
        }

        if (serverResponse.getRequestCode() == 10008) {

            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (serverResponse.getStatus().equalsIgnoreCase("success")) {
                AppUtil.logout(this, true);

            }
        }

        if (serverResponse.getRequestCode() == 10002) {

            // The cast holds only because the 10002 request is the site listing; the table is
            // emptied and refilled only on a "success" status.
            SitesResponse response = (SitesResponse) serverResponse;
            if (response.getStatus().equalsIgnoreCase("success")) {
                SugarRecord.deleteAll(SitesFound.class);
                List<SitesFound> sitesFoundList = response.getData().getResponsedata().getSitesFound();
                SugarRecord.saveInTx(sitesFoundList);
            }
        }

        if (serverResponse.getRequestCode() == 10001) {

            SyncResponse response = (SyncResponse) serverResponse;
            // The tables are cleared only when the status is "success" and hasPayload is true, so
            // a sync without a payload keeps the old data.
            if (response.getStatus().equalsIgnoreCase("success") && response.hasPayload()) {
                // All synced tables are cleared before the new payload is saved.
                SugarRecord.deleteAll(Images.class);
                SugarRecord.deleteAll(Apis.class);
                SugarRecord.deleteAll(AppInfo.class);
                SugarRecord.deleteAll(ContactUs.class);
                SugarRecord.deleteAll(Timings.class);
                SugarRecord.deleteAll(Districts.class);
                SugarRecord.deleteAll(TourismTypes.class);
                SugarRecord.deleteAll(OtherTypes.class);
                SugarRecord.deleteAll(HotelRestaurant.class);

                if (response.getData() != null && response.getData().getResponsedata() != null) {
                    List<OtherTypes> otherTypes = response.getData().getResponsedata().getOtherTypes();
                    SugarRecord.saveInTx(otherTypes);

                    List<HotelRestaurant> hotelAndRestaurantList = response.getData().getResponsedata().getHotelRestaurants();
                    SugarRecord.saveInTx(hotelAndRestaurantList);

                    // Timings come nested inside the contact-us object, and that object is saved
                    // separately a few lines below.
                    List<Timings> timingList = response.getData().getResponsedata().getContactUs().getTimings();
                    SugarRecord.saveInTx(timingList);

                    List<Districts> districtsList = response.getData().getResponsedata().getDistricts();
                    SugarRecord.saveInTx(districtsList);

                    List<TourismTypes> tourismTypesList = response.getData().getResponsedata().getTourismTypes();
                    SugarRecord.saveInTx(tourismTypesList);

                    response.getData().getResponsedata().getContactUs().save();

                    response.getData().getResponsedata().getPaths().getApis().save();

                    response.getData().getResponsedata().getPaths().getImages().save();

                    response.getData().getResponsedata().getAppInfo().save();

                    // Countries are replaced only when the response carries a list; a null list
                    // keeps the stored rows. Each entry is copied field by field into a new
                    // CountriesTable row and saved one at a time, not in a transaction.
                    if (response.getData().getResponsedata().getCountries() != null) {
                        SugarRecord.deleteAll(CountriesTable.class);
                        for (int i = 0; i < response.getData().getResponsedata().getCountries().size(); i++) {
                            CountriesTable countriesTable = new CountriesTable();
                            countriesTable.setCountryId(response.getData().getResponsedata().getCountries().get(i).getCountryId());
                            countriesTable.setCountryName(response.getData().getResponsedata().getCountries().get(i).getCountryName());
                            countriesTable.setCountryCode(response.getData().getResponsedata().getCountries().get(i).getCountryCode());
                            countriesTable.save();
                        }
                    }
                }

                // When app info is present, the update check runs with an empty callback, so
                // nothing follows it on this screen.
                if (response.getData().getResponsedata().getAppInfo() != null) {
                    AppUtil.checkAppUpdate(this, new SimpleCallback() {
                        @Override
                        public void run() {
                        }
                    });
                }
            }
        }
        responseCount++;

        // Example: after a sync tap resets the count to 0, the sites, structure and favourites
        // answers bring it to 3 in any order, which reopens the sync button and closes the dialog.
        if (responseCount == 3) {
            isSyncing = false;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Clears the matching click guard when control comes back from the email (1003) or dialer
        // (1004) screen, so the contact links work again.
        if (requestCode == 1003) {
            isEmailClicked = false;
        }

        if (requestCode == 1004) {
            isDialClicked = false;
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_menu: {
                binding.drawerLayout.openDrawer(Gravity.START);
                break;
            }
            case R.id.iv_sync: {
                // Resets the counter before the three requests start, so answers from earlier
                // requests cannot close this sync's progress dialog early.
                if (!isSyncing) {
                    isSyncing = true;
                    responseCount = 0;
                    showProgress("Syncing data...", 100);
                    fetchAllSites();
                    syncStructure();
                    fetchFavorites();
                }
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The home button is consumed for guests as well, but only members get the drawer
            // opened by it.
            if (!PreferenceUtil.getBoolean(this, "is_guest")) {
                binding.drawerLayout.openDrawer(Gravity.START);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Makes the window visible again and restores the drawer selection that was captured at
        // setup.
        setVisible(true);
        if (checkedMenuItem != null)
            binding.navView.setCheckedItem(checkedMenuItem);
    }

    /**
     * Starts from the shared request parameters. Members get fcm_token from the last Social row,
     * or "" when none exists, and member_id when a Profile exists. Guests get fcm_token from the
     * first GuestDetail, or "", plus action=exit.
     */
    public Map<String, String> buildRequestParams() {
        Map<String, String> map = AppUtil.getRequestParams(this);

        if (!PreferenceUtil.getBoolean(this, "is_guest")) {

            Social social = SugarRecord.last(Social.class);
            Profile profile = SugarRecord.last(Profile.class);
            if (social != null) {
                map.put("fcm_token", social.getFcmToken());
            } else {
                map.put("fcm_token", "");
            }

            if (profile != null) {
                map.put("member_id", profile.getMemberId());
            }

            // The new token is taken, in order of preference, from AppUtil.instanceIdToken when it
            // is non-empty, then from FirebaseInstanceId when that gives a non-null token, and
            // otherwise the empty string.
            if (AppUtil.instanceIdToken != null && !AppUtil.instanceIdToken.equalsIgnoreCase("")) {
                map.put("new_fcm_token", AppUtil.instanceIdToken);
            } else if (FirebaseInstanceId.getInstance().getToken() != null) {
                map.put("new_fcm_token", FirebaseInstanceId.getInstance().getToken());
            } else {
                map.put("new_fcm_token", "");
            }
        } else {
            GuestDetail guestDetail = SugarRecord.first(GuestDetail.class);
            if (guestDetail != null) {
                map.put("fcm_token", guestDetail.getFcmToken());
            } else {
                map.put("fcm_token", "");
            }
            map.put("action", "exit");
        }
        return map;
    }
}
