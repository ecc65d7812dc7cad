/*
 * Shows the contests of one fixture in a list and lets the user sort them, share an invite for a
 * paid contest, or open one to join. onCreateView reads the fixture id and announcement from the
 * arguments and the country and invite code from saved preferences, binds the views and wires four
 * sort headers. CallActiveContestApi runs from onResume and from swipe-to-refresh. On success it
 * copies the response into a new list, builds a new adapter over it, replays the last chosen sort
 * and rebinds the share handler to that same list. The fields clickCount, lastSort and
 * isClickEnabled carry state between taps, responses and the join and share actions.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelActiveContest;
import com.jalsania.fantasy.sports.pro.repository.RepoActiveContest;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.JoinContestActivity;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterActiveContest;

import java.io.File;
import java.io.FileOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentContest extends Fragment {


    /**
     * Loading placeholder. Every response path and onFailure set it to GONE, and nothing in this
     * class makes it visible again, so it can only disappear once the first answer arrives.
     */
    private FrameLayout shimmerFrameLayout;
    /**
     * Null until the first response with status 200, then replaced by a new instance on each such
     * response. The sort lambdas and the null check in onResponse read this field when they run,
     * so they act on the newest adapter.
     */
    private AdapterActiveContest adapterActiveContest;

    /**
     * Error panel with its title and message; each failing path fills it in and shows it, and each
     * successful status-200 response hides it.
     */
    LinearLayout errorResponse;
    TextView errorMessage,
            errorTitle;

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    ImageView shareImage,
            menu_img_1,
            menu_img_2,
            menu_img_3,
            menu_img_4;
    LinearLayout shareLink;

    /**
     * strFixtureId comes from the arguments and is sent on every fetch. str_inviteCode is appended
     * to each share link. str_countryCode is handed to the adapter and decides whether sharing
     * goes ahead. strannouncement drives the banner.
     */
    String strFixtureId,
            str_inviteCode,
            str_countryCode,
            strannouncement;

    TextView txt_announcement;
    FrameLayout frame_announcement;

    RelativeLayout rel_snav_1,
            rel_snav_2,
            rel_snav_3,
            rel_snav_4;
    TextView menu_snav_1,
            menu_snav_2,
            menu_snav_3,
            menu_snav_4;


    /**
     * Holds the sort headers. It is shown for any successful response body and hidden on HTTP
     * errors, a non-200 body status and network failure.
     */
    CardView bottom_navigation;

    /**
     * One counter shared by all four headers. A tap raises it; at 1 the tapped header sorts
     * ascending, and at 2 it sorts descending and the counter resets to 0. Because it is shared,
     * tapping header 1 and then header 3 gives count 2 on the second tap, so header 3 starts with
     * its descending sort.
     */
    private int clickCount = 0;
    /**
     * The last sort chosen from a header. It is applied again to each newly built adapter.
     */
    private Runnable lastSort;

    /**
     * Stores the sort before running it, so a later response can replay the same order on its
     * fresh adapter. The lambdas passed here look up adapterActiveContest when they run, not when
     * they are created.
     */
    private void applySort(Runnable sort) {
        lastSort = sort;
        sort.run();
    }

    /**
     * Stops a double tap from opening JoinContestActivity twice. It is set back to true by the 500
     * ms timer after a launch and also by shareImageandText.
     */
    private boolean isClickEnabled = true;

    public FragmentContest() {
        // Required empty public constructor
    }

    /**
     * Stores both values in the argument Bundle under "fixtureId" and "announcement", which
     * onCreateView reads back by the same keys. The framework keeps fragment arguments when it
     * recreates the fragment.
     */
    public static Fragment newInstance(String fixtureId, String announcement) {
        FragmentContest fragment = new FragmentContest();
        Bundle args = new Bundle();
        args.putString("fixtureId", fixtureId);
        args.putString("announcement", announcement);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_contest, container, false);

        // Preferences are read once per view creation, so a change to "country" or "inviteCode"
        // only takes effect at the next onCreateView.
        SharedPreferencesHelper userPrefs = new SharedPreferencesHelper(getContext(), "SaveUserPreferences");
        str_countryCode = userPrefs.getStringPreference("country");
        str_inviteCode = userPrefs.getStringPreference("inviteCode");

        // Without arguments both strings stay null: the fetch is made with a null fixture id and
        // the banner is hidden.
        if (getArguments() != null) {
            strFixtureId = getArguments().getString("fixtureId");
            strannouncement = getArguments().getString("announcement");
        }

        recyclerView = root.findViewById(R.id.recyclerView);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = root.findViewById(R.id.shimmer_layout);
        errorResponse = root.findViewById(R.id.error_response_layout);
        errorMessage = root.findViewById(R.id.error_message);
        errorTitle = root.findViewById(R.id.error_title);

        // The refresh spinner is dismissed at once, not when the call finishes; a refresh after
        // the first load shows no progress indicator.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(false);
                CallActiveContestApi(strFixtureId);
            }
        });

