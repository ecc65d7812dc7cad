/*
 * Lists the prize rows of one contest, with two toggles that choose how the adapter shows them:
 * "1" for every spot filled and "2" for the spots filled so far. Each toggle tap and each resume
 * goes through selectFill, which restyles the toggles and fetches the winnings for contestId
 * again. Only the latest call may touch the views, and the pending call is cancelled when the view
 * is destroyed.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelWinnings;
import com.jalsania.fantasy.sports.pro.repository.RepoWinning;
import com.jalsania.fantasy.sports.pro.repository.RepoWinningPriceDetailsItem;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterWinningList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Winnings tab of a contest that has not started: the prizes if every spot fills ("1"), or as
 * the spots filled so far stand ("2").
 */
public class FragmentWinning extends Fragment {
    RecyclerView recyclerView;
    LinearLayout maxFill, currentFill, errorResponse;
    TextView maxFillText, currentFillText, errorMessage, errorTitle;
    private FrameLayout shimmerFrameLayout;
    private Call<ModelWinnings> winningCall;
    /**
     * fillData keeps the chosen mode across pauses, so onResume reloads the same toggle; it starts
     * at "1".
     */
    String str_countryCode, contestId, fillData = "1";

    /**
     * The contest id travels in the arguments bundle, so it survives the system recreating the
     * fragment.
     */
    public static Fragment newInstance(String contestId) {
        FragmentWinning fragmentWinning = new FragmentWinning();
        Bundle bundle = new Bundle();
        bundle.putString("contestId", contestId);
        fragmentWinning.setArguments(bundle);
        return fragmentWinning;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_winning_upcominmg, container, false);
        // The country is handed to the adapter together with the prize rows.
        str_countryCode = new SharedPreferencesHelper(getContext(), "SaveUserPreferences").getStringPreference("country");
        // Without arguments, contestId stays null and is passed to winnningList as it is.
        if (getArguments() != null) {
            contestId = getArguments().getString("contestId");
        }

        maxFill = view.findViewById(R.id.max_fill_lay);
        currentFill = view.findViewById(R.id.current_fill_lay);
        maxFillText = view.findViewById(R.id.max_fill_txt);
        currentFillText = view.findViewById(R.id.current_fill_txt);
        recyclerView = view.findViewById(R.id.recyclerView);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_layout);
        errorResponse = view.findViewById(R.id.error_response_layout);
        errorMessage = view.findViewById(R.id.error_message);
        errorTitle = view.findViewById(R.id.error_title);

        maxFill.setOnClickListener(v -> selectFill("1"));
        currentFill.setOnClickListener(v -> selectFill("2"));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        selectFill(fillData);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here and clearing the field makes any late callback fail the call !=
        // winningCall check, so it never touches views that are gone.
        if (winningCall != null) {
            winningCall.cancel();
            winningCall = null;
        }
        super.onDestroyView();
    }

    // Marks the chosen toggle black with white text, the other idle, then reloads the list
    private void selectFill(String fill) {
        fillData = fill;
        // Any value other than "1" takes the current-fill styling. For example, "2" gives max
        // false, so the max toggle gets tooglebtn with black text and the current toggle gets
        // black with white text.
        boolean max = fill.equals("1");
        maxFill.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), max ? R.color.black : R.color.tooglebtn));
        maxFillText.setTextColor(max ? Color.WHITE : Color.BLACK);
        currentFill.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), max ? R.color.tooglebtn : R.color.black));
        currentFillText.setTextColor(max ? Color.BLACK : Color.WHITE);
        CallWinningApi(fill);
    }

    private void CallWinningApi(String fill) {
        // Only one request is kept in flight, so a quick second tap cancels the first.
        if (winningCall != null) {
            winningCall.cancel();
        }
        Call<ModelWinnings> call = APIClient.getInstance().getApi().winnningList(contestId);
        winningCall = call;
        call.enqueue(new Callback<ModelWinnings>() {
            @Override
            public void onResponse(Call<ModelWinnings> call, Response<ModelWinnings> response) {
                // Three guards drop stale replies: a cancelled call, a call replaced by a newer
                // one, or a destroyed view. For example, tapping "1" then "2" makes the "1" reply
                // arrive with call != winningCall, and it is ignored.
                if (call.isCanceled() || call != winningCall || getView() == null) {
                    return;
                }
                shimmerFrameLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null && response.body().getStatus() == 200) {
                    // Every row's price details are flattened into one list, skipping a null data
                    // list and rows without details. A 200 with no data therefore shows an empty
                    // list, not the error panel.
                    List<RepoWinningPriceDetailsItem> priceList = new ArrayList<>();
                    if (response.body().getData() != null) {
                        for (RepoWinning repoWinning : response.body().getData()) {
                            if (repoWinning.getPriceDetails() != null) {
                                priceList.addAll(repoWinning.getPriceDetails());
                            }
                        }
                    }
                    errorResponse.setVisibility(View.GONE);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    // fill goes to the adapter, so both toggles fetch the same rows and differ
                    // only in how AdapterWinningList shows them.
                    recyclerView.setAdapter(new AdapterWinningList(getContext(), priceList, str_countryCode, fill));
                } else if (response.isSuccessful() && response.body() != null) {
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText("No result found...");
                    errorMessage.setText("Unfortunately, there are no prizes available for participants in this contest.");
                } else {
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                }
            }

            @Override
            public void onFailure(Call<ModelWinnings> call, Throwable t) {
                if (call.isCanceled() || call != winningCall || getView() == null) {
                    return;
                }
                shimmerFrameLayout.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });
    }
}
