/*
 * Shows a contest leaderboard for one fixture as two lists, each filled by its own Retrofit
 * request. The "all teams" list is loaded one zero-based page at a time. The "my teams" list is
 * reloaded on every resume. The fields `page` and `limitValue` hold the paging state. They are
 * shared by the scroll listener, the pull-to-refresh listener and `CallLeaderboardApi`.
 * `limitValue` starts at 0, so the first page is always allowed, and each successful page then
 * sets it from the server's page total. Arguments must come from `newInstance`, because
 * `onCreateView` reads them before any request is made.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelLeaderBoard;
import com.jalsania.fantasy.sports.pro.model.ModelLeaderBoardOwn;
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoard;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.OtherProfileActivity;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterLeaderBoard;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterLeaderBoardOwn;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Each adapter is created lazily by the first successful response for its list and reused
 * afterwards, so a null adapter means that list has not loaded yet.
 */
public class FragmentLeaderbaord extends Fragment {
    /**
     * Adapter for the paged "all teams" list; later pages are appended to its data rather than
     * replacing it.
     */
    AdapterLeaderBoard adapterLeaderBoard;
    /**
     * Adapter for the signed-in user's own entries; its data is cleared and refilled on each
     * own-list response.
     */
    AdapterLeaderBoardOwn adapterLeaderBoardown;
    /**
     * Filled from the fragment arguments in `onCreateView`; `fixtureId` and `contestId` go into
     * both API calls, and `matchType` is passed to both adapters.
     */
    String fixtureId, contestId, matchType;
    Context context;

    String str_countryCode, str_userId, struserName, struserId, struserRank, strteamName, strteamValue, strcontestPlayId, strcontestWinningAmountInr, strcontestWinningAmount, strcontestPlayers, strcontestPoints, strcontestCode;

    TextView leaderboardTitle, txtteamCount;

    RecyclerView recyclerView, recyclerViewOwn;

    public List<RepoLeaderBoard> repoLeaderBoards = new ArrayList<>();

    RequestQueue requestQueue;

    SwipeRefreshLayout swipeRefreshLayout;

    LinearLayout errorResponse;

    TextView errorTitle;

    TextView errorMessage;

    CardView ownList;

    RelativeLayout leaderboardHeader;

    LinearLayout dwnLoader;

    RelativeLayout relay_errorMessage, relay_errorBackground;
    TextView txt_errormessage;
    ImageView img_errorclose, dwnImage, upImage;

    ImageView error_close2;

    /**
     * Container for the initial loading placeholder; it is hidden once any response or failure
     * arrives, or when the scroll listener shows the bottom progress bar instead.
     */
    private FrameLayout shimmerFrameLayout;
    private boolean isClickEnabled = true;
    ProgressBar loadingPB;

    /**
     * Loaded once in `onCreateView` and reused each time the alert banner is shown.
     */
    Animation slideDown;

    /**
     * Packs the three identifiers into the argument bundle so they can be read back after the
     * fragment is recreated; building the fragment any other way leaves the arguments null.
     */
    public static Fragment newInstance(String fixtureId, String contestId, String matchType) {
        FragmentLeaderbaord fragment = new FragmentLeaderbaord();
        Bundle bundle = new Bundle();
        bundle.putString("fixtureId", fixtureId);
        bundle.putString("contestId", contestId);
        bundle.putString("matchType", matchType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the hosting activity as the context; it is later handed to the Volley queue and to
        // the first adapter.
        this.context = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_leaderboard, container, false);

        // Reads the country code, user id and team name saved for the signed-in user; the team
        // name is used later to filter the user's own team out of the full list.
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_countryCode = userPrefs.getStringPreference("country");
        str_userId = userPrefs.getStringPreference("userid");
        strteamName = userPrefs.getStringPreference("teamName");

        // Without arguments there is no fixture or contest to request, so the fragment fails at
        // once instead of sending requests with null ids.
        if (getArguments() == null) {
            throw new AssertionError();
        }

        fixtureId = getArguments().getString("fixtureId");
        contestId = getArguments().getString("contestId");
        matchType = getArguments().getString("matchType");

        // Volley's inbuilt class to make Http requests
        requestQueue = Volley.newRequestQueue(context);

        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);

        shimmerFrameLayout = root.findViewById(R.id.shimmer_layout);