//        Announcement
        txt_announcement = root.findViewById(R.id.txt_announcement);
        frame_announcement = root.findViewById(R.id.frame_announcement);

        // Null and empty text both hide the banner; anything else is shown as is.
        if (strannouncement != null && !strannouncement.equals("")) {
            frame_announcement.setVisibility(View.VISIBLE);
            txt_announcement.setText(strannouncement);
            // A TextView marquee only scrolls while the view is selected, so this starts the text
            // moving when the layout uses marquee.
            txt_announcement.setSelected(true);
        } else {
            frame_announcement.setVisibility(View.GONE);
        }

//        LEFT SORT COTEST
        rel_snav_1 = root.findViewById(R.id.rel_snav_1);
        menu_snav_1 = root.findViewById(R.id.menu_snav_1);
        menu_img_1 = root.findViewById(R.id.menu_img_1);

        rel_snav_2 = root.findViewById(R.id.rel_snav_2);
        menu_snav_2 = root.findViewById(R.id.menu_snav_2);
        menu_img_2 = root.findViewById(R.id.menu_img_2);

        rel_snav_3 = root.findViewById(R.id.rel_snav_3);
        menu_snav_3 = root.findViewById(R.id.menu_snav_3);
        menu_img_3 = root.findViewById(R.id.menu_img_3);

        rel_snav_4 = root.findViewById(R.id.rel_snav_4);
        menu_snav_4 = root.findViewById(R.id.menu_snav_4);
        menu_img_4 = root.findViewById(R.id.menu_img_4);

        bottom_navigation = root.findViewById(R.id.bottom_navigation);
//        END LEFT SORT COTEST


//        RIGHT MENU
        shareLink = root.findViewById(R.id.shareLink);
        shareImage = root.findViewById(R.id.shareimage);
//        END RIGHT MENU

//        LEFT SORT COTEST
        rel_snav_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entry-fee header. Count 1 sorts low-to-high and shows the down arrow; count 2
                // sorts high-to-low, shows the up arrow and resets the counter. Both branches
                // style this label apart from the other three and hide the other arrows before
                // sorting.
                clickCount++;

                switch (clickCount) {
                    case 1:
                        // Handle the first click
                        menu_snav_1.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_img_1.setImageResource(R.drawable.arrow_down);
                        menu_img_1.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);
                        applySort(() -> adapterActiveContest.sortByEntryLowToHigh());
                        break;
                    case 2:
                        // Handle the second click
                        menu_snav_1.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_img_1.setImageResource(R.drawable.arrow_up);
                        menu_img_1.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);
                        applySort(() -> adapterActiveContest.sortByEntryHighToLow());
                        clickCount = 0;
                        break;
                    default:
                        clickCount = 0;
                        break;
                }
            }
        });

        rel_snav_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-step toggle for the second header, calling the adapter's
                // sortBySortLowToHigh and then sortBySortHighToLow.
                clickCount++;

                switch (clickCount) {
                    case 1:
                        // Handle the first click
                        menu_snav_2.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_img_2.setImageResource(R.drawable.arrow_down);
                        menu_img_2.setVisibility(View.VISIBLE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);
                        applySort(() -> adapterActiveContest.sortBySortLowToHigh());
                        break;
                    case 2:
                        // Handle the second click
                        menu_snav_2.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_img_2.setImageResource(R.drawable.arrow_up);
                        menu_img_2.setVisibility(View.VISIBLE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);
                        applySort(() -> adapterActiveContest.sortBySortHighToLow());
                        clickCount = 0;
                        break;
                    default:
                        clickCount = 0;
                        break;
                }
            }
        });

        rel_snav_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-step toggle for the third header, calling sortByPrizeLowToHigh on count
                // 1 and sortByPrizeHighToLow on count 2.
                clickCount++;

                switch (clickCount) {
                    case 1:
                        // Handle the first click
                        menu_snav_3.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_img_3.setImageResource(R.drawable.arrow_down);
                        menu_img_3.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);
                        applySort(() -> adapterActiveContest.sortByPrizeLowToHigh());
                        break;
                    case 2:
                        // Handle the second click
                        menu_snav_3.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_4.setTextColor(Color.parseColor("#777777"));
                        menu_img_3.setImageResource(R.drawable.arrow_up);
                        menu_img_3.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_4.setVisibility(View.GONE);
                        applySort(() -> adapterActiveContest.sortByPrizeHighToLow());
                        clickCount = 0;
                        break;
                    default:
                        clickCount = 0;
                        break;
                }
            }
        });

        rel_snav_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same two-step toggle for the fourth header, calling sortByContestLowToHigh on
                // count 1 and sortByContestHighToLow on count 2.
                clickCount++;

                switch (clickCount) {
                    case 1:
                        // Handle the first click
                        menu_snav_4.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_img_4.setImageResource(R.drawable.arrow_down);
                        menu_img_4.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);
                        applySort(() -> adapterActiveContest.sortByContestLowToHigh());
                        break;
                    case 2:
                        // Handle the second click
                        menu_snav_4.setTextColor(Color.parseColor("#1A1A1A"));
                        menu_snav_2.setTextColor(Color.parseColor("#777777"));
                        menu_snav_1.setTextColor(Color.parseColor("#777777"));
                        menu_snav_3.setTextColor(Color.parseColor("#777777"));
                        menu_img_4.setImageResource(R.drawable.arrow_up);
                        menu_img_4.setVisibility(View.VISIBLE);
                        menu_img_2.setVisibility(View.GONE);
                        menu_img_1.setVisibility(View.GONE);
                        menu_img_3.setVisibility(View.GONE);
                        applySort(() -> adapterActiveContest.sortByContestHighToLow());
                        clickCount = 0;
                        break;
                    default:
                        clickCount = 0;
                        break;
                }
            }
        });
