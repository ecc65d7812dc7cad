/*
 * Shows the home screen: a fixed header image, a banner slider that scrolls by itself, the
 * upcoming matches list and the user's own matches list, each filled from its own Retrofit call.
 * The banner call runs once when the view is built, while the two match calls run on every resume,
 * and a pull-to-refresh runs all three again. Each callback rebuilds its adapter from a fresh copy
 * of the response list and shows or hides its section, or an error panel, by the status it gets.
 * The sliderRunnable timer is started on resume, reset on every page change and stopped on pause.
 * Both match lists share one click lock so a fast double tap opens one screen.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.ft.PageIndicatorView;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelHomeBanner;
import com.jalsania.fantasy.sports.pro.model.ModelMyMatch;
import com.jalsania.fantasy.sports.pro.model.ModelUpcomingMatch;
import com.jalsania.fantasy.sports.pro.repository.RepoHomeBanner;
import com.jalsania.fantasy.sports.pro.repository.RepoMyMatch;
import com.jalsania.fantasy.sports.pro.repository.RepoUpcomingMatch;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.AllCompletedActivity;
import com.jalsania.fantasy.sports.pro.view.activity.MainActivity;
import com.jalsania.fantasy.sports.pro.view.activity.ScoreBoard1;
import com.jalsania.fantasy.sports.pro.view.activity.UpcomingFixtureDetail;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterHomeBanner;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterMyMatches;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterUpcomingMatches;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Host activity must implement OnErrorListener, and the click handlers also cast it to
 * MainActivity, so it is expected to be a MainActivity.
 */
public class FragmentHome extends Fragment {

    /**
     * Set in onAttach from the host context; handleError forwards to it only when it is not null.
     */
    private OnErrorListener onErrorListener;
    PageIndicatorView pageIndicatorView;
    String str_userId;
    FrameLayout shimmerLayout;
    RecyclerView recyclerUpcoming, recyclerMyMatch;
    private AdapterUpcomingMatches adapterUpcomingMatches;
    private AdapterMyMatches adapterMyMatches;
    ViewPager2 viewPager2;
    /**
     * Drives the banner auto-slide; created on the thread that builds the fragment, so
     * sliderRunnable runs on that thread's looper.
     */
    private final Handler sliderHandler = new Handler();
    private AdapterHomeBanner adapterHomeBanner;
    /**
     * Kept so the next non-empty banner response can unregister the old indicator callback before
     * adding its own; otherwise each refresh would stack another callback on the pager.
     */
    private ViewPager2.OnPageChangeCallback bannerIndicatorCallback;
    /**
     * One flag shared by the upcoming and my-match adapters: a click in either list locks both
     * until the 500 ms re-enable posted by that click runs.
     */
    private boolean isClickEnabled = true; // To track click state

    /**
     * layout_myMatch and layout_banner are shown or hidden as whole sections by their API
     * callbacks, and error_response_layout is only used by the upcoming matches call.
     */
    LinearLayout error_response_layout, layout_myMatch,layout_banner;
    TextView errorTitle,errorMessage,mymatch_view_all;
    ImageView bannerImage;
    private SwipeRefreshLayout swipeRefreshLayout;

