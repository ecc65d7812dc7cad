/*
 * Shows a contest leaderboard that is read from a local paged store and filled by two POST
 * requests. When the view is built, a per-contest preferences flag decides whether the team list
 * is fetched. CallLeaderboardApi sends the contest id, turns every returned team into a
 * DbListModel with all points set to "0" and hands the list to the view model. The view model's
 * paging data feeds the adapter, and once its total count is positive the flag is set so later
 * visits skip the fetch. A pull to refresh runs API_LIVEPOINTS, which sends the fixture id, builds
 * one PointModel per player with graded values and asks the view model to replace them, then sets
 * a second flag.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.jalsania.fantasy.sports.pro.DB.DbListModel;
import com.jalsania.fantasy.sports.pro.DB.DbViewModel;
import com.jalsania.fantasy.sports.pro.DB.DbViewModelFactory;
import com.jalsania.fantasy.sports.pro.DB.PointModel;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.RefreshableFragment;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterLeaderBoardDb;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be created through newInstance, because onCreateView reads the three argument strings from
 * getArguments() without checking that a Bundle exists.
 */
public class FragmentLeaderboardDB extends Fragment implements RefreshableFragment {
    RecyclerView recyclerView;
    TextView errorMessage, txtteamCount;
    SwipeRefreshLayout swipeRefreshLayout;
    FrameLayout idPBLoading;
    LinearLayout errorResponse;
    RelativeLayout leaderboardHeader;
    AdapterLeaderBoardDb adapterLeaderBoardDb;
    /**
     * Created in onCreateView before the first fetch; both requests are added to it, and the
     * refresh listener creates it again if it is null.
     */
    RequestQueue requestQueue;
    /**
     * Holds the hosting activity from onAttach and is used for every preferences lookup and for
     * the error toast.
     */
    Context context;

    /**
     * Scratch fields reused for every parsed team or player; each loop pass overwrites them before
     * building a model, so after a response they hold only the last row's values.
     */
    String str_userId, contestId, fixtureId, matchType, getDataSaved, apilist_userId, apilist_teamName, apilist_contestId,
            apilist_playerId1, apilist_playerId2, apilist_playerId3, apilist_playerId4, apilist_playerId5, apilist_playerId6, apilist_playerId7, apilist_playerId8, apilist_playerId9,
            apilist_playerId10, apilist_playerId11, apilist_playerName1, apilist_playerName2, apilist_playerName3, apilist_playerName4, apilist_playerName5, apilist_playerName6,
            apilist_playerName7, apilist_playerName8, apilist_playerName9, apilist_playerName10, apilist_playerName11, apilist_pointsTotal, apilist_playerPoints1, apilist_playerPoints2,
            apilist_playerPoints3, apilist_playerPoints4, apilist_playerPoints5, apilist_playerPoints6, apilist_playerPoints7, apilist_playerPoints8, apilist_playerPoints9,
            apilist_playerPoints10, apilist_playerPoints11, apilive_teamPlayer1, apilive_teamPlayerId1, apilive_teamPlayerPoints1;

    /**
     * Rows are appended by CallLeaderboardApi and nothing in this class clears the list, so each
     * insertData call receives every row gathered so far.
     */
    public List<DbListModel> dblistModels = new ArrayList<>();
    DbViewModel dbViewModel;

    /**
     * Stores the three ids in the argument Bundle under the same keys onCreateView reads back; the
     * values are put as given.
     */
    public static Fragment newInstance(String fixtureId, String contestId, String matchType) {
        FragmentLeaderboardDB fragmentdb = new FragmentLeaderboardDB();
        Bundle args = new Bundle();
        args.putString("fixtureId", fixtureId);
        args.putString("contestId", contestId);
        args.putString("matchType", matchType);
        fragmentdb.setArguments(args);
        return fragmentdb;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeps the activity rather than the passed context; it stays set until the fragment is
        // detached and backs all preference access.
        this.context = this.getActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_leaderboarddb, container, false);
        // User id from the SaveUserPreferences store; it is given to the adapter and to the view
        // model.
        str_userId = new SharedPreferencesHelper(this.getContext(), "SaveUserPreferences").getStringPreference("userid");
        this.fixtureId = this.getArguments().getString("fixtureId");
        this.contestId = this.getArguments().getString("contestId");
        this.matchType = this.getArguments().getString("matchType");
        // The factory receives the contest id, and the provider is scoped to this fragment, so a
        // recreated view gets the same view model instance for this contest.
        this.dbViewModel = new ViewModelProvider(this,
                new DbViewModelFactory(requireActivity().getApplication(), this.contestId)).get(DbViewModel.class);

