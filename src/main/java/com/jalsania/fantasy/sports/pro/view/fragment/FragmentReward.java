/*
 * Shows the signed-in user's invite code from saved preferences, lets the user copy it or share it
 * with a store link, and lists the users who joined with it in a horizontal list. onCreateView
 * only wires views and reads preferences. The list comes from the myreferral call made on every
 * onResume, whose main-thread callback either rebuilds the adapter or shows the error panel,
 * hiding the shimmer placeholder in each case.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelReferral;
import com.jalsania.fantasy.sports.pro.repository.RepoReferral;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.ReferralActivity;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterReferral;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rewards tab. It shows the user's invite code (copy, share) and the friends who signed up with
 * it, reloaded on every resume; "View all" opens ReferralActivity.
 */
public class FragmentReward extends Fragment {

    TextView txtInviteCode, txtInviteCopy, referViewAll, errorTitle, errorMessage;
    Button referFriendBtn;
    RecyclerView recyclerView;
    FrameLayout shimmerLayout;
    LinearLayout errorResponse;
    String str_userId, str_inviteCode;
    private AdapterReferral adapterReferral;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_reward, container, false);

        // The user id and invite code are read once per view creation and reused by onResume and
        // the click handlers, so a code changed elsewhere shows only after the view is rebuilt.
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_userId = userPrefs.getStringPreference("userid");
        str_inviteCode = userPrefs.getStringPreference("inviteCode");

        txtInviteCode = root.findViewById(R.id.txtinviteCode);
        txtInviteCopy = root.findViewById(R.id.txtinviteCopy);
        referFriendBtn = root.findViewById(R.id.referFriendBtn);
        referViewAll = root.findViewById(R.id.refer_viewall);
        recyclerView = root.findViewById(R.id.referal_list);
        shimmerLayout = root.findViewById(R.id.shimmer_layout);
        errorResponse = root.findViewById(R.id.error_response_layout);
        errorTitle = root.findViewById(R.id.error_title);
        errorMessage = root.findViewById(R.id.error_message);

        txtInviteCode.setText(str_inviteCode);

        txtInviteCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Invite Code", str_inviteCode));
            Toast.makeText(getContext(), "Invite code copied", Toast.LENGTH_SHORT).show();
        });

        referFriendBtn.setOnClickListener(v -> {
            // ACTION_SEND wrapped in a chooser lets the user pick any app that takes plain text.
            // The message carries the code and a store link built from this app's package name.
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, "Join me on " + getString(R.string.app_name) + " and use my invite code "
                    + str_inviteCode + " when you sign up.\n\nhttps://play.google.com/store/apps/details?id=" + requireContext().getPackageName());
            startActivity(Intent.createChooser(intent, "Refer a Friend"));
        });

        referViewAll.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), ReferralActivity.class));
            // The slide animation is set right after startActivity, which is when
            // overridePendingTransition has to be called.
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so returning from ReferralActivity or another app fetches the
        // list again.
        CallMyReferralApi(str_userId);
    }

    private void CallMyReferralApi(String str_userId) {
        Call<ModelReferral> call = APIClient.getInstance().getApi().myreferral(str_userId);
        call.enqueue(new Callback<ModelReferral>() {
            @Override
            public void onResponse(Call<ModelReferral> call, Response<ModelReferral> response) {
                // A successful reply with a body first empties any previous adapter, so a later
                // non-200 status leaves the list blank under the error panel instead of showing
                // old rows.
                if (response.isSuccessful() && response.body() != null) {
                    if (adapterReferral != null) {
                        adapterReferral.clearData();
                        adapterReferral.notifyDataSetChanged();
                    }
                    if (response.body().getStatus() == 200) {
                        shimmerLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                        List<RepoReferral> repoReferrals = response.body().getData();
                        // A 200 reply without a data key becomes an empty list, so the adapter
                        // never receives null.
                        if (repoReferrals == null) {
                            repoReferrals = new ArrayList<>();
                        }
                        // Each row is copied into a new RepoReferral from its five getters, and
                        // the adapter gets these copies rather than the parsed objects.
                        List<RepoReferral> modifiedList = repoReferrals.stream()
                                .map(item -> new RepoReferral(item.getUserId(), item.getMobileNo(), item.getUserName(), item.getEmailId(), item.getProfilePhoto()))
                                .collect(Collectors.toList());
                        // Each successful load sets a new adapter and a new layout manager instead
                        // of refilling the old adapter.
                        adapterReferral = new AdapterReferral(getContext(), modifiedList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        recyclerView.setAdapter(adapterReferral);
                        adapterReferral.notifyDataSetChanged();
                    } else {
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No invite found...");
                        errorMessage.setText("Share your invite code with friends and earn rewards when they join");
                        shimmerLayout.setVisibility(View.GONE);
                    }
                } else {
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelReferral> call, Throwable t) {
                // This covers network failures and bodies Gson cannot parse, both shown with the
                // generic error text.
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
                shimmerLayout.setVisibility(View.GONE);
            }
        });
    }
}