    // The host Activity must implement OnErrorListener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A context that is not an OnErrorListener fails here at attach time with a message
            // naming it, rather than later when an error is reported.
            onErrorListener = (OnErrorListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnErrorListener");
        }
    }

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home, container, false);
        // The user id is read once per view creation and reused by both CallMyMatchApi calls and
        // by the banner click that opens AllCompletedActivity.
        str_userId = new SharedPreferencesHelper(getContext(), "SaveUserPreferences").getStringPreference("userid");

        pageIndicatorView = root.findViewById(R.id.pageIndicatorView);
        shimmerLayout = root.findViewById(R.id.shimmer_layout);

        recyclerUpcoming = root.findViewById(R.id.recyclerView_upcomingmatches);
        recyclerMyMatch = root.findViewById(R.id.recyclerView_mymatch);
        viewPager2 = root.findViewById(R.id.viewPagerImageSlider);
        error_response_layout = root.findViewById(R.id.error_response_layout);
        errorTitle = root.findViewById(R.id.error_title);
        errorMessage = root.findViewById(R.id.error_message);
        bannerImage = root.findViewById(R.id.banner_image);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);

        layout_myMatch = root.findViewById(R.id.linlay_mymatch_parent);
        layout_banner = root.findViewById(R.id.layout_banner);

        // This header image is loaded from a fixed address and does not depend on the banner API
        // response.
        String imageUrl = "https://cdn.example/production/image/banner.jpg";
        Glide.with(this).load(imageUrl).into(bannerImage);

        CompositePageTransformer compositePageTransformer = new CompositePageTransformer();
        // Puts a 25 px margin between neighbouring banner pages; with the clipping turned off
        // below, parts of the side pages can show.
        compositePageTransformer.addTransformer(new MarginPageTransformer(25));
        compositePageTransformer.addTransformer((page, position) -> {
            float r = 1 - Math.abs(position);
        });

        viewPager2.setPageTransformer(compositePageTransformer);

        // Any page change, by hand or by sliderRunnable, cancels the pending slide and schedules
        // the next one 4 s later, so the timer restarts after each swipe instead of firing early.
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                sliderHandler.removeCallbacks(sliderRunnable);
                sliderHandler.postDelayed(sliderRunnable, 4000); // Slide duration 4 seconds
            }
        });

        // Clipping is turned off on the pager so pages outside its padding still draw.
        viewPager2.setClipToPadding(false);
        viewPager2.setClipChildren(false);
        // getChildAt(0) is the RecyclerView that ViewPager2 holds inside; turning off its
        // overscroll removes the edge glow when dragging at the ends.
        viewPager2.getChildAt(0).setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);


        // Set up refresh listener
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once; the reloads below update their own sections when
                // their callbacks arrive.
                swipeRefreshLayout.setRefreshing(false);
                CallCheckUpcomingMatchApi();
                CallHomeBannerApi();
                CallMyMatchApi(str_userId);
                // Only posts the next slide and does not remove an earlier pending post first.
                sliderHandler.postDelayed(sliderRunnable, 4000);
            }
        });

        mymatch_view_all = root.findViewById(R.id.mymatch_view_all);
        // "View all" leaves the tab through MainActivity.FragmentMethod; this cast fails if the
        // host is another activity.
        mymatch_view_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).FragmentMethod();

            }
        });

        // Banners load only here and on refresh, not on resume, so returning to the screen keeps
        // the slider where it was.
        CallHomeBannerApi();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both match lists reload on every resume, so they reflect changes made on screens opened
        // from here.
        CallCheckUpcomingMatchApi();
        CallMyMatchApi(str_userId);
        // Restarts the auto-slide that onPause stopped; it pairs with removeCallbacks there.
        sliderHandler.postDelayed(sliderRunnable, 4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the auto-slide while the fragment is not in the foreground, so the pager does not
        // advance in the background.
        sliderHandler.removeCallbacks(sliderRunnable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the adapters from the RecyclerViews as the view goes away; new adapters are
        // built by the next API responses.
        recyclerUpcoming.setAdapter(null);
        recyclerMyMatch.setAdapter(null);
    }

    // AutoSlider
    Runnable sliderRunnable = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward; onPageSelected then posts this runnable again, so each run
            // schedules the next one 4 s later.
            viewPager2.setCurrentItem(viewPager2.getCurrentItem() + 1);
        }
    };


    // Check Upcoming Matches Api
    private void CallCheckUpcomingMatchApi() {
        // Asynchronous call; the callbacks below run on the main thread, so they touch views
        // directly.
        Call<ModelUpcomingMatch> call = APIClient.getInstance().getApi().upcomingmatchApi();
        call.enqueue(new Callback<ModelUpcomingMatch>() {
            @Override
            public void onResponse(@NonNull Call<ModelUpcomingMatch> call, @NonNull Response<ModelUpcomingMatch> response) {
                if (response.isSuccessful() && response.body() != null) {

                    ModelUpcomingMatch modelUpcomingMatch = response.body();

                    // The old list is cleared before the status is checked, so a non-200 reply
                    // leaves an empty list under the error panel rather than stale matches.
                    if (adapterUpcomingMatches != null) {
                        adapterUpcomingMatches.clearData();
                        adapterUpcomingMatches.notifyDataSetChanged(); // Update RecyclerView
                    }

                    // A body can arrive with HTTP success but carry its own status; only 200
                    // counts as data, and any other value shows the "No Matches found" panel.
                    if (modelUpcomingMatch.getStatus() == 200) {

                        shimmerLayout.setVisibility(View.GONE);
                        error_response_layout.setVisibility(View.GONE);
                        List<RepoUpcomingMatch> modelUpcomingMatchList = response.body().getData();
                        // A missing data array is treated as an empty list, so the stream below
                        // runs and an empty adapter is shown without the error panel.
                        if(modelUpcomingMatchList == null)
                        {
                            modelUpcomingMatchList = new ArrayList<>();
                        }

                        // Builds new RepoUpcomingMatch objects from each item; fixture id and
                        // difference seconds are turned into strings for the constructor, which
                        // needs both present.
                        List<RepoUpcomingMatch> modifiedList = modelUpcomingMatchList.stream()
                                .map(item -> new RepoUpcomingMatch(
                                        item.getFixtureId().toString(),
                                        item.getTournamentName(),
                                        item.getTeam1Name(),
                                        item.getTeam2Name(),
                                        item.getTeam1ShortName(),
                                        item.getTeam2ShortName(),
                                        item.getTeam1Picture(),
                                        item.getTeam2Picture(),
                                        item.getMatchDate(),
                                        item.getServerDate(),
                                        item.getDifferenceSeconds().toString(),
                                        item.getLineupOut(),
                                        item.getAnnouncement(),
                                        item.getIconImage(),
                                        item.getTeamCount(),
                                        item.getContestCount()
                                ))
                                .collect(Collectors.toList());

                        // The adapter is rebuilt on each response and its click handler opens the
                        // fixture detail screen with the ids and counts it needs.
                        adapterUpcomingMatches = new AdapterUpcomingMatches(getContext(), modifiedList, match -> {

                            // The first tap clears isClickEnabled and later taps are ignored until
                            // the 500 ms re-enable, so two quick taps start UpcomingFixtureDetail
                            // once.
                            if (isClickEnabled) {
                                isClickEnabled = false; // Disable clicks

                                Intent intent = new Intent(getContext(), UpcomingFixtureDetail.class);
                                intent.putExtra("fixtureId", match.getFixtureId());
                                intent.putExtra("team1shortName", match.getTeam1ShortName());
                                intent.putExtra("team2shortName", match.getTeam2ShortName());
                                intent.putExtra("teamCount", match.getTeamCount());
                                intent.putExtra("contestCount", match.getContestCount());
                                intent.putExtra("announcement", match.getAnnouncement());

                                startActivity(intent);

                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }

                                // Re-enable clicks after a short delay
                                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
                            }
                        });

                        // The layout manager is set again on every response, so a reload replaces
                        // both the manager and the adapter.
                        recyclerUpcoming.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerUpcoming.setAdapter(adapterUpcomingMatches);
                        adapterUpcomingMatches.notifyDataSetChanged();

                    } else {
                        // Status is not 200: the loading placeholder goes and the empty-state text
                        // is shown.
                        shimmerLayout.setVisibility(View.GONE);
                        error_response_layout.setVisibility(View.VISIBLE);

                        errorTitle.setText("No Matches found...");
                        errorMessage.setText("Matches are currently unavailable. Please check back later.");
                    }


                } else {
                    // HTTP error or empty body: shows the generic error strings from resources.
                    shimmerLayout.setVisibility(View.GONE);
                    error_response_layout.setVisibility(View.VISIBLE);

                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ModelUpcomingMatch> call, @NonNull Throwable t) {
                // Network or parsing failure shows the same generic message as an HTTP error.
                shimmerLayout.setVisibility(View.GONE);
                error_response_layout.setVisibility(View.VISIBLE);

                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });
    }


    // Home Banner Api
    private void CallHomeBannerApi() {
        // The banner response only controls layout_banner; on every path other than non-empty data
        // the whole banner section is hidden.
        Call<ModelHomeBanner> call = APIClient.getInstance().getApi().homebanner();
        call.enqueue(new Callback<ModelHomeBanner>() {
            @Override
            public void onResponse(@NonNull Call<ModelHomeBanner> call, @NonNull Response<ModelHomeBanner> response) {
                if (response.isSuccessful() && response.body() != null) {

                    ModelHomeBanner modelHomeBanner = response.body();

                    if (modelHomeBanner.getStatus() == 200) {

                        List<RepoHomeBanner> repoHomeBannerList = response.body().getData();
                        if(repoHomeBannerList == null)
                        {
                            repoHomeBannerList = new ArrayList<>();
                        }

                        // Copies each banner into a new RepoHomeBanner with id, text, image, link
                        // and type.
                        List<RepoHomeBanner> modifiedList = repoHomeBannerList.stream()
                                .map(item -> new RepoHomeBanner(
                                        item.getBannerId(),
                                        item.getBannerText(),
                                        item.getBannerImage(),
                                        item.getBannerLink(),
                                        item.getBannerType()
                                ))
                                .collect(Collectors.toList());

                        // Nothing to slide through
                        if (modifiedList.isEmpty()) {
                            // Returning here also skips the modulo arithmetic below, which would
                            // divide by zero with no banners.
                            layout_banner.setVisibility(View.GONE);
                            return;
                        }
                        layout_banner.setVisibility(View.VISIBLE);

                        adapterHomeBanner = new AdapterHomeBanner(getContext(), modifiedList, match -> {

                            // Handle item click
                            if (match.getBannerType().equals("1")) {

                                // Type "1": a link starting with "http" opens in a browser if one
                                // can handle it, and any other link switches to the rewards screen
                                // through MainActivity.
                                if (match.getBannerLink().startsWith("http")) {
                                    String url = match.getBannerLink();
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    if (browserIntent.resolveActivity(getContext().getPackageManager()) != null) {
                                        getContext().startActivity(browserIntent);
                                    }
                                } else {
                                    ((MainActivity) getActivity()).CallFragmentReward();
                                }
                            } else if (match.getBannerType().equals("2")) {

                                // Type "2": an "http" link opens in the browser, and anything else
                                // opens AllCompletedActivity for the stored user id.
                                if (match.getBannerLink().startsWith("http")) {
                                    String url = match.getBannerLink();
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    if (browserIntent.resolveActivity(getContext().getPackageManager()) != null) {
                                        getContext().startActivity(browserIntent);
                                    }
                                } else {

                                    Intent intent = new Intent(getContext(), AllCompletedActivity.class);
                                    intent.putExtra("user_id", str_userId);
                                    getContext().startActivity(intent);
                                }

                            } else if (match.getBannerType().equals("3")) {

                                // Type "3" and any unknown type only open "http" links in the
                                // browser; other links do nothing.
                                if (match.getBannerLink().startsWith("http")) {
                                    String url = match.getBannerLink();
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    if (browserIntent.resolveActivity(getContext().getPackageManager()) != null) {
                                        getContext().startActivity(browserIntent);
                                    }
                                }

                            } else if (match.getBannerType().equals("4")) {
                                if (match.getBannerLink().startsWith("http")) {
                                    // Type "4" restricts the view intent to the package set below;
                                    // unlike the browser cases there is no resolveActivity check
                                    // before starting it.
                                    Intent intentWhatsapp = new Intent(Intent.ACTION_VIEW);
                                    String url = match.getBannerLink();
                                    intentWhatsapp.setData(Uri.parse(url));
                                    intentWhatsapp.setPackage("com.whatsapp"); // Open in WhatsApp
                                    getContext().startActivity(intentWhatsapp);
                                }

                            } else if (match.getBannerType().equals("5")) {
                                if (match.getBannerLink().startsWith("http")) {
                                    String telegramChannelUrl = match.getBannerLink();

                                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(telegramChannelUrl));
                                    intent.setPackage("org.telegram.messenger"); // Open in Telegram app
                                    // Type "5" first targets the package set above; if starting
                                    // that fails, the same link is opened with a plain view
                                    // intent.
                                    try {
                                        getContext().startActivity(intent);
                                    } catch (Exception e) {
                                        // If Telegram is not installed, open in browser
                                        getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(telegramChannelUrl)));
                                    }
                                }
                            } else {
                                if (match.getBannerLink().startsWith("http")) {
                                    String url = match.getBannerLink();
                                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                    if (browserIntent.resolveActivity(getContext().getPackageManager()) != null) {
                                        getContext().startActivity(browserIntent);
                                    }
                                }
                            }
                        });

                        // A new adapter replaces the old one on every successful non-empty
                        // response.
                        viewPager2.setAdapter(adapterHomeBanner);

                        // Keeps as many pages on each side as there are banners, so nearby banners
                        // stay built while sliding.
                        viewPager2.setOffscreenPageLimit(modifiedList.size());

                        // Start near the middle, aligned to the first banner, so the slider can loop both ways
                        int middlePosition = Integer.MAX_VALUE / 2;
                        // Rounds the middle down to a multiple of the banner count so the start
                        // shows banner 0. With 3 banners: middlePosition is 1073741823, 1073741823
                        // % 3 is 0, so startPosition is 1073741823 and 1073741823 % 3 maps to
                        // index 0.
                        int startPosition = middlePosition - (middlePosition % modifiedList.size());

                        // Jumps without animation; this also fires onPageSelected, which schedules
                        // the first auto-slide.
                        viewPager2.setCurrentItem(startPosition, false);

                        pageIndicatorView.setCount(modifiedList.size()); // specify total count of indicators
                        // Removes the indicator callback from an earlier response so only one
                        // callback, with the current list size, stays registered.
                        if (bannerIndicatorCallback != null) {
                            viewPager2.unregisterOnPageChangeCallback(bannerIndicatorCallback);
                        }
                        bannerIndicatorCallback = new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                super.onPageSelected(position);
                                // Converts the large pager position back to a real banner index.
                                // With 4 banners, position 1073741821 highlights indicator 1. This
                                // callback replaces the one from any earlier non-empty banner
                                // response.
                                pageIndicatorView.setSelection(position % modifiedList.size());// highlight an item
                            }
                        };
                        // The callback captures this response's modifiedList, so the index wraps
                        // by the current banner count.
                        viewPager2.registerOnPageChangeCallback(bannerIndicatorCallback);

                    } else {
                        // Status other than 200 hides the banners but leaves any older adapter in
                        // the pager.
                        layout_banner.setVisibility(View.GONE);
                    }


                } else {
                    layout_banner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ModelHomeBanner> call, @NonNull Throwable t) {
                // Network failure hides the banner section; the slider timer keeps running on the
                // hidden pager.
                layout_banner.setVisibility(View.GONE);
            }
        });
    }


    // My Matches Api
    private void CallMyMatchApi(String str_userId) {
        // The user id is passed in rather than read from the field, so refresh and resume use the
        // value read in onCreateView.
        Call<ModelMyMatch> call = APIClient.getInstance().getApi().mymatch(str_userId);
        call.enqueue(new Callback<ModelMyMatch>() {
            @Override
            public void onResponse(@NonNull Call<ModelMyMatch> call, @NonNull Response<ModelMyMatch> response) {
                if (response.isSuccessful() && response.body() != null) {

                    ModelMyMatch modelUpcomingMatch = response.body();

                    // As with upcoming matches, the old list is emptied first, so a non-200 reply
                    // leaves nothing stale behind the hidden section.
                    if (adapterMyMatches != null) {
                        adapterMyMatches.clearData();
                        adapterMyMatches.notifyDataSetChanged(); // Update RecyclerView
                    }

                    // Only status 200 shows the section; an empty data list still shows it with an
                    // empty horizontal list.
                    if (modelUpcomingMatch.getStatus() == 200) {

                        List<RepoMyMatch> repoMyMatches = response.body().getData();
                        if (repoMyMatches == null) {
                            repoMyMatches = new ArrayList<>();
                        }

                        // Copies each my-match item field by field into a new RepoMyMatch, keeping
                        // the original field types.
                        List<RepoMyMatch> modifiedList = repoMyMatches.stream()
                                .map(item -> new RepoMyMatch(
                                        item.getFixtureId(),
                                        item.getTournamentName(),
                                        item.getTeam1Name(),
                                        item.getTeam1ShortName(),
                                        item.getTeam1Score(),
                                        item.getTeam1Overs(),
                                        item.getTeam2Score(),
                                        item.getTeam2Overs(),
                                        item.getDescription(),
                                        item.getTeam1Picture(),
                                        item.getTeam2Name(),
                                        item.getTeam2ShortName(),
                                        item.getWinningUserPercentage(),
                                        item.getPerUserTeams(),
                                        item.getTeam2Picture(),
                                        item.getMatchDate(),
                                        item.getServerDate(),
                                        item.getLineupOut(),
                                        item.getContestCount(),
                                        item.getTeamCount(),
                                        item.getPointsUpdatedText(),
                                        item.getAnnouncement(),
                                        item.getMatchStatus(),
                                        item.getCompletedDate(),
                                        item.getFixtureWinningAmount(),
                                        item.getFixtureWinningAmountInr(),
                                        item.getDifferenceSeconds()
                                ))
                                .collect(Collectors.toList());

                        // Click handling picks the target screen by match status text.
                        adapterMyMatches = new AdapterMyMatches(getContext(), modifiedList, match -> {

                            // Handle item click
                            if (isClickEnabled) {
                                isClickEnabled = false; // Disable clicks

                                // "upcoming" opens the same fixture detail screen, with the same
                                // extras, as the upcoming list.
                                if (match.getMatchStatus().equals("upcoming")) {

                                    Intent intent = new Intent(getContext(), UpcomingFixtureDetail.class);
                                    intent.putExtra("fixtureId", match.getFixtureId());
                                    intent.putExtra("team1shortName", match.getTeam1ShortName());
                                    intent.putExtra("team2shortName", match.getTeam2ShortName());
                                    intent.putExtra("teamCount", match.getTeamCount());
                                    intent.putExtra("contestCount", match.getContestCount());
                                    intent.putExtra("announcement", match.getAnnouncement());

                                    startActivity(intent);

                                    if (getActivity() != null) {
                                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                                }
                                else if(match.getMatchStatus().equals("live"))
                                {
                                    // "live" opens the scoreboard with scores, overs, icons and
                                    // texts passed as extras, and with matchStatus set to "live".
                                    Intent intent = new Intent(getContext(), ScoreBoard1.class);
                                    intent.putExtra("matchStatus", "live");
                                    intent.putExtra("team1Shortname", match.getTeam1ShortName());
                                    intent.putExtra("team2Shortname", match.getTeam2ShortName());
                                    intent.putExtra("team1Name", match.getTeam1Name());
                                    intent.putExtra("team2Name", match.getTeam2Name());
                                    intent.putExtra("team1Score", match.getTeam1Score());
                                    intent.putExtra("team2Score", match.getTeam2Score());
                                    intent.putExtra("team1Over", match.getTeam1Overs());
                                    intent.putExtra("team2Over", match.getTeam2Overs());
                                    intent.putExtra("team1Icon", match.getTeam1Picture());
                                    intent.putExtra("team2Icon", match.getTeam2Picture());
                                    intent.putExtra("fixtureDescription", match.getDescription());
                                    intent.putExtra("teamCount", match.getTeamCount());
                                    intent.putExtra("contestCount", match.getContestCount());
                                    intent.putExtra("fixtureId", match.getFixtureId());
                                    intent.putExtra("pointsUpdated", match.getPointsUpdatedText());
                                    startActivity(intent);

                                    if (getActivity() != null) {
                                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                                }
                                else if(match.getMatchStatus().equals("completed"))
                                {
                                    // "completed" sends the same extras as "live" with matchStatus
                                    // set to "completed"; any other status opens nothing but still
                                    // locks clicks for 500 ms.
                                    Intent intent = new Intent(getContext(), ScoreBoard1.class);
                                    intent.putExtra("matchStatus", "completed");
                                    intent.putExtra("team1Shortname", match.getTeam1ShortName());
                                    intent.putExtra("team2Shortname", match.getTeam2ShortName());
                                    intent.putExtra("team1Name", match.getTeam1Name());
                                    intent.putExtra("team2Name", match.getTeam2Name());
                                    intent.putExtra("team1Score", match.getTeam1Score());
                                    intent.putExtra("team2Score", match.getTeam2Score());
                                    intent.putExtra("team1Over", match.getTeam1Overs());
                                    intent.putExtra("team2Over", match.getTeam2Overs());
                                    intent.putExtra("team1Icon", match.getTeam1Picture());
                                    intent.putExtra("team2Icon", match.getTeam2Picture());
                                    intent.putExtra("fixtureDescription", match.getDescription());
                                    intent.putExtra("teamCount", match.getTeamCount());
                                    intent.putExtra("contestCount", match.getContestCount());
                                    intent.putExtra("fixtureId", match.getFixtureId());
                                    intent.putExtra("pointsUpdated", match.getPointsUpdatedText());
                                    startActivity(intent);

                                    if (getActivity() != null) {
                                        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                    }
                                }


                                // Re-enable clicks after a short delay
                                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
                            }
                        });

                        // The section is shown only after the adapter is built; layout and adapter
                        // are replaced on every successful response.
                        layout_myMatch.setVisibility(View.VISIBLE);
                        recyclerMyMatch.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                        recyclerMyMatch.setAdapter(adapterMyMatches);
                        adapterMyMatches.notifyDataSetChanged();

                    } else {
                        // Status other than 200, an HTTP error and a network failure all hide the
                        // whole My Matches section and show no error panel.
                        layout_myMatch.setVisibility(View.GONE);
                    }


                } else {
                    layout_myMatch.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailure(@NonNull Call<ModelMyMatch> call, @NonNull Throwable t) {
                layout_myMatch.setVisibility(View.GONE);
            }
        });
    }


    // Interface to send error messages to Activity
    public interface OnErrorListener {
        /**
         * Takes a string resource id rather than text, which the host resolves itself.
         */
        void onError(int errorMessage);
    }

    /**
     * Forwards a resource id to the host, and does nothing if no listener was attached.
     */
    private void handleError(int errorMessage) {
        if (onErrorListener != null) {
            onErrorListener.onError(errorMessage);
        }
    }

}
