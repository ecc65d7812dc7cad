/*
 * Shows a contest's prize breakdown as a list, fetched from the server by contest id and drawn
 * through AdapterWinningList. The contest id and type arrive in the arguments bundle built by
 * newInstance. onResume picks the starting mode from the contest type, and two toggle buttons
 * request the same list again with mode "1" or "2", which is passed to the adapter. Only the
 * request held in winningCall counts: each new request cancels the one before it, and callbacks
 * ignore any response that was cancelled, replaced, or arrives after the view is gone. A failed
 * request, or a status other than 200, hides the header and list title and shows an error panel
 * instead.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelWinnings;
import com.jalsania.fantasy.sports.pro.repository.RepoWinning;
import com.jalsania.fantasy.sports.pro.repository.RepoWinningPriceDetailsItem;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterWinningList;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentWinning2 extends Fragment {
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    LinearLayout maxFill, currentFill, errorResponse,winningHeader;
    TextView maxFillText, currentFillText, errorMessage, errorTitle;
    private FrameLayout shimmerFrameLayout;
    private AdapterWinningList adapterWinningList;
    /**
     * Holds the only request whose result gets applied. Each CallCurrentWinnging call replaces it,
     * and onDestroyView cancels it and sets it to null.
     */
    private Call<ModelWinnings> winningCall;
    RelativeLayout winningTitle;
    /**
     * The country code is read from preferences in onCreateView and handed to every new adapter.
     * contestId and contestType come from the arguments bundle.
     */
    String str_countryCode, contestId, contestType;

    /**
     * Stores both values under the keys "contestId" and "contestType", which onCreateView reads
     * back with the same keys.
     */
    public static Fragment newInstance(String contestId, String contestType) {
        FragmentWinning2 fragmentExploreContest = new FragmentWinning2();
        Bundle bundle = new Bundle();
        bundle.putString("contestId", contestId);
        bundle.putString("contestType", contestType);
        fragmentExploreContest.setArguments(bundle);
        return fragmentExploreContest;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_winning, container, false);
        // Reads the "country" entry from the preference store named SaveUserPreferences.
        SharedPreferencesHelper dSharedPreferences = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_countryCode = dSharedPreferences.getStringPreference("country");

        if (getArguments() != null) {
            contestId = getArguments().getString("contestId");
            contestType = getArguments().getString("contestType");
        }

        maxFill = view.findViewById(R.id.max_fill_lay);
        currentFill = view.findViewById(R.id.current_fill_lay);

        maxFillText = view.findViewById(R.id.max_fill_txt);
        currentFillText = view.findViewById(R.id.current_fill_txt);
        recyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = view.findViewById(R.id.shimmer_layout);
        errorResponse = view.findViewById(R.id.error_response_layout);
        errorMessage = view.findViewById(R.id.error_message);
        errorTitle = view.findViewById(R.id.error_title);
        winningHeader = view.findViewById(R.id.winning_header);
        winningTitle = view.findViewById(R.id.winningTitle);

        // The pull-to-refresh gesture only stops the spinner. No reload is issued.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // The max-fill toggle tints itself black with white text, resets the other toggle to
        // tooglebtn with black text, then reloads with mode "1".
        maxFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maxFill.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.black));
                maxFillText.setTextColor(Color.WHITE);
                currentFill.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.tooglebtn));
                currentFillText.setTextColor(Color.BLACK);
                CallCurrentWinnging("1");
            }
        });

        // The current-fill toggle mirrors the max-fill toggle and reloads with mode "2".
        currentFill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                maxFill.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.tooglebtn));
                maxFillText.setTextColor(Color.BLACK);
                currentFill.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.black));
                currentFillText.setTextColor(Color.WHITE);
                CallCurrentWinnging("2");
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guaranteed contests hide the toggle header and always load mode "1". Other types show
        // the header with current-fill highlighted and load mode "2". Because this runs on every
        // resume, coming back to the fragment resets the toggle to current-fill and drops an
        // earlier max-fill choice.
        if (contestType.equals("Guaranteed")) {
            winningHeader.setVisibility(View.GONE);
            CallCurrentWinnging("1");

        }else{
            winningHeader.setVisibility(View.VISIBLE);
            maxFill.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.tooglebtn));
            maxFillText.setTextColor(Color.BLACK);
            currentFill.setBackgroundTintList(ContextCompat.getColorStateList(getActivity(), R.color.black));
            currentFillText.setTextColor(Color.WHITE);
            CallCurrentWinnging("2");
        }


    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops a pending callback from touching views that no longer exist.
        // Setting the field to null also means any late callback fails its call != winningCall
        // check.
        if (winningCall != null) {
            winningCall.cancel();
            winningCall = null;
        }
        super.onDestroyView();
    }


    /**
     * fillData is never sent to the server, so both modes issue the same request by contestId. The
     * mode only changes what the adapter receives. The result decides which view is shown: the
     * list with its title, or the error panel.
     */
    private void CallCurrentWinnging(String fillData) {
        // Cancels the earlier request so that fast toggle taps leave only the newest one active.
        if (winningCall != null) {
            winningCall.cancel();
        }
        Call<ModelWinnings> call = APIClient.getInstance().getApi().winnningList(contestId);
        // The field is set before enqueue so that the callback's identity check can match this
        // call.
        winningCall = call;
        call.enqueue(new Callback<ModelWinnings>() {
            @Override
            public void onResponse(Call<ModelWinnings> call, Response<ModelWinnings> response) {
                // Three guards apply: the call was cancelled, a newer call has replaced it, or the
                // fragment's view is destroyed. In each case nothing is drawn.
                if (call.isCanceled() || call != winningCall || getView() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        ModelWinnings modelWinnings = response.body();
                        // The old rows are cleared before the status is checked. A later error
                        // state then shows no stale prizes behind the error panel.
                        if (adapterWinningList != null) {
                            adapterWinningList.clearData();
                            adapterWinningList.notifyDataSetChanged();
                        }
                        // This checks the status field inside the response body, separate from the
                        // HTTP success checked above.
                        if (modelWinnings.getStatus() == 200) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            errorResponse.setVisibility(View.GONE);
                            winningTitle.setVisibility(View.VISIBLE);

                            List<RepoWinning> repoWinnings = response.body().getData();
                            // Missing data counts as an empty list. The list title still shows,
                            // but with no rows.
                            if (repoWinnings == null) {
                                repoWinnings = new ArrayList<>();
                            }

                            // Flattens the price details of every winning entry into one list, in
                            // order. For example, entries with 3 and 2 items give 5 rows. Entries
                            // with null details add nothing, and each item is copied field by
                            // field into a new object.
                            List<RepoWinningPriceDetailsItem> modifiedList = new ArrayList<>();
                            for (RepoWinning repoWinning : repoWinnings) {
                                List<RepoWinningPriceDetailsItem> priceDetails = repoWinning.getPriceDetails();
                                if (priceDetails != null) {
                                    List<RepoWinningPriceDetailsItem> tempList = priceDetails.stream()
                                            .map(item -> new RepoWinningPriceDetailsItem(
                                                    item.getFromRank(),
                                                    item.getToRank(),
                                                    item.getPriceAmount(),
                                                    item.getPriceAmountInr(),
                                                    item.getEachPrice(),
                                                    item.getEachPriceInr(),
                                                    item.getActualFromRank(),
                                                    item.getActualToRank(),
                                                    item.getActualPriceAmount(),
                                                    item.getActualPriceAmountInr(),
                                                    item.getActualEachPrice(),
                                                    item.getActualEachPriceInr()
                                            ))
                                            .collect(Collectors.toList());

                                    modifiedList.addAll(tempList);
                                }
                            }

                            // A new adapter is built for each successful response, carrying the
                            // country code and the current mode.
                            adapterWinningList = new AdapterWinningList(getContext(), modifiedList, str_countryCode, fillData);
                            // The layout manager is set again on every successful load. A
                            // vertical, non-reversed list shows ranks top to bottom.
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                            recyclerView.setAdapter(adapterWinningList);
                            adapterWinningList.notifyDataSetChanged();

                        } else {
                            // The body came back with a status other than 200. This is shown as
                            // "no prizes" rather than as a generic error.
                            winningHeader.setVisibility(View.GONE);
                            winningTitle.setVisibility(View.GONE);
                            errorResponse.setVisibility(View.VISIBLE);
                            errorTitle.setText("No result found...");
                            errorMessage.setText("Unfortunately, there are no prizes available for participants in this contest.");
                            shimmerFrameLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // The HTTP call succeeded but had no body, so the generic error text is
                        // shown.
                        winningHeader.setVisibility(View.GONE);
                        winningTitle.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText(R.string.alert_something_title);
                        errorMessage.setText(R.string.alert_something);
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } else {
                    // An HTTP error status gets the same generic error panel.
                    winningHeader.setVisibility(View.GONE);
                    winningTitle.setVisibility(View.GONE);
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<ModelWinnings> call, Throwable t) {
                if (call.isCanceled() || call != winningCall || getView() == null) {
                    return;
                }
                winningHeader.setVisibility(View.GONE);
                winningTitle.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });
    }
}