//        END LEFT SORT COTEST

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is fetched again each time the fragment resumes, including its first display
        // after onCreateView, so returning from JoinContestActivity reloads the data from the
        // server.
        CallActiveContestApi(strFixtureId);
    }

    /**
     * Queues an asynchronous request; on Android, Retrofit runs these callbacks on the main
     * thread, so they can touch views directly. Each successful call builds its own adapter, so
     * when a resume and a swipe overlap, whichever answer comes last decides the list.
     */
    private void CallActiveContestApi(String strFixtureId) {
        Call<ModelActiveContest> call = APIClient.getInstance().getApi().activecontest(strFixtureId);

        call.enqueue(new Callback<ModelActiveContest>() {
            @Override
            public void onResponse(Call<ModelActiveContest> call, Response<ModelActiveContest> response) {
                // A body is required. An HTTP error status or an empty body goes to the generic
                // error branch at the end.
                if (response.isSuccessful() && response.body() != null) {
                    ModelActiveContest modelActiveContest = response.body();

                    bottom_navigation.setVisibility(View.VISIBLE);

                    // Old rows are cleared before the status is checked, so a non-200 answer
                    // leaves an empty list behind the error panel.
                    if (adapterActiveContest != null) {
                        adapterActiveContest.clearData();
                        adapterActiveContest.notifyDataSetChanged();
                    }

                    // Success depends on the status field inside the body, not on the HTTP code.
                    // An HTTP 200 whose body status is anything else shows "No contests found".
                    if (modelActiveContest.getStatus() == 200) {
                        List<RepoActiveContest> repoActiveContests = response.body().getData();

                        // A missing data array is treated as an empty one, so an empty adapter is
                        // built instead of an exception being thrown.
                        if(repoActiveContests == null) {
                            repoActiveContests = new ArrayList<>();
                        }

                        // Each item is rebuilt through the constructor from its getters, so the
                        // adapter and the share handler both work on this new list. The arguments
                        // are positional and must follow the constructor's parameter order
                        // exactly.
                        List<RepoActiveContest> modifiedList = repoActiveContests.stream()
                                .map(item -> new RepoActiveContest(item.getContestId(), item.getContestCode(), item.getFixtureId(), item.getEntryFee(), item.getTeam1Name(), item.getTeam2Name(),
                                        item.getTeam1ShortName(), item.getTeam2ShortName(), item.getTeam1Pictire(), item.getTeam2Picture(), item.getMatchDate(), item.getPredictionDate(),
                                        item.getServerDate(), item.getDifferencePredictionSeconds(), item.getNoOfSlots(), item.getPerUserTeams(), item.getContestType(), item.getPlayersCountRefundable(),
                                        item.getWinningAmount(), item.getWinningAmountInr(), item.getSlotsFilled(), item.getWinningUserPercentage(), item.getParticipationType(), item.getStrikeOutValue(),
                                        item.getMinSlots(), item.getContestInviterCommission(), item.getContestInviterCommissionInr(), item.getPrizeMiniContest(),
                                        item.getIsCancelled(), item.getCiReceiveCommision(), item.getFirstPrizeAmount(), item.getFirstPrizeAmountInr(), item.getStrikeOutValueInr(),
                                        item.getEntryFeeInr(), item.getPriceDetailsText(), item.getPriceDetailsTextInr()))
                                .collect(Collectors.toList());

                        // Bound again on each successful response, so the share action always
                        // reads the list from the latest answer.
                        shareLink.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Scans in list order for the first contest whose rupee entry fee
                                // parses above zero. Only that contest is ever shared; later ones
                                // are not reached.
                                for (RepoActiveContest repoActiveContest : modifiedList) {

                                    // A fee that cannot be parsed counts as 0.00, so that contest
                                    // is skipped. For example, "abc" is skipped and "49" is taken.
                                    double entryinr = 0.00;
                                    try {
                                        entryinr = Double.parseDouble(repoActiveContest.getEntryFeeInr());
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                    if(entryinr > 0.00){

                                        String getdeepLink = "https://playfield.example/?share=";

                                        // Build the deep link with the contest and invite codes
                                        String getdeepLink2 = getdeepLink + repoActiveContest.getContestCode() + str_inviteCode;

                                        // The prize goes through formatNumberIndia, so 500.0
                                        // appears as 500 and 12.5 as 12.50 in the message.
                                        double getamountInr = Double.parseDouble(repoActiveContest.getWinningAmountInr());
                                        String valueInr = formatNumberIndia(getamountInr);

                                        // The server text holds literal backslash-n pairs; turning
                                        // them into real newlines puts each line of the prize
                                        // breakdown on its own line.
                                        String pref_pricedetailInr = repoActiveContest.getPriceDetailsTextInr().replace("\\n", "\n");
                                        repoActiveContest.getPriceDetailsText().replace("\\n", "\n");

                                        // A message is built and shared only when the saved
                                        // country is exactly "India". For any other value, the
                                        // first paid contest ends the scan with the
                                        // no-paid-contest toast.
                                        if(str_countryCode.equals("India")){
                                            String shareData;

                                            // A commission of null, "0" or "0.00" selects the
                                            // plain invite. Any other value selects the commission
                                            // template, which parses it and shows it formatted, so
                                            // "1.5" is shown as 1.50.
                                            if(repoActiveContest.getContestInviterCommissionInr() == null || repoActiveContest.getContestInviterCommissionInr().equals("0") || repoActiveContest.getContestInviterCommissionInr().equals("0.00")){
                                                shareData = "Hi, I have an invitation for ₹" + valueInr + " prize contest for the "+repoActiveContest.getTeam1Name()+" v/s "+repoActiveContest.getTeam2Name()+" match!\n\n"
                                                        + "Entry Fee: ₹" + repoActiveContest.getEntryFeeInr() + "/-\n"
                                                        + "Spots: " + repoActiveContest.getNoOfSlots() + "\n\n"
                                                        + pref_pricedetailInr
                                                        + "\nDeadline : " + repoActiveContest.getMatchDate() + "\n\n"
                                                        + "Here are two ways for you to join with My invite code/link:\n"
                                                        + "-Tap\n" + getdeepLink2 + "\n\n"
                                                        + "PlayfieldFairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards\n\n"
                                                        + "-------------------------------------------\n\n"
                                                        + "-> Genrate Promotion Link\n"
                                                        + "-> Share With Your Friends & Followers\n"
                                                        + "-> Earn ₹1.50 Per Click\n"
                                                        + "Promoted by ClickPe";

                                            } else {

                                                double getcommissionInr = Double.parseDouble(repoActiveContest.getContestInviterCommissionInr());
                                                String commissionInr = formatNumberIndia(getcommissionInr);

                                                shareData = "Hi, I have an invitation for ₹" + valueInr + " prize contest for the "+repoActiveContest.getTeam1Name()+" v/s "+repoActiveContest.getTeam2Name()+" match!\n\n"
                                                        + "No Loss! 100% Winners!\n"
                                                        + "Entry Fee: ₹" + repoActiveContest.getEntryFeeInr() + "/-\n"
                                                        + "Spots: " + repoActiveContest.getNoOfSlots() + "\n\n"
                                                        + pref_pricedetailInr + "\n"
                                                        + "* ₹" + repoActiveContest.getContestInviterCommissionInr() + " will be credited if anyone joined this contest using your invite link/code\n"
                                                        + "* This contest will be repeated everytime once " + repoActiveContest.getNoOfSlots() + " spots filled till match starts\n"
                                                        + "* HurryUp! Open Playfield app and share your own contest link and earn without limit\n"
                                                        + "Note:  single contest link is applicable for all same repeated contests\n\n"
                                                        + "Deadline : " + repoActiveContest.getMatchDate() + "\n\n"
                                                        + "Here are two ways for you to join with My invite code/link:\n"
                                                        + "-Tap\n" + getdeepLink2 + "\n\n"
                                                        + "* Share Your Own Invite Link & Get ₹" + commissionInr + "/- Everytime Someone Join This Contest Using Your Link/Code\n\n"
                                                        + "PlayfieldFairPlay: Download all participated teams list PDF once match started so someone (including us) cannot edit the teams afterwards\n\n"
                                                        + "-------------------------------------------\n\n"
                                                        + "-> Genrate Promotion Link\n"
                                                        + "-> Share With Your Friends & Followers\n"
                                                        + "-> Earn ₹1.50 Per Click\n"
                                                        + "Promoted by ClickPe";
                                            }

                                            // The attached picture is whatever bitmap the
                                            // shareImage view currently shows; the cast requires
                                            // that drawable to be a BitmapDrawable.
                                            BitmapDrawable bitmapDrawable = (BitmapDrawable) shareImage.getDrawable();
                                            Bitmap bitmap = bitmapDrawable.getBitmap();

                                            shareImageandText(bitmap, shareData);
                                            // Returning here ends the scan, so a single tap opens
                                            // only one share sheet.
                                            return;
                                            
                                        } else {
                                            Toast.makeText(requireContext(), "There is no paid contest here, Try with any other match", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }

                                }
                                // Reached when no contest has a positive rupee fee, which includes
                                // an empty list.
                                Toast.makeText(requireContext(), "There is no paid contest here, Try with any other match", Toast.LENGTH_SHORT).show();
                            }
                        });

                        // The adapter gets the copied list, the saved country and an empty string;
                        // the lambda is its callback for a tapped row.
                        adapterActiveContest = new AdapterActiveContest(getContext(), modifiedList, str_countryCode, "", match -> {

                            // Only the first tap inside the debounce window launches; later taps
                            // do nothing until the flag is true again.
                            if (isClickEnabled) {
                                isClickEnabled = false;

                                Intent intent = new Intent(getContext(), JoinContestActivity.class);
                                // Each value is passed under a literal key string, so any code
                                // that reads these extras must use exactly the same keys.
                                intent.putExtra("fixtureId", match.getFixtureId());
                                intent.putExtra("team1shortName", match.getTeam1ShortName());
                                intent.putExtra("team2shortName", match.getTeam2ShortName());
                                intent.putExtra("contestType", match.getContestType());
                                intent.putExtra("strikeOutInr", match.getStrikeOutValueInr());
                                intent.putExtra("strikeOut", match.getStrikeOutValue());
                                intent.putExtra("winningAmountInr", match.getWinningAmountInr());
                                intent.putExtra("winningAmount", match.getWinningAmount());
                                intent.putExtra("slotFilled", match.getSlotsFilled());
                                intent.putExtra("noofSlots", match.getNoOfSlots());
                                intent.putExtra("entryFeeInr", match.getEntryFeeInr());
                                intent.putExtra("entryFee", match.getEntryFee());
                                intent.putExtra("participantType", match.getParticipationType());
                                intent.putExtra("firstPrizeAmountInr", match.getFirstPrizeAmountInr());
                                intent.putExtra("firstPrizeAmount", match.getFirstPrizeAmount());
                                intent.putExtra("winningUserPercentage", match.getWinningUserPercentage());
                                intent.putExtra("perUserTeams", match.getPerUserTeams());
                                intent.putExtra("miniSlot", match.getMinSlots());
                                intent.putExtra("contestId", match.getContestId());
                                intent.putExtra("contestCode", match.getContestCode());
                                intent.putExtra("contestCommission", match.getContestInviterCommission());
                                intent.putExtra("contestCommissionInr", match.getContestInviterCommissionInr());
                                intent.putExtra("priceDetailsText", match.getPriceDetailsText());
                                intent.putExtra("priceDetailsTextInr", match.getPriceDetailsTextInr());
                                intent.putExtra("matchDate", match.getMatchDate());
                                intent.putExtra("serverDate", match.getServerDate());

                                startActivity(intent);


                                // getActivity can be null if the fragment is detached by the time
                                // the tap is handled; the transition is skipped then.
                                if (getActivity() != null) {
                                    getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                }

                                // Delay re-enabling the click for 500 milliseconds
                                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                    // Runs on the main looper after 500 ms, so the flag changes on
                                    // the same thread that reads it in the click callback.
                                    isClickEnabled = true;
                                }, 500);
                            }
                        });

                        // The last header sort is replayed on the new adapter before it is
                        // attached, so a refresh keeps the order the user chose.
                        if (lastSort != null) {
                            lastSort.run();
                        }
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        recyclerView.setAdapter(adapterActiveContest);
                        adapterActiveContest.notifyDataSetChanged();
                        // hide the shimmer placeholder
                        shimmerFrameLayout.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                    } else {
                        // Body status other than 200: the sort bar is hidden and the fixed
                        // no-contests text is shown.
                        bottom_navigation.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No contests found...");
                        errorMessage.setText("Contests are currently unavailable. Please check back later.");
                        shimmerFrameLayout.setVisibility(View.GONE);
                    }
                } else {
                    // HTTP error or missing body: the same generic strings as onFailure are used.
                    bottom_navigation.setVisibility(View.GONE);
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    shimmerFrameLayout.setVisibility(View.GONE);
                }
            }


            @Override
            public void onFailure(Call<ModelActiveContest> call, Throwable t) {
                // Network or conversion failures show the generic error and hide the sort bar. Any
                // rows already on screen stay in the list behind the error panel.
                bottom_navigation.setVisibility(View.GONE);
                shimmerFrameLayout.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }

        });
    }

