/*
 * Shows one contest's list of inviter rows (user, team, invite count and commission values),
 * fetched from the API one zero-based page at a time. The contest id arrives through the arguments
 * set by newInstance. onResume, pull-to-refresh and the scroll listener all go through
 * CallContestInviter, which enqueues a Retrofit call and fills or extends a single adapter in its
 * callback. The fields page, totalPages and isLoading are shared by those entry points and the
 * callback. The callback clears isLoading and rewrites totalPages, and a failed call steps page
 * back so the same page is requested again.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelFixtureInviter;
import com.jalsania.fantasy.sports.pro.repository.RepoFixtureInviter;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.OtherProfileActivity;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterFixtureInviter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentContestInviter extends Fragment {

    ProgressBar loadingPB;
    String contestID;
    RecyclerView recyclerView;
    AdapterFixtureInviter adapterFixtureInviter;
    NestedScrollView nestedSV;
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * page is the zero-based page last requested. totalPages holds the last valid page index, not
     * a count, and stays 0 until a successful response, so only page 0 can be fetched before then.
     */
    int page = 0, limitValue = 0, totalPages = 0;
    /**
     * True while a request is in flight. The scroll listener checks it so repeated scroll events
     * cannot start overlapping requests.
     */
    boolean isLoading = false;
    private FrameLayout shimmerFrameLayout;
    LinearLayout errorResponse;
    TextView errorMessage;
    RelativeLayout leaderboardHeader;
    TextView txtteamCount;
    String str_countryCode;

    /**
     * Stores the contest id under the "contestId" key, which onCreateView reads back. Creating the
     * fragment without arguments makes onCreateView throw.
     */
    public static Fragment newInstance(String contestId) {
        FragmentContestInviter fragment = new FragmentContestInviter();
        Bundle args = new Bundle();
        args.putString("contestId", contestId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contestinviter, container, false);

        if (getArguments() == null) {
            throw new AssertionError();
        }
        contestID = getArguments().getString("contestId");
        // The saved country code is handed to the adapter when it is first created.
        SharedPreferencesHelper sharedPreferencessHelper = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_countryCode = sharedPreferencessHelper.getStringPreference("country");

        loadingPB = root.findViewById(R.id.idPBLoading);
        leaderboardHeader = root.findViewById(R.id.leaderboard_header);

        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = root.findViewById(R.id.shimmer_layout);
        errorResponse = root.findViewById(R.id.error_response_layout);
        errorMessage = root.findViewById(R.id.error_message);

        recyclerView = root.findViewById(R.id.recyclerView);
        nestedSV = root.findViewById(R.id.idNestedSV);

        // Stops the swipe spinner at once, empties the adapter's list and asks for page 0 again.
        // The page-0 branch of the callback then empties the list once more before adding the new
        // rows.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            if (adapterFixtureInviter != null) {
                adapterFixtureInviter.clearData();
            }
            page = 0;
            CallContestInviter(page);
        });

        // Loads the next page once the last item becomes visible
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    if (!isLoading) {
                        // With totalPages 2, starting from page 0, pages 1 and 2 can still be
                        // requested. Once page reaches 2, scrolling triggers no further request.
                        if (page < totalPages) {
                            int totalItemCount = layoutManager.getItemCount();
                            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                            // True when the last adapter position is on screen, e.g. 20 items with
                            // last visible position 19 gives 20 <= 20.
                            if (totalItemCount <= (lastVisibleItem + 1)) {
                                // The field is advanced before the call, and onFailure moves it
                                // back one step if the request fails.
                                page++;
                                loadingPB.setVisibility(View.VISIBLE);
                                shimmerFrameLayout.setVisibility(View.GONE);
                                CallContestInviter(page);
                            }
                        }
                    }
                }
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reload from the first page
        page = 0;
        // Runs on every return to the fragment, so page 0 is refetched each time. Because the
        // adapter already exists, the callback replaces the list rather than appending to it.
        CallContestInviter(page);
    }

    /**
     * The parameter shadows the page field, so the callback checks the page this call asked for
     * even if the field changes meanwhile.
     */
    private void CallContestInviter(int page) {
        // Refuses a page beyond the last known index. Page 0 always passes because totalPages is
        // never negative.
        if (page > totalPages) {
            loadingPB.setVisibility(View.GONE);
            return;
        }

        isLoading = true;
        // The page number is sent as a string. The request runs asynchronously, and both callbacks
        // update the views on completion.
        Call<ModelFixtureInviter> call = APIClient.getInstance().getApi().fixtureInviter(contestID, String.valueOf(page));

        call.enqueue(new Callback<ModelFixtureInviter>() {
            @Override
            public void onResponse(Call<ModelFixtureInviter> call, Response<ModelFixtureInviter> response) {
                shimmerFrameLayout.setVisibility(View.GONE);
                loadingPB.setVisibility(View.GONE);
                isLoading = false;
                if (response.isSuccessful() && response.body() != null) {
                    ModelFixtureInviter modelWinnings = response.body();
                    if (modelWinnings.getStatus() == 200) {
                        errorResponse.setVisibility(View.GONE);
                        leaderboardHeader.setVisibility(View.VISIBLE);
                        List<RepoFixtureInviter> repoLeaderBoards;
                        if (modelWinnings.getData() != null) {
                            repoLeaderBoards = modelWinnings.getData();
                        } else {
                            repoLeaderBoards = new ArrayList<>();
                        }

                        // Each item is rebuilt as a new RepoFixtureInviter from its seven getters,
                        // so the adapter holds new objects rather than the response instances.
                        List<RepoFixtureInviter> modifiedList = repoLeaderBoards.stream()
                                .map(item -> {
                                    return new RepoFixtureInviter(
                                            item.getUserName(),
                                            item.getTeamName(),
                                            item.getUserId(),
                                            item.getInviteCount(),
                                            item.getInviteCommision(),
                                            item.getInviteCommisionInr(),
                                            item.getCiCommision()
                                    );
                                }).collect(Collectors.toList());

                        // Clear existing data before adding new items
                        if (page == 0 && adapterFixtureInviter != null) {
                            adapterFixtureInviter.getData().clear();
                        }

                        // The adapter and a vertical layout manager are created only on the first
                        // successful response. Later responses add to the adapter's list and call
                        // notifyDataSetChanged. Tapping a row opens OtherProfileActivity with that
                        // row's user id and a slide transition.
                        if (adapterFixtureInviter == null) {
                            adapterFixtureInviter = new AdapterFixtureInviter(getContext(), modifiedList, str_countryCode, match -> {
                                Intent intent = new Intent(getActivity(), OtherProfileActivity.class);
                                intent.putExtra("userId", match.getUserId());
                                startActivity(intent);
                                getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            });

                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                            recyclerView.setAdapter(adapterFixtureInviter);
                        } else {
                            adapterFixtureInviter.getData().addAll(modifiedList);
                            adapterFixtureInviter.notifyDataSetChanged();
                        }

                        // Converts the server's page count to the last zero-based index, e.g. 3
                        // pages give 2 and 0 pages give 0. The scroll listener and the guard at
                        // the top of this method compare page against it.
                        totalPages = Math.max(0, modelWinnings.getTotalPages() - 1);
                    } else {
                        // A successful HTTP response carrying any status other than 200 is shown
                        // as an empty-list invitation message instead of the list.
                        shimmerFrameLayout.setVisibility(View.GONE);
                        leaderboardHeader.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.VISIBLE);
                        errorMessage.setText("Be the first in your network to start\ninvite and earn.");
                    }
                } else {
                    // Reached on a non-2xx HTTP response or an empty body, both shown with the
                    // no-server-response message.
                    shimmerFrameLayout.setVisibility(View.GONE);
                    leaderboardHeader.setVisibility(View.GONE);
                    errorResponse.setVisibility(View.VISIBLE);
                    errorMessage.setText(R.string.alert_noserver_response);
                }
            }

            @Override
            public void onFailure(Call<ModelFixtureInviter> call, Throwable t) {
                shimmerFrameLayout.setVisibility(View.GONE);
                loadingPB.setVisibility(View.GONE);
                // Uses the parameter, so a failed page 3 sets the field to 2 and the next scroll
                // to the end asks for page 3 again. A failed page 0 leaves the field at 0.
                FragmentContestInviter.this.page = Math.max(0, page - 1);
                leaderboardHeader.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorMessage.setText(R.string.alert_noserver_response);
                isLoading = false;
            }
        });
    }
}