        // The preferences file is named by the contest id, so each contest keeps its own
        // data_saved and data_pointupdate flags; any value other than "1", including a missing
        // key, triggers the network fetch.
        this.getDataSaved = context.getSharedPreferences(contestId, Context.MODE_PRIVATE).getString("data_saved", "");
        isViewCreated = true;
        // The queue must exist before CallLeaderboardApi runs, because that method adds its
        // request to this field.
        this.requestQueue = Volley.newRequestQueue(getActivity());
        // The fetch starts before the views below are looked up; its listeners touch those views
        // only when a response arrives, which Volley delivers later on the main thread.
        if (!getDataSaved.equals("1"))
            this.CallLeaderboardApi();

        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.idPBLoading = root.findViewById(R.id.shimmer_layout);
        this.swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        this.errorResponse = root.findViewById(R.id.error_response_layout);
        this.errorMessage = root.findViewById(R.id.error_message);
        this.leaderboardHeader = root.findViewById(R.id.leaderboard_header);
        // The spinner is stopped at once, and progress is reported through the toasts instead.
        // Every pull reuses the fragment's request queue before fetching live points for this fixture.
        this.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                if (requestQueue == null) requestQueue = Volley.newRequestQueue(context);
                API_LIVEPOINTS();
            }
        });

        // Fixed size lets RecyclerView skip re-measuring itself when items change.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
        // The comparator decides which rows count as the same item and which need rebinding when
        // new paged data is submitted.
        this.adapterLeaderBoardDb = new AdapterLeaderBoardDb(new DbListModelComparator(), str_userId);

        this.recyclerView.setAdapter(this.adapterLeaderBoardDb);

        // Paging data is observed with the view lifecycle as owner, so the observer lives as
        // long as this view.
        dbViewModel.pagingDataLiveData.observe(getViewLifecycleOwner(), dbModels ->
                adapterLeaderBoardDb.submitData(getViewLifecycleOwner().getLifecycle(), dbModels));
        dbViewModel.setContestId(str_userId);

        // Once the store reports at least one row, the loader is hidden and data_saved is written
        // as "1", so the next view for this contest skips CallLeaderboardApi. Math.toIntExact
        // throws if the count does not fit in an int; a count of zero leaves the loader shown.
        dbViewModel.totalCountLiveData.observe(getViewLifecycleOwner(), totalCount -> {
            int formattedString = Math.toIntExact(totalCount);
            if (formattedString > 0) {
                idPBLoading.setVisibility(View.GONE);
                SharedPreferences sharedPreferences1 = context.getSharedPreferences(contestId, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences1.edit();
                editor.putString("data_saved", "1");
                editor.apply();
                String getDataPoint = context.getSharedPreferences(contestId, Context.MODE_PRIVATE).getString("data_pointupdate", "");
                getDataPoint.equals("1");
            }
        });
        return root;
    }
        /**
         * Posts contest_id to contest_player_details from a single-thread executor that only
         * enqueues the request; shutdown right after lets that one task finish and then ends the
         * thread. Volley runs the listeners on the main thread, which is why they change views
         * directly.
         */
        private void CallLeaderboardApi() {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                StringRequest request = new StringRequest(
                        Request.Method.POST,
                        APIClient.BASE_URL + "contest_player_details",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String result) {
                                Log.d("TAG", result.toString());

                                try {
                                    JSONObject obj = new JSONObject(result);
                                    int success = obj.getInt("status");

                                    long start = System.currentTimeMillis();

                                    System.out.println(">>> DONE API" + " start=" + start);

                                    // Status 200 is the only success; any other status hides the
                                    // header and shows the empty-contest message instead of the
                                    // list.
                                    if (success == 200) {
                                        idPBLoading.setVisibility(View.GONE);
                                        JSONArray jsonArray = obj.getJSONArray("data");

                                        // Each element must carry contest_play_id, user_id,
                                        // team_name and player1 to player11 with their _id keys;
                                        // getString throws on a missing key, which leaves the
                                        // loop, skips insertData and lands in the catch below.
                                        for (int i = 0; jsonArray.length() > i; i++) {
                                            JSONObject obj1 = jsonArray.getJSONObject(i);

                                            apilist_contestId = obj1.getString("contest_play_id");
                                            apilist_userId = obj1.getString("user_id");
                                            apilist_teamName = obj1.getString("team_name");
                                            apilist_playerId1 = obj1.getString("player1_id");
                                            apilist_playerName1 = obj1.getString("player1");
                                            // Every player's points and the team total start as
                                            // the string "0" in the rows built here.
                                            apilist_playerPoints1="0";
                                            apilist_playerId2 = obj1.getString("player2_id");
                                            apilist_playerName2 = obj1.getString("player2");
                                            apilist_playerPoints2="0";
                                            apilist_playerId3 = obj1.getString("player3_id");
                                            apilist_playerName3 = obj1.getString("player3");
                                            apilist_playerPoints3="0";
                                            apilist_playerId4 = obj1.getString("player4_id");
                                            apilist_playerName4 = obj1.getString("player4");
                                            apilist_playerPoints4="0";
                                            apilist_playerId5 = obj1.getString("player5_id");
                                            apilist_playerName5 = obj1.getString("player5");
                                            apilist_playerPoints5="0";
                                            apilist_playerId6 = obj1.getString("player6_id");
                                            apilist_playerName6 = obj1.getString("player6");
                                            apilist_playerPoints6="0";
                                            apilist_playerId7 = obj1.getString("player7_id");
                                            apilist_playerName7 = obj1.getString("player7");
                                            apilist_playerPoints7="0";
                                            apilist_playerId8 = obj1.getString("player8_id");
                                            apilist_playerName8 = obj1.getString("player8");
                                            apilist_playerPoints8="0";
                                            apilist_playerId9 = obj1.getString("player9_id");
                                            apilist_playerName9 = obj1.getString("player9");
                                            apilist_playerPoints9="0";
                                            apilist_playerId10 = obj1.getString("player10_id");
                                            apilist_playerName10 = obj1.getString("player10");
                                            apilist_playerPoints10="0";
                                            apilist_playerId11 = obj1.getString("player11_id");
                                            apilist_playerName11 = obj1.getString("player11");
                                            apilist_playerPoints11="0";
                                            apilist_pointsTotal ="0";

                                            dblistModels.add(new DbListModel(apilist_contestId, apilist_userId, apilist_teamName, apilist_playerId1, apilist_playerName1, apilist_playerPoints1,
                                                    apilist_playerId2, apilist_playerName2, apilist_playerPoints2, apilist_playerId3, apilist_playerName3, apilist_playerPoints3,
                                                    apilist_playerId4, apilist_playerName4, apilist_playerPoints4, apilist_playerId5, apilist_playerName5, apilist_playerPoints5,
                                                    apilist_playerId6, apilist_playerName6, apilist_playerPoints6, apilist_playerId7, apilist_playerName7, apilist_playerPoints7,
                                                    apilist_playerId8, apilist_playerName8, apilist_playerPoints8, apilist_playerId9, apilist_playerName9, apilist_playerPoints9,
                                                    apilist_playerId10, apilist_playerName10, apilist_playerPoints10, apilist_playerId11, apilist_playerName11, apilist_playerPoints11,
                                                    apilist_pointsTotal));
                                        }

                                        idPBLoading.setVisibility(View.GONE);
                                        // The whole accumulated list is handed over in one call,
                                        // only after every element parsed.
                                        dbViewModel.insertData(dblistModels);
                                    } else {
                                        idPBLoading.setVisibility(View.GONE);
                                        leaderboardHeader.setVisibility(View.GONE);
                                        errorResponse.setVisibility(View.VISIBLE);
                                        errorMessage.setText("Be the first in your network to join this contest");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    idPBLoading.setVisibility(View.GONE);
                                    leaderboardHeader.setVisibility(View.GONE);
                                    errorResponse.setVisibility(View.VISIBLE);
                                    errorMessage.setText(R.string.alert_noserver_response);
                                }
                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Reached when the request fails or times out after the retry
                                // allowed by the policy below.
                                idPBLoading.setVisibility(View.GONE);
                                leaderboardHeader.setVisibility(View.GONE);
                                errorResponse.setVisibility(View.VISIBLE);
                                errorMessage.setText(R.string.alert_noserver_response);
                            }
                        }
                ) {
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("contest_id", contestId);
                        return params;
                    }
                };

                // Volley's DefaultRetryPolicy with a 100000 ms timeout, one retry and multiplier
                // 1: the retry's timeout grows by timeout × multiplier, so it may wait up to
                // 200000 ms.
                request.setRetryPolicy(new DefaultRetryPolicy(
                        100000,
                        1,
                        1));
                requestQueue.add(request);
            }
        });
        executor.shutdown();
    }

    /**
     * Posts fixture_id to live_points_new, converts each returned player into a PointModel and
     * asks the view model to apply them all through replaceTextAll. Three toasts report the
     * round-trip time, how many players parsed, and the span from parsing to the end of the
     * replacement.
     */
    private void API_LIVEPOINTS() {
        long startApi = System.currentTimeMillis();
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 17.10 prints
        // as 17.1 and 20.0 as 20.
        DecimalFormat df2 = new DecimalFormat("#.##");

        StringRequest request = new StringRequest(
                Request.Method.POST,
                APIClient.BASE_URL + "live_points_new",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String result) {

                        long endApi = System.currentTimeMillis();
                        // startApi is taken when the request is built, so this figure includes
                        // time waiting in the queue and any retry.
                        Toast.makeText(getActivity(), "Call api elapsed: " + (endApi - startApi) + " ms", Toast.LENGTH_SHORT).show();

                        try {
                            JSONObject obj = new JSONObject(result);
                            int success = obj.getInt("status");

                            if (success == 200) {
                                JSONArray jsonArray = obj.getJSONArray("data");

                                // start is taken after the response arrives, so the final duration
                                // covers parsing plus the view model's replacement.
                                long start = System.currentTimeMillis();
                                System.out.println(">>> length=" + jsonArray.length());

                                ArrayList<PointModel> pointModels = new ArrayList<>(jsonArray.length());
                                for (int i = 0; jsonArray.length() > i; i++) {
                                    // Errors are caught per element: a player with a missing key
                                    // or non-numeric points is left out and the loop goes on, so
                                    // the size toast can be smaller than the array length.
                                    try {
                                        JSONObject obj1 = jsonArray.getJSONObject(i);

                                        apilive_teamPlayerId1 = obj1.getString("player_id");
                                        apilive_teamPlayer1 = obj1.getString("player_name");
                                        apilive_teamPlayerPoints1 = obj1.getString("points");

                                        // The rank values are fixed percentage cuts from the
                                        // player's live points. For a player on 20 they come out,
                                        // formatted with "#.##", as 20, 17.1, 14.4, 11.9, 9.6,
                                        // 7.5, 5.6, 3.9, 2.4, 1.1 and 0; for example 20
                                        // - (20 * 14.5) / 100 = 17.1.
                                        double pp = Double.parseDouble(apilive_teamPlayerPoints1);
                                        // The player name is followed by eleven formatted values:
                                        // the raw points, nine reduced ones and a fixed 0.
                                        pointModels.add(new PointModel(
                                                        apilive_teamPlayer1,
                                                        df2.format(pp),
                                                        df2.format(pp - (pp * 14.5) / 100),
                                                        df2.format(pp - (pp * 28) / 100),
                                                        df2.format(pp - (pp * 40.5) / 100),
                                                        df2.format(pp - (pp * 52) / 100),
                                                        df2.format(pp - (pp * 62.5) / 100),
                                                        df2.format(pp - (pp * 72) / 100),
                                                        df2.format(pp - (pp * 80.5) / 100),
                                                        df2.format(pp - (pp * 88) / 100),
                                                        df2.format(pp - (pp * 94.5) / 100),
                                                        df2.format(0)
                                                )
                                        );
                                    } catch (NumberFormatException | JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                Toast.makeText(getActivity(), "Done api -> start replacing ... size="+pointModels.size(), Toast.LENGTH_SHORT).show();

                                // The callback runs when the view model reports the replacement
                                // finished; only then is data_pointupdate written as "1" for this
                                // contest.
                                dbViewModel.replaceTextAll(pointModels, status -> {
                                    long end = System.currentTimeMillis();
                                    long duration = end - start;
                                    Toast.makeText(getActivity(), "Done replacing -> total duration=" + duration + "ms", Toast.LENGTH_SHORT).show();

                                    SharedPreferences sharedPreferences2 = context.getSharedPreferences(contestId, Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor2 = sharedPreferences2.edit();
                                    editor2.putString("data_pointupdate", "1");
                                    editor2.apply();
                                });
                            } else
                                return;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed live-points request only shows a toast; the list keeps what it
                        // already shows.
                        Toast.makeText(context, R.string.alert_noserver_response, Toast.LENGTH_SHORT).show();
                    }
                }

        ) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                // Live points are requested by fixture, while the team list is requested by
                // contest.
                params.put("fixture_id", fixtureId);
                return params;
            }
        };

        request.setRetryPolicy(new DefaultRetryPolicy(
                100000,
                1,
                1));
        requestQueue.add(request);
    }

    @Override
    public void refreshContent() {
        if (!isViewCreated) {
            System.out.println("textView is null or view not created yet");
        }
    }

    /**
     * True from onCreateView until onDestroyView; refreshContent checks it.
     */
    private boolean isViewCreated = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isViewCreated = false;  // Reset the flag when the view is destroyed
    }

    /**
     * Lets the paging adapter diff old and new pages: rows with the same contest play id are
     * treated as one item, and whether such a row is rebound depends on DbListModel.equals.
     */
    static class DbListModelComparator extends DiffUtil.ItemCallback<DbListModel> {
        @Override
        public boolean areItemsTheSame(@NonNull DbListModel oldItem, @NonNull DbListModel newItem) {
            // Id is unique.
            return oldItem.getDbcontest_playid().equals(newItem.getDbcontest_playid());
        }

        @Override
        public boolean areContentsTheSame(@NonNull DbListModel oldItem, @NonNull DbListModel newItem) {
            return oldItem.equals(newItem);
        }
    }
}