        errorResponse = root.findViewById(R.id.error_response_layout);

        errorMessage = root.findViewById(R.id.error_message);

        errorTitle = root.findViewById(R.id.error_title);

        relay_errorMessage = root.findViewById(R.id.error_response_layout2);

        slideDown = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);

        relay_errorBackground = root.findViewById(R.id.error_response_background);

        txt_errormessage = root.findViewById(R.id.error_message2);

        img_errorclose = root.findViewById(R.id.error_close2);

        error_close2 = root.findViewById(R.id.error_close2);

        dwnLoader = root.findViewById(R.id.dwnLoader);

        // Tapping the download area only shows a tinted alert banner that slides down. The banner
        // hides itself after 4000 ms or when its close icon is tapped.
        dwnLoader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relay_errorMessage.setAnimation(slideDown);
                relay_errorMessage.setVisibility(View.VISIBLE);
                txt_errormessage.setText("Please wait till the match starts to view other teams");
                relay_errorBackground.setBackgroundTintList(ContextCompat.getColorStateList(getContext(), R.color.alertcolor1));
                // The delayed hide runs even if the banner was already closed by hand, and setting
                // GONE a second time has no further effect.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        relay_errorMessage.setVisibility(View.GONE);
                    }
                }, 4000);
            }
        });

        error_close2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relay_errorMessage.setVisibility(View.GONE);
            }
        });

        leaderboardHeader = root.findViewById(R.id.leaderboard_header);

        recyclerView = root.findViewById(R.id.recyclerView);
        txtteamCount=root.findViewById(R.id.txtteamCount);

        // Declaring a fixed size lets the RecyclerView skip re-measuring itself when items are
        // added while paging.
        recyclerView.setHasFixedSize(true);

        recyclerViewOwn = root.findViewById(R.id.recyclerView_own);
        ownList = root.findViewById(R.id.ownList);

        leaderboardTitle = root.findViewById(R.id.leaderboardTitle);
        dwnImage = root.findViewById(R.id.downarrowimage);
        upImage = root.findViewById(R.id.uparrowimage);

        loadingPB = root.findViewById(R.id.idPBLoading);
        nestedSV = root.findViewById(R.id.idNestedSV);

        // The arrow icons toggle the own-teams list open and closed. Exactly one of the two arrows
        // is visible at a time.
        dwnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewOwn.setVisibility(View.VISIBLE);
                dwnImage.setVisibility(View.GONE);
                upImage.setVisibility(View.VISIBLE);
            }
        });

        upImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerViewOwn.setVisibility(View.GONE);
                dwnImage.setVisibility(View.VISIBLE);
                upImage.setVisibility(View.GONE);
            }
        });

        // Treats the scroll as reaching the bottom only when `scrollY` exactly equals the content
        // height minus the viewport height. At that point it requests the next page, with the
        // bottom progress bar shown in place of the placeholder.
        nestedSV.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // on scroll change we are checking when users scroll as bottom.
            if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                // in this method we are incrementing page number,
                // making progress bar visible and calling get data method.
                page++;
                loadingPB.setVisibility(View.VISIBLE);
                shimmerFrameLayout.setVisibility(View.GONE);
                CallLeaderboardApi(page, limitValue);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is dismissed at once, and the bottom progress bar and
                // placeholder are not shown again by this path.
                swipeRefreshLayout.setRefreshing(false);

                // Both adapters may still be null if no response has arrived yet, so each is
                // cleared only when it exists.
                if (adapterLeaderBoard != null) {
                    adapterLeaderBoard.clearData();
                }
                if (adapterLeaderBoardown != null) {
                    adapterLeaderBoardown.clearData();
                }

                // Resetting to page 0 with a limit of 0 always passes the `loadpage > limit` check
                // (0 > 0 is false). The first page is therefore fetched again, and because the
                // adapter now exists and is empty, the results go in through the append branch.
                page = 0;
                CallLeaderboardApi(0, 0);
                CallLeaderboardOwnApi();
            }
        });

        // Only the full list is requested here; the own list is requested from `onResume`, which
        // runs after the view is created.
        CallLeaderboardApi(page, limitValue);

        return root;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so the own-teams list and its count are refreshed
        // each time the user comes back.
        CallLeaderboardOwnApi();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the Volley queue together with the view, so it does not outlive the layout it
        // belongs to.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * `page` is the zero-based page index of the last request. `limitValue` is the highest allowed
     * index, taken from the server's page total.
     */
    int page = 0;
    int limitValue = 0;
    private NestedScrollView nestedSV;

    private void CallLeaderboardApi(int loadpage, int limit) {
        // Stops paging once the requested page passes the last index. For example, with totalPages
        // = 3, `limitValue` becomes 2, so pages 0, 1 and 2 load and the request for page 3 shows
        // the "That's all the data" toast.
        if (loadpage > limit) {
            Toast.makeText(getContext(), "That's all the data..", Toast.LENGTH_SHORT).show();
            loadingPB.setVisibility(View.GONE);
            return;
        }
        // The page index is sent to the leaderboard endpoint as a string.
        Call<ModelLeaderBoard> call = APIClient.getInstance().getApi().leaderBoard(fixtureId, contestId, String.valueOf(loadpage));
        call.enqueue(new Callback<ModelLeaderBoard>() {
            @Override
            public void onResponse(Call<ModelLeaderBoard> call, Response<ModelLeaderBoard> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelLeaderBoard modelWinnings = response.body();
                    int totalpage = modelWinnings.getTotalPages();
                    String totalCount = modelWinnings.getTotalCount();
                    // The team total is shown even when the body's status is not 200.
                    txtteamCount.setText("All Teams (" + totalCount + ")");

                    // A successful HTTP response with a body can still carry a non-200 status in
                    // the body. That case is shown as "no result" instead of a generic error.
                    if (modelWinnings.getStatus() == 200) {
                        leaderboardHeader.setVisibility(View.VISIBLE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        loadingPB.setVisibility(View.GONE);

                        List<RepoLeaderBoard> repoLeaderBoards;
                        // A null data list is treated as an empty page, so filtering and appending
                        // still run without special cases.
                        if (modelWinnings.getData() != null) {
                            repoLeaderBoards = modelWinnings.getData();
                        } else {
                            repoLeaderBoards = new ArrayList<>();
                        }
                        // Removes every entry whose team name equals the saved team name, so the
                        // user's own team appears only in the "my teams" list. This changes the
                        // list taken from the response itself.
                        repoLeaderBoards.removeIf(item -> strteamName.equals(item.getTeamName()));

                        // Builds a new `RepoLeaderBoard` for each remaining entry with the same
                        // ten fields. These copies are what later pages append to the adapter.
                        List<RepoLeaderBoard> modifiedList = repoLeaderBoards.stream()
                                .map(item -> new RepoLeaderBoard(
                                        item.getContestPlayId(),
                                        item.getUserId(),
                                        item.getUserName(),
                                        item.getUserRank(),
                                        item.getContestPoints(),
                                        item.getTeamValue(),
                                        item.getTeamName(),
                                        item.getContestPlayers(),
                                        item.getContestWinningAmount(),
                                        item.getContestWinningAmountInr()))
                                .collect(Collectors.toList());

                        // we are initializing our adapter class and passing our arraylist to it.
                        if (adapterLeaderBoard == null) {
                            // For the first page, the adapter is built over the filtered response
                            // list itself, not over `modifiedList`. Tapping a row opens that
                            // user's profile with a right-to-left slide transition.
                            adapterLeaderBoard = new AdapterLeaderBoard(context, repoLeaderBoards, matchType, str_countryCode,
                                    match -> {
                                        Intent intent = new Intent(getActivity(), OtherProfileActivity.class);
                                        intent.putExtra("userId", match.getUserId());
                                        startActivity(intent);
                                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    });
                            // below line is for setting a layout manager for our recycler view.
                            // here we are creating vertical list so we will provide orientation as vertical
                            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                            // setting the adapter to our recycler view.
                            recyclerView.setAdapter(adapterLeaderBoard);
                        } else {
                            // Later pages are appended to the adapter's data and the whole list is
                            // redrawn, keeping rows from earlier pages in order.
                            adapterLeaderBoard.getData().addAll(modifiedList);
                            adapterLeaderBoard.notifyDataSetChanged();
                        }
                        // Converts the page total into a zero-based last index for the check at
                        // the top of this method. It is updated after every successful page.
                        limitValue = (totalpage - 1);
                    } else {
                        loadingPB.setVisibility(View.GONE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        leaderboardHeader.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.VISIBLE);

                        errorTitle.setText("No result found...");
                        errorMessage.setText("Be the first in your network to join this contest");
                    }
                } else {
                    // An unsuccessful HTTP status or an empty body gets the same generic alert
                    // text as a network failure.
                    loadingPB.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    leaderboardHeader.setVisibility(View.GONE);
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                }
            }

            @Override
            public void onFailure(Call<ModelLeaderBoard> call, Throwable t) {
                // On failure the header is hidden and the error layout shown, but rows already in
                // the adapter stay in place.
                loadingPB.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.GONE);
                leaderboardHeader.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });
    }

    private void CallLeaderboardOwnApi() {
        // Always requests page "0" for the user's own entries; this list is never paged.
        Call<ModelLeaderBoardOwn> call = APIClient.getInstance().getApi().leaderBoardOwn(fixtureId, contestId, str_userId, "0");
        call.enqueue(new Callback<ModelLeaderBoardOwn>() {
            @Override
            public void onResponse(Call<ModelLeaderBoardOwn> call, Response<ModelLeaderBoardOwn> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelLeaderBoardOwn modelWinnings = response.body();
                    // A non-200 body status, an unsuccessful response and a failure all just hide
                    // the own-teams card, without showing the error layout.
                    if (modelWinnings.getStatus() == 200) {
                        List<RepoLeaderBoard> repoLeaderBoards;
                        if (modelWinnings.getData() != null) {
                            repoLeaderBoards = modelWinnings.getData();
                        } else {
                            repoLeaderBoards = new ArrayList<>();
                        }

                        List<RepoLeaderBoard> modifiedList = repoLeaderBoards.stream()
                                .map(item -> new RepoLeaderBoard(
                                        item.getContestPlayId(),
                                        item.getUserId(),
                                        item.getUserName(),
                                        item.getUserRank(),
                                        item.getContestPoints(),
                                        item.getTeamValue(),
                                        item.getTeamName(),
                                        item.getContestPlayers(),
                                        item.getContestWinningAmount(),
                                        item.getContestWinningAmountInr()))
                                .collect(Collectors.toList());

                        // we are initializing our adapter class and passing our arraylist to it.
                        if (adapterLeaderBoardown == null) {
                            // The first load hands the adapter a fresh `ArrayList` built from the
                            // copies, so later `clearData` and `addAll` calls work on the
                            // adapter's own list.
                            adapterLeaderBoardown = new AdapterLeaderBoardOwn(getContext(), new ArrayList<>(modifiedList), matchType, str_countryCode);
                            // below line is for setting a layout manager for our recycler view.
                            // here we are creating vertical list so we will provide orientation as vertical
                            recyclerViewOwn.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                            // setting the adapter to our recycler view.
                            recyclerViewOwn.setAdapter(adapterLeaderBoardown);
                        } else {
                            // Clearing before adding makes each resume replace the own list
                            // instead of adding to it, so repeated resumes do not duplicate
                            // entries.
                            adapterLeaderBoardown.clearData();
                            adapterLeaderBoardown.getData().addAll(modifiedList);
                            adapterLeaderBoardown.notifyDataSetChanged();
                        }

                        // A good own-list response hides the error layout, even if the full-list
                        // request showed it earlier.
                        errorResponse.setVisibility(View.GONE);
                        // The count is read from the adapter after it has been filled, so the
                        // title shows the number of own entries just received.
                        int getcount = adapterLeaderBoardown.getItemCount();
                        leaderboardTitle.setText("My Teams (" + String.valueOf(getcount) + ")");

                        // With no own entries, the card is hidden entirely rather than showing "My
                        // Teams (0)".
                        if (getcount == 0) {
                            ownList.setVisibility(View.GONE);
                        } else {
                            // Whenever own entries exist, the list is opened and the up arrow
                            // shown, even if the user had collapsed it before the refresh.
                            ownList.setVisibility(View.VISIBLE);
                            recyclerViewOwn.setVisibility(View.VISIBLE);
                            dwnImage.setVisibility(View.GONE);
                            upImage.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ownList.setVisibility(View.GONE);
                    }

                } else {
                    ownList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<ModelLeaderBoardOwn> call, Throwable t) {
                // A network failure keeps the own-teams card hidden; the full list and its error
                // state are left unchanged.
                ownList.setVisibility(View.GONE);
            }
        });
    }

}