//    Share Function
private Uri getmageToShare(Bitmap bitmap) {
    // Writes the bitmap to images/shared_image.png in the app cache, overwriting the file from the
    // previous share, and returns a content URI for it.
    File imagefolder = new File(requireContext().getCacheDir(), "images");
    Uri uri = null;
    try {
        imagefolder.mkdirs();
        File file = new File(imagefolder, "shared_image.png");
        FileOutputStream outputStream = new FileOutputStream(file);
        // PNG is lossless, so the quality argument of 90 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
        outputStream.flush();
        outputStream.close();
        // The authority must match the FileProvider declared in the manifest; otherwise
        // getUriForFile throws and the catch below handles it.
        uri = FileProvider.getUriForFile(requireContext(), "com.jalsania.fantasy.sports.pro.fileprovider", file);
    } catch (Exception e) {
        // On any exception the message is shown as a toast and null is returned, so the share goes
        // ahead with no stream attached.
        Toast.makeText(requireContext(), "" + e.getMessage(), Toast.LENGTH_LONG).show();
    }
    return uri;
}

    /**
     * Sends the text and the image together through the system chooser. Both branches set
     * isClickEnabled to true, so row taps work again whether or not the chooser opens.
     */
    private void shareImageandText( Bitmap bitmap, String text) {
        Uri uri = getmageToShare(bitmap);

        Intent intent = new Intent(Intent.ACTION_SEND);

        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
        intent.setType("image/png");

        try {
            startActivity(Intent.createChooser(intent, "Share Via"));
            isClickEnabled = true;
        } catch (Exception e) {
            isClickEnabled = true;
        }
    }
//    End Of Share Function

    public static String formatNumberIndia(double number) {
        Locale indianLocale = new Locale("en", "IN");
        NumberFormat formatter = NumberFormat.getInstance(indianLocale);

        // Set the maximum number of fractional digits to 2
        formatter.setMaximumFractionDigits(2);
        // Set the minimum number of fractional digits to 2
        formatter.setMinimumFractionDigits(2);

        // Round the number to 2 decimal places
        String formattedValue = formatter.format(number);

        // Check if the formatted value ends with ".00" and remove it
        if (formattedValue.endsWith(".00")) {
            // With en-IN the decimal separator is '.', so cutting at the first '.' removes the
            // whole ".00" ending and leaves the integer part with its grouping.
            formattedValue = formattedValue.substring(0, formattedValue.indexOf('.'));
        }

        return formattedValue;
    }
}
