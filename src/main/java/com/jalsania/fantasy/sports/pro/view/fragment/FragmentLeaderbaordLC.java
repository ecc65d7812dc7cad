/*
 * Shows the leaderboard of one contest in a fixture and can export every team line-up of that
 * contest as a PDF in the public Downloads folder. onCreateView reads the arguments and the saved
 * user preferences, wires the click, scroll and refresh listeners, and loads page 0 of all teams.
 * onResume reloads the user's own teams and sets the download button according to whether the PDF
 * already exists. The scroll listener, the swipe refresh and the leaderboard callback share the
 * paging state in page and limitValue. Export runs CallGeneratePdfApi and then
 * generatePdfWithTable on a worker thread; on success the UI thread shows the result dialog, posts
 * a notification and registers the file with MediaStore.
 */
package com.jalsania.fantasy.sports.pro.view.fragment;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.SharedPreferencesHelper;
import com.jalsania.fantasy.sports.pro.model.ModelGeneratePdf;
import com.jalsania.fantasy.sports.pro.model.ModelLeaderBoard;
import com.jalsania.fantasy.sports.pro.model.ModelLeaderBoardOwn2;
import com.jalsania.fantasy.sports.pro.repository.RepoGeneratePdf;
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoard;
import com.jalsania.fantasy.sports.pro.repository.RepoLeaderBoardOwn;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterLeaderBoard;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterLeaderBoardOwnLive;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Two lists share the layout. recyclerView holds all teams and grows page by page. recyclerViewOwn
 * holds the current user's teams and is replaced as a whole on each reload. The PDF is located by
 * the file name built from team1Name, team2Name, strcontestCode and contestId, which is repeated
 * in four places.
 */
public class FragmentLeaderbaordLC extends Fragment {

    /**
     * Request code passed to requestPermissions and checked again in onRequestPermissionsResult;
     * the two must stay equal.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;
    /**
     * The authority given to FileProvider.getUriForFile in openPdfFile; it has to match a
     * FileProvider the app declares, or getUriForFile throws.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.jalsania.fantasy.sports.pro.fileprovider";

    Context context;
    /**
     * page is the last leaderboard page requested, counting from 0. limitValue is the highest page
     * index that may be requested; it stays 0 until the first successful response sets it to
     * totalPages - 1.
     */
    int page = 0, limitValue = 0;
    private NestedScrollView nestedSV;
    AdapterLeaderBoard adapterLeaderBoard;
    AdapterLeaderBoardOwnLive adapterLeaderBoardown;
    /**
     * CallLeaderboardApi works on a local list with this same name, so the paged data lives in the
     * adapter and not in this field.
     */
    public List<RepoLeaderBoard> repoLeaderBoards = new ArrayList<>();
    String str_teamName;
    String strteamCount;
    String contestId;
    /**
     * Bundle keys used by newInstance to store the arguments and by onCreateView to read them
     * back; ARG_TEAM_COUNT is also the fragment-result key.
     */
    private static final String ARG_CONTEST_ID = "contestId";
    private static final String ARG_TEAM_COUNT = "teamCount";
    private static final String ARG_WINNING_AMOUNT = "winningAmount";
    private static final String ARG_WINNING_AMOUNT_INR = "winningAmountInr";
    private static final String ARG_ENTRY_FEE = "entryFee";
    private static final String ARG_ENTRY_FEE_INR = "entryFeeInr";

    private static final String ARG_CONTEST_CODE = "contestCode";
    private static final String ARG_FIXTURE = "fixtureId";
    private static final String ARG_MATCH_TYPE = "matchType";
    private static final String ARG_POINTS_UPDATED = "pointsUpdated";
    private static final String ARG_TEAM1NAME = "team1Name";
    private static final String ARG_TEAM2NAME = "team2Name";

    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * str_userId, str_countryCode and str_teamName are filled from preferences. fixtureId,
     * matchType, team1Name, team2Name, str_pointsUpdated and strcontestCode are filled from the
     * arguments.
     */
    String fixtureId, team1Name, team2Name, matchType, str_pointsUpdated, str_userId, struserId, struserName, struserRank, strcontestPoints, strteamValue, strteamName, strcontestPlayers, strcontestWinningAmount, str_countryCode, strcontestWinningAmountInr, strcontestPlayId, strcontestCode;
    TextView errorMessage, errorTitle, leaderboardTitle, txtteamInfo, pdfTxt, alert_text, pdfdownload_error_message, txtteamCount;
    LinearLayout errorResponse, alert_dialog, dwnHolder;
    private FrameLayout shimmerFrameLayout;
    FrameLayout pdfdownload_alert, pdfdownload_alert2;
    RequestQueue requestQueue;
    ProgressBar loadingPB;
    RecyclerView recyclerView, recyclerViewOwn;
    RelativeLayout leaderboardHeader;
    CardView ownList, viewpdf_btn, openfolder_btn;
    ImageView dwnImage, upImage, pdfIcon, cancelled_match_close;


    public FragmentLeaderbaordLC() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with its twelve string arguments stored in a Bundle, so that the values
     * survive the fragment being recreated and are read back in onCreateView. The parameter order
     * differs from the order of the key constants, so callers must pass the values exactly in the
     * order of this signature, for example the contest code as the eleventh value and the team
     * count as the twelfth.
     */
    public static Fragment newInstance(String fixtureValue, String contestIdValue, String matchTypeValue, String pointsUpdatedValue, String team1NameValue, String team2NameValue, String entryFee, String entryFeeInr, String winningAmount, String winningAmountInr, String contestCode, String teamCount) {
        FragmentLeaderbaordLC fragmentLeaderBoard = new FragmentLeaderbaordLC();
        Bundle args = new Bundle();
        args.putString(ARG_FIXTURE, fixtureValue);
        args.putString(ARG_CONTEST_ID, contestIdValue);
        args.putString(ARG_MATCH_TYPE, matchTypeValue);
        args.putString(ARG_POINTS_UPDATED, pointsUpdatedValue);
        args.putString(ARG_TEAM1NAME, team1NameValue);
        args.putString(ARG_TEAM2NAME, team2NameValue);
        args.putString(ARG_ENTRY_FEE, entryFee);
        args.putString(ARG_ENTRY_FEE_INR, entryFeeInr);
        args.putString(ARG_WINNING_AMOUNT, winningAmount);
        args.putString(ARG_WINNING_AMOUNT_INR, winningAmountInr);
        args.putString(ARG_CONTEST_CODE, contestCode);
        args.putString(ARG_TEAM_COUNT, teamCount);

        fragmentLeaderBoard.setArguments(args);
        return fragmentLeaderBoard;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Stores the host activity, not the passed context. The Volley queue, the adapters, the
        // toasts, the MediaStore update and the notification all use it later.
        this.context = getActivity();
    }

    /**
     * Inflates the layout, loads the user id, country and team name from the "SaveUserPreferences"
     * store, and copies the arguments into fields. It then finds every view and attaches the
     * listeners before it starts the first leaderboard request, because the response callback
     * writes into these views.
     */
    @SuppressLint("MissingInflatedId")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_leaderboardlc, container, false);

        String userDetailsValue = "SaveUserPreferences";
        SharedPreferencesHelper simpleSavePrefs = new SharedPreferencesHelper(getContext(), userDetailsValue);
        String getUserId = "userid";
        str_userId = simpleSavePrefs.getStringPreference(getUserId);
        String getCountry = "country";
        str_countryCode = simpleSavePrefs.getStringPreference(getCountry);
        String getTeamName = "teamName";
        str_teamName = simpleSavePrefs.getStringPreference(getTeamName);

        // The Volley queue is created from the activity context and stopped in onDestroyView; the
        // leaderboard requests themselves go through Retrofit's APIClient.
        requestQueue = Volley.newRequestQueue(context);

        // With no arguments every argument-backed field stays null, and later calls such as
        // matchType.equals depend on them being set.
        if (getArguments() != null) {
            fixtureId = getArguments().getString(ARG_FIXTURE);
            contestId = getArguments().getString(ARG_CONTEST_ID);
            matchType = getArguments().getString(ARG_MATCH_TYPE);
            str_pointsUpdated = getArguments().getString(ARG_POINTS_UPDATED);
            team1Name = getArguments().getString(ARG_TEAM1NAME);
            team2Name = getArguments().getString(ARG_TEAM2NAME);
            entryFee = getArguments().getString(ARG_ENTRY_FEE);
            entryFeeInr = getArguments().getString(ARG_ENTRY_FEE_INR);
            winningAmount = getArguments().getString(ARG_WINNING_AMOUNT);
            winningAmountInr = getArguments().getString(ARG_WINNING_AMOUNT_INR);
            strcontestCode = getArguments().getString(ARG_CONTEST_CODE);
            strteamCount = getArguments().getString(ARG_TEAM_COUNT);
        }
        // The host passes the count again once it has arrived
        getParentFragmentManager().setFragmentResultListener(ARG_TEAM_COUNT, this,
                (key, result) -> strteamCount = result.getString(ARG_TEAM_COUNT));
        loadingPB = root.findViewById(R.id.idPBLoading);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        shimmerFrameLayout = root.findViewById(R.id.shimmer_layout);
        errorResponse = root.findViewById(R.id.error_response_layout);
        errorMessage = root.findViewById(R.id.error_message);
        errorTitle = root.findViewById(R.id.error_title);
        leaderboardHeader = root.findViewById(R.id.leaderboard_header);
        recyclerView = root.findViewById(R.id.recyclerView);
        recyclerViewOwn = root.findViewById(R.id.recyclerView_own);
        ownList = root.findViewById(R.id.ownList);
        leaderboardTitle = root.findViewById(R.id.leaderboardTitle);
        dwnImage = root.findViewById(R.id.downarrowimage);
        upImage = root.findViewById(R.id.uparrowimage);
        txtteamInfo = root.findViewById(R.id.txtteamInfo);
        dwnHolder = root.findViewById(R.id.dwnHolder);
        pdfIcon = root.findViewById(R.id.pdf_icon);
        pdfTxt = root.findViewById(R.id.pdf_txt);
        alert_dialog = root.findViewById(R.id.alert_dialog);
        alert_text = root.findViewById(R.id.alert_text);
        pdfdownload_alert = root.findViewById(R.id.pdfdownload_alert);
        viewpdf_btn = root.findViewById(R.id.viewpdf_btn);
        openfolder_btn = root.findViewById(R.id.openfolder_btn);
        cancelled_match_close = root.findViewById(R.id.cancelled_match_close);
        // setSelected(true) lets a TextView that is set to marquee start scrolling text that is
        // too long for it.
        txtteamInfo.setText(str_pointsUpdated);
        txtteamInfo.setSelected(true);

        // Closes the "PDF already downloaded" dialog without doing anything else.
        cancelled_match_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfdownload_alert.setVisibility(View.GONE);
            }
        });

        // Hides the dialog, then opens the saved PDF in a viewer, or resets the button if the file
        // has disappeared.
        viewpdf_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfdownload_alert.setVisibility(View.GONE);
                openPdfFile();
            }
        });

        // Opens a file manager on the Downloads folder. The intent is built in the same way as the
        // notification intent in sendNotification, so changes should be made in both places.
        openfolder_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pdfdownload_alert.setVisibility(View.GONE);
                // Below Android 11 the Downloads path is passed as the intent data. The intent is
                // pinned to the first documents UI package whose launch intent resolves, otherwise
                // to the platform documents UI package, and it is fired through a PendingIntent.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
                    String mimeType = "*/*";
                    intent.setDataAndType(uri, mimeType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Intent testIntent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.documentsui");
                    if (testIntent != null) {
                        intent.setPackage("com.google.android.documentsui");
                    }else {
                        intent.setPackage("com.android.documentsui");
                    }
                    // The flags update any existing PendingIntent with request code 0 and mark it
                    // immutable; recent Android versions require the mutability to be stated
                    // explicitly.
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    try {
                        pendingIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setType("*/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    PackageManager packageManager = context.getPackageManager();
                    Intent testIntent = packageManager.getLaunchIntentForPackage("com.google.android.go.documentsui");
                    if (testIntent != null) {
                        intent.setPackage("com.google.android.go.documentsui");
                    }else {
                        testIntent = packageManager.getLaunchIntentForPackage("com.android.documentsui");
                        if (testIntent != null) {
                            intent.setPackage("com.android.documentsui");
                        }
                    }
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(context, "No file manager found", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        // The two arrow images toggle the own-teams list: only one arrow is visible at a time, and
        // the down arrow expands the list.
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

        txtteamCount = root.findViewById(R.id.txtteamCount);

        // The all-teams list keeps a fixed size because the NestedScrollView around it scrolls the
        // content.
        recyclerView.setHasFixedSize(true);

        nestedSV = root.findViewById(R.id.idNestedSV);

        // Loads the next page when the scroll reaches the exact bottom. For example, with content
        // 3000 px high in a 1200 px viewport it fires at scrollY 1800. Each time the bottom is
        // reached page goes up by one; CallLeaderboardApi then hides the spinner without a request
        // once page is past limitValue.
        nestedSV.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    page++;
                    // The spinner shows paging progress, and the shimmer, which is only for the
                    // first load, is hidden.
                    loadingPB.setVisibility(View.VISIBLE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    CallLeaderboardApi(page, limitValue);
                }
            }
        });

        // Pull to refresh empties both adapters and reloads from page 0. The call passes limit 0,
        // not limitValue, so that page 0 is always requested; limitValue is then recalculated from
        // the new response.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The refresh indicator is dismissed at once; the loading state is then shown by
                // the lists filling up again.
                swipeRefreshLayout.setRefreshing(false);
                if (adapterLeaderBoard != null) {
                    adapterLeaderBoard.clearData();
                }
                if (adapterLeaderBoardown != null) {
                    adapterLeaderBoardown.clearData();
                }

                page = 0;
                CallLeaderboardApi(0, 0);
                CallLeaderboardOwnApi();
            }
        });

        // The download button shows the choice dialog if the PDF file already exists; otherwise it
        // starts fetching the data for the PDF.
        dwnHolder.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.Q)
            @Override
            public void onClick(View v) {
                File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // The name must match the one built in onResume, generatePdfWithTable and
                // openPdfFile. For example, teams "A" and "B", code "X" and contest id "7" give
                // "AvsB(X7).pdf".
                File pdfFile = new File(downloadsDir, team1Name + "vs" + team2Name + "(" + strcontestCode + contestId + ").pdf");

                if (pdfFile.exists()) {
                    pdfdownload_alert.setVisibility(View.VISIBLE);
                } else {
                    // Below Android 11 WRITE_EXTERNAL_STORAGE is checked or requested, and the PDF
                    // data is fetched once it is granted. From Android 11 it is fetched directly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        // When the permission is missing, only the request dialog and a toast are
                        // shown and no PDF data is fetched on this tap; onRequestPermissionsResult
                        // shows a toast as well.
                        if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                            Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_SHORT).show();
                            CallGeneratePdfApi();
                        }
                    } else {
                        CallGeneratePdfApi();
                    }
                }
            }
        });
        // Starts the first load with page 0 and limitValue 0, so 0 > 0 is false and page 0 is
        // always requested.
        CallLeaderboardApi(page, limitValue);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the Volley queue together with the view, so that the queue does not outlive the
        // layout it was created for.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    /**
     * Runs on every return to the fragment: the own-teams list is reloaded, and the download
     * button is coloured, given an icon and labelled according to whether the PDF file is present
     * right now.
     */
    @Override
    public void onResume() {
        super.onResume();

        CallLeaderboardOwnApi();

        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File pdfFile = new File(downloadsDir, team1Name + "vs" + team2Name + "(" + strcontestCode + contestId + ").pdf");
        // The file exists: the button is set to the same tint, icon and "View Pdf" label that
        // generatePdfWithTable applies after a successful save.
        if (pdfFile.exists()) {
            ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#C80A0A"));
            dwnHolder.setBackgroundTintList(colorStateList);
            pdfIcon.setImageResource(R.drawable.pdf_icons);
            pdfTxt.setText("View Pdf");
        } else {
            // The file is missing: the button is set to the download tint, icon and label, the
            // same values openPdfFile uses when it finds no file.
            ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#549BFF"));
            dwnHolder.setBackgroundTintList(colorStateList);
            pdfIcon.setImageResource(R.drawable.file_download);
            pdfTxt.setText("Download");
        }
    }

    /**
     * Requests one page of all teams and appends it to the list. loadpage is the 0-based page and
     * limit the highest allowed index. For example, with totalPages 3 the response sets limitValue
     * to 2; pages 1 and 2 are fetched while scrolling, and page 3 only hides the spinner.
     */
    private void CallLeaderboardApi(int loadpage, int limit) {

        if (loadpage > limit) {
            loadingPB.setVisibility(View.GONE);
        } else {
            Call<ModelLeaderBoard> call;
            // A "live" match uses the live endpoint, which also takes the user id; any other match
            // type uses the plain endpoint without it.
            if (matchType.equals("live")) {
                call = APIClient.getInstance().getApi().leaderBoardLive(
                        fixtureId,
                        contestId,
                        str_userId,
                        String.valueOf(loadpage)
                );
            } else {
                call = APIClient.getInstance().getApi().leaderBoard(
                        fixtureId,
                        contestId,
                        String.valueOf(loadpage)
                );
            }

            // Retrofit delivers these callbacks on the main thread, so they update views directly.
            call.enqueue(new Callback<ModelLeaderBoard>() {
                @Override
                public void onResponse(@NonNull Call<ModelLeaderBoard> call, @NonNull Response<ModelLeaderBoard> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        ModelLeaderBoard modelWinnings = response.body();

                        int totalpage = modelWinnings.getTotalPages();
                        String totalCount = modelWinnings.getTotalCount();

                        // The total count is shown from any successful body, even one whose status
                        // field is not 200.
                        txtteamCount.setText("All Teams" + " (" + totalCount + ")");

                        if (modelWinnings.getStatus() == 200) {
                            shimmerFrameLayout.setVisibility(View.GONE);
                            loadingPB.setVisibility(View.GONE);
                            List<RepoLeaderBoard> repoLeaderBoards;

                            // A null data list is treated as empty, so the steps below always have
                            // a list to work on.
                            if (modelWinnings.getData() != null) {
                                repoLeaderBoards = modelWinnings.getData();
                            } else {
                                repoLeaderBoards = new ArrayList<>();
                            }

                            // Remove items with str_teamName from repoLeaderBoards
                            repoLeaderBoards.removeIf(item -> str_teamName.equals(item.getTeamName()));

                            // Filter out items with strteamName from repoLeaderBoards
                            List<RepoLeaderBoard> modifiedList = repoLeaderBoards.stream()
                                    .filter(item -> !item.getTeamName().equals(strteamName))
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
                                            item.getContestWinningAmountInr()
                                    ))
                                    .collect(Collectors.toList());

                            // On the first successful page the adapter is created with the
                            // filtered response list itself, and the layout manager is set up
                            // once. Later pages append the copied list to the adapter's own data,
                            // so every page after the first grows the same list.
                            if (adapterLeaderBoard == null) {
                                adapterLeaderBoard = new AdapterLeaderBoard(context, repoLeaderBoards, matchType, str_countryCode, match -> {

                                });

                                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(adapterLeaderBoard);

                            } else {
                                adapterLeaderBoard.getData().addAll(modifiedList);
                                adapterLeaderBoard.notifyDataSetChanged();
                            }

                            // Turns the page count into the last 0-based page index, which the
                            // next CallLeaderboardApi compares loadpage against. Zero pages gives
                            // -1, which blocks any further paging, including page 0.
                            limitValue = totalpage - 1;

                        } else {

                            // A status other than 200 is shown as an empty contest: the header is
                            // hidden and a "No result found" message is shown in place of the
                            // list.
                            loadingPB.setVisibility(View.GONE);
                            shimmerFrameLayout.setVisibility(View.GONE);
                            leaderboardHeader.setVisibility(View.GONE);
                            errorResponse.setVisibility(View.VISIBLE);
                            errorTitle.setText("No result found...");
                            errorMessage.setText("Be the first in your network to join this contest");

                        }
                    } else {
                        // An unsuccessful HTTP response or an empty body shows the generic error
                        // strings from resources.
                        loadingPB.setVisibility(View.GONE);
                        shimmerFrameLayout.setVisibility(View.GONE);
                        leaderboardHeader.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText(R.string.alert_something_title);
                        errorMessage.setText(R.string.alert_something);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<ModelLeaderBoard> call, @NonNull Throwable t) {

                    // A network or parsing failure shows the same generic error as an unsuccessful
                    // response.
                    loadingPB.setVisibility(View.GONE);
                    shimmerFrameLayout.setVisibility(View.GONE);
                    leaderboardHeader.setVisibility(View.GONE);
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                }
            });

        }
    }

    /**
     * Loads the current user's teams for this contest and replaces the own-teams list. Only page
     * "0" is requested. The call runs from onResume and from pull to refresh, so the list and the
     * "My Teams (n)" title follow the latest response.
     */
    private void CallLeaderboardOwnApi() {

        Call<ModelLeaderBoardOwn2> call;
        // As for the full list, "live" selects the live endpoint and any other value the one for
        // all matches; both send the user id.
        if (matchType.equals("live")) {
            call = APIClient.getInstance().getApi().leaderBoardOwnLive(
                    fixtureId,
                    contestId,
                    str_userId,
                    "0"
            );
        } else {
            call = APIClient.getInstance().getApi().leaderBoardOwnAll(
                    fixtureId,
                    contestId,
                    str_userId,
                    "0"
            );
        }
        call.enqueue(new Callback<ModelLeaderBoardOwn2>() {
            @Override
            public void onResponse(@NonNull Call<ModelLeaderBoardOwn2> call, @NonNull Response<ModelLeaderBoardOwn2> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelLeaderBoardOwn2 modelWinnings = response.body();

                    if (modelWinnings.getStatus() == 200) {
                        List<RepoLeaderBoardOwn> repoLeaderBoards;

                        if (modelWinnings.getData() != null) {
                            repoLeaderBoards = modelWinnings.getData();
                        } else {
                            repoLeaderBoards = new ArrayList<>();
                        }


                        List<RepoLeaderBoardOwn> modifiedList = repoLeaderBoards.stream()
                                .map(item -> new RepoLeaderBoardOwn(
                                        item.getUserRank(),
                                        item.getTeamName(),
                                        item.getUserId(),
                                        item.getUserName(),
                                        item.getIsDummy(),
                                        item.getJoinedOn(),
                                        item.getWonAmount(),
                                        item.getContestId(),
                                        item.getContestPlayId(),
                                        item.getTeamValue(),
                                        item.getContestPlayers(),
                                        item.getContestWinningAmount(),
                                        item.getContestWinningAmountInr(),
                                        item.getContestPoints()
                                ))
                                .collect(Collectors.toList());

                        // The adapter receives a fresh ArrayList because later reloads call clear
                        // and addAll on getData(), and Collectors.toList gives no guarantee that
                        // its list can be changed.
                        if (adapterLeaderBoardown == null) {
                            adapterLeaderBoardown = new AdapterLeaderBoardOwnLive(
                                    getContext(),
                                    new ArrayList<>(modifiedList),
                                    matchType,
                                    str_countryCode
                            );

                            recyclerViewOwn.setLayoutManager(
                                    new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
                            );
                            recyclerViewOwn.setAdapter(adapterLeaderBoardown);
                        } else {
                            // Existing rows are cleared first, so that a reload replaces the list
                            // instead of appending to it.
                            adapterLeaderBoardown.getData().clear(); // Clear existing data
                            adapterLeaderBoardown.getData().addAll(modifiedList);
                            adapterLeaderBoardown.notifyDataSetChanged();
                        }

                        // The shared error panel is hidden here whichever call showed it, so a
                        // successful own-teams response can clear an error left by the full
                        // leaderboard.
                        errorResponse.setVisibility(View.GONE);

                        // The count is read from the adapter after the update, so it matches what
                        // the list shows.
                        int getcount = adapterLeaderBoardown.getItemCount();

                        leaderboardTitle.setText("My Teams" + " (" + String.valueOf(getcount) + ")");

                        // With no own teams the whole card is hidden; otherwise the card is shown
                        // expanded with the up arrow, just as after tapping the down arrow.
                        if (getcount == 0) {

                            ownList.setVisibility(View.GONE);

                        } else {
                            ownList.setVisibility(View.VISIBLE);
                            recyclerViewOwn.setVisibility(View.VISIBLE);
                            dwnImage.setVisibility(View.GONE);
                            upImage.setVisibility(View.VISIBLE);
                        }


                    } else {

                        // Any response that is not a 200 status, an unsuccessful response or a
                        // failure hides the own-teams card, so nothing stale is shown.
                        ownList.setVisibility(View.GONE);

                    }

                } else {
                    ownList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelLeaderBoardOwn2> call, @NonNull Throwable t) {
                ownList.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Entry fee and prize values read from the arguments. The PDF heading uses the INR pair for
     * country "India" and the other pair for every other country.
     */
    String entryFee, entryFeeInr, winningAmount, winningAmountInr;

    /**
     * Fetches every team line-up of the contest and passes the copied rows to
     * generatePdfWithTable. On any failure the alert box shows an error message for 4000 ms and is
     * then hidden again.
     */
    private void CallGeneratePdfApi() {
        Call<ModelGeneratePdf> call = APIClient.getInstance().getApi().generatePDF(contestId);
        call.enqueue(new Callback<ModelGeneratePdf>() {
            @Override
            public void onResponse(@NonNull Call<ModelGeneratePdf> call, @NonNull Response<ModelGeneratePdf> response) {
                if (response.isSuccessful() && response.body() != null) {
                    ModelGeneratePdf modelWinnings = response.body();

                    // Only a status of 200 leads on to the PDF; a null data list becomes an empty
                    // list, and generatePdfWithTable answers an empty list with a "List is empty"
                    // toast.
                    if (modelWinnings.getStatus() == 200) {
                        List<RepoGeneratePdf> repoGeneratePdfs;

                        if (modelWinnings.getData() != null) {
                            repoGeneratePdfs = modelWinnings.getData();
                        } else {
                            repoGeneratePdfs = new ArrayList<>();
                        }

                        List<RepoGeneratePdf> modifiedList = repoGeneratePdfs.stream()
                                .map(item -> new RepoGeneratePdf(
                                        item.getContestPlayId(),
                                        item.getContestPlayers(),
                                        item.getTeamName(),
                                        item.getUserId(),
                                        item.getPlayer1(),
                                        item.getPlayer2(),
                                        item.getPlayer3(),
                                        item.getPlayer4(),
                                        item.getPlayer5(),
                                        item.getPlayer6(),
                                        item.getPlayer7(),
                                        item.getPlayer8(),
                                        item.getPlayer9(),
                                        item.getPlayer10(),
                                        item.getPlayer11(),
                                        item.getPlayer1Id(),
                                        item.getPlayer2Id(),
                                        item.getPlayer3Id(),
                                        item.getPlayer4Id(),
                                        item.getPlayer5Id(),
                                        item.getPlayer6Id(),
                                        item.getPlayer7Id(),
                                        item.getPlayer8Id(),
                                        item.getPlayer9Id(),
                                        item.getPlayer10Id(),
                                        item.getPlayer11Id()
                                ))
                                .collect(Collectors.toList());

                        // The progress message is shown before the work moves to the background
                        // thread, where views cannot be touched.
                        alert_dialog.setVisibility(View.VISIBLE);
                        alert_text.setText("Generating pdf...");

                        generatePdfWithTable(modifiedList);

                    } else {

                        alert_dialog.setVisibility(View.VISIBLE);
                        alert_text.setText("Something went wrong, Try Agian...");

                        // Handler() binds to the looper of the current thread, which here is the
                        // main thread because Retrofit posts its callbacks there; the alert is
                        // hidden after 4 seconds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                alert_dialog.setVisibility(View.GONE);
                            }
                        }, 4000);

                    }
                } else {
                    alert_dialog.setVisibility(View.VISIBLE);
                    alert_text.setText("Something went wrong, Try Agian...");

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            alert_dialog.setVisibility(View.GONE);
                        }
                    }, 4000);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ModelGeneratePdf> call, @NonNull Throwable t) {
                alert_dialog.setVisibility(View.VISIBLE);
                alert_text.setText("Something went wrong, Try Agian...");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alert_dialog.setVisibility(View.GONE);
                    }
                }, 4000);

            }
        });

    }


    /**
     * Writes the PDF on a background thread. Every view update goes back to the UI thread,
     * because views may only be touched from the UI thread.
     */
    private void generatePdfWithTable(List<RepoGeneratePdf> modifiedList) {

        // The alert is already visible from CallGeneratePdfApi; this keeps it up while the worker
        // thread writes the file.
        alert_dialog.setVisibility(View.VISIBLE);
        // A new single-thread executor is created for each export, so the file work runs off the
        // UI thread.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @RequiresApi(api = Build.VERSION_CODES.Q)
            @Override
            public void run() {
                // A null or empty list writes no file and only shows a toast on the UI thread.
                if (modifiedList != null && !modifiedList.isEmpty()) {
                    File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    String pdfFileName = team1Name + "vs" + team2Name + "(" + strcontestCode + contestId + ").pdf";
                    File pdfFile = new File(downloadsDir, pdfFileName);

                    // B2 turned to landscape, so that the 12 columns of the team table fit across
                    // one page.
                    Rectangle pdfSize = PageSize.B2.rotate();
                    Document document = new Document(pdfSize);
                    // saved becomes true only after both tables have been added. The finally block
                    // uses it to delete a partial file and to decide whether to report success.
                    boolean saved = false;

                    try {
                        PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
                        document.open();

                        // The heading row has exactly seven cells: logo, match title, prize, entry
                        // fee, member count, contest code and "Part: 1". Both country branches add
                        // two cells each, so the row is always complete; adding or removing a cell
                        // means changing the 7.
                        PdfPTable heading = new PdfPTable(7);
                        heading.setWidthPercentage(100);


                        // The app theme colour fills the cells and their borders, so the heading
                        // prints as one solid band of colour.
                        int blueColor = ContextCompat.getColor(getActivity(), R.color.apptheme);

                        heading.getDefaultCell().setBackgroundColor(new BaseColor(blueColor));

                        PdfPCell imageCell = new PdfPCell();
                        imageCell.setBackgroundColor(new BaseColor(blueColor)); // Background color for the entire cell
                        imageCell.setBorderColor(new BaseColor(blueColor));
                        imageCell.setVerticalAlignment(Element.ALIGN_MIDDLE);

                        // The logo resource is decoded into a Bitmap, encoded as PNG bytes for
                        // iText, and scaled to fit within 85 by 45 points while keeping its
                        // proportions.
                        Bitmap largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.prime11png);
                        byte[] resizedBitmap = bitmapToByteArray(largeIcon);
                        Image imageVst = Image.getInstance(resizedBitmap);
                        imageVst.scaleToFit(85, 45);
                        imageCell.addElement(imageVst);
                        heading.addCell(imageCell);

                        Phrase headingName = new Phrase(team1Name + " vs " + team2Name, getBoldAndLargeFont());
                        PdfPCell headingCell = new PdfPCell(headingName);
                        headingCell.setMinimumHeight(30f);
                        headingCell.setBorderColor(new BaseColor(blueColor));
                        headingCell.setBackgroundColor(new BaseColor(blueColor));
                        headingCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        heading.addCell(headingCell);

                        // Only the exact string "India" selects the INR amounts with the rupee
                        // sign; any other country prints the non-INR amounts with a dollar sign.
                        if (str_countryCode.equals("India")) {
                            Phrase contestwinCell = new Phrase("Contest: Win ₹" + winningAmountInr, getBoldAndLargeFont());
                            PdfPCell entryfeeCell = new PdfPCell(contestwinCell);
                            entryfeeCell.setMinimumHeight(30f);
                            entryfeeCell.setBorderColor(new BaseColor(blueColor));
                            entryfeeCell.setBackgroundColor(new BaseColor(blueColor));
                            entryfeeCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            heading.addCell(entryfeeCell);

                            Phrase entryfeeCell1 = new Phrase("Entry Fee ₹" + entryFeeInr, getBoldAndLargeFont());
                            PdfPCell entryfeeCell2 = new PdfPCell(entryfeeCell1);
                            entryfeeCell2.setMinimumHeight(30f);
                            entryfeeCell2.setBorderColor(new BaseColor(blueColor));
                            entryfeeCell2.setBackgroundColor(new BaseColor(blueColor));
                            entryfeeCell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            heading.addCell(entryfeeCell2);

                        } else {
                            Phrase contestwinCell = new Phrase("Contest: Win $" + winningAmount, getBoldAndLargeFont());
                            PdfPCell entryfeeCell = new PdfPCell(contestwinCell);
                            entryfeeCell.setMinimumHeight(30f);
                            entryfeeCell.setBorderColor(new BaseColor(blueColor));
                            entryfeeCell.setBackgroundColor(new BaseColor(blueColor));
                            entryfeeCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            heading.addCell(entryfeeCell);

                            Phrase entryfeeCell1 = new Phrase("Entry Fee $" + entryFee, getBoldAndLargeFont());
                            PdfPCell entryfeeCell2 = new PdfPCell(entryfeeCell1);
                            entryfeeCell2.setMinimumHeight(30f);
                            entryfeeCell2.setBorderColor(new BaseColor(blueColor));
                            entryfeeCell2.setBackgroundColor(new BaseColor(blueColor));
                            entryfeeCell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                            heading.addCell(entryfeeCell2);
                        }

                        // strteamCount is printed as passed in through the arguments or by the host.
                        Phrase memberCell = new Phrase("Member: " + (strteamCount == null ? "" : strteamCount), getBoldAndLargeFont());
                        // The member count comes from strteamCount; a null value prints "Member: "
                        // with nothing after it.
                        PdfPCell memberCell1 = new PdfPCell(memberCell);
                        memberCell1.setMinimumHeight(30f);
                        memberCell1.setBorderColor(new BaseColor(blueColor));
                        memberCell1.setBackgroundColor(new BaseColor(blueColor));
                        memberCell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        heading.addCell(memberCell1);

                        Phrase contestCodeCell = new Phrase("Contest Code: " + strcontestCode, getBoldAndLargeFont());
                        PdfPCell contestCodeCell1 = new PdfPCell(contestCodeCell);
                        contestCodeCell1.setMinimumHeight(30f);
                        contestCodeCell1.setBorderColor(new BaseColor(blueColor));
                        contestCodeCell1.setBackgroundColor(new BaseColor(blueColor));
                        contestCodeCell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        heading.addCell(contestCodeCell1);

                        // The part number is always printed as 1; the whole team list goes into
                        // this one document.
                        Phrase partCell = new Phrase("Part: 1", getBoldAndLargeFont());
                        PdfPCell partCell1 = new PdfPCell(partCell);
                        partCell1.setMinimumHeight(30f);
                        partCell1.setBorderColor(new BaseColor(blueColor));
                        partCell1.setBackgroundColor(new BaseColor(blueColor));
                        partCell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        heading.addCell(partCell1);


                        // Rows are sorted by team name, ignoring case, so that for example "alpha"
                        // comes before "Bravo". The sort is done in place on the list the caller
                        // passed in.
                        Collections.sort(modifiedList, new Comparator<RepoGeneratePdf>() {
                            @Override
                            public int compare(RepoGeneratePdf o1, RepoGeneratePdf o2) {
                                return o1.getTeamName().compareToIgnoreCase(o2.getTeamName());
                            }
                        });

                        // The team table has 12 columns: the team name followed by eleven players.
                        // The header labels carry point multipliers that fall by 0.1 from 2.0 for
                        // player 1 to 1.0 for player 11.
                        PdfPTable table = new PdfPTable(12);
                        table.setWidthPercentage(100);

                        table.addCell("User (Team)");
                        table.addCell("Player 1 (x 2.0)");
                        table.addCell("Player 2 (x 1.9)");
                        table.addCell("Player 3 (x 1.8)");
                        table.addCell("Player 4 (x 1.7)");
                        table.addCell("Player 5 (x 1.6)");
                        table.addCell("Player 6 (x 1.5)");
                        table.addCell("Player 7 (x 1.4)");
                        table.addCell("Player 8 (x 1.3)");
                        table.addCell("Player 9 (x 1.2)");
                        table.addCell("Player 10 (x 1.1)");
                        table.addCell("Player 11 (x 1.0)");

                        // Each team adds exactly 12 cells, so each team fills exactly one table
                        // row. Rows with an even index (0, 2, 4, ...) get the grey background; odd
                        // rows keep the default.
                        for (int i = 0; i < modifiedList.size(); i++) {
                            RepoGeneratePdf contest1 = modifiedList.get(i);
                            PdfPCell shadedCell = new PdfPCell();
                            int color = ContextCompat.getColor(getActivity(), R.color.pdfgrey);

                            // The colour is set on the shared cell before the 12 addCell calls, so
                            // a whole row has the same shading.
                            if (i % 2 == 0) {
                                shadedCell.setBackgroundColor(new BaseColor(color));
                            }

                            // One cell object is given each value in turn with setPhrase and then
                            // passed to addCell, in order: team name, then players 1 to 11.
                            String teamName = contest1.getTeamName();
                            shadedCell.setPhrase(new Phrase(teamName));
                            table.addCell(shadedCell);

                            String player1 = contest1.getPlayer1();
                            shadedCell.setPhrase(new Phrase(player1));
                            table.addCell(shadedCell);

                            String player2 = contest1.getPlayer2();
                            shadedCell.setPhrase(new Phrase(player2));
                            table.addCell(shadedCell);

                            String player3 = contest1.getPlayer3();
                            shadedCell.setPhrase(new Phrase(player3));
                            table.addCell(shadedCell);

                            String player4 = contest1.getPlayer4();
                            shadedCell.setPhrase(new Phrase(player4));
                            table.addCell(shadedCell);

                            String player5 = contest1.getPlayer5();
                            shadedCell.setPhrase(new Phrase(player5));
                            table.addCell(shadedCell);

                            String player6 = contest1.getPlayer6();
                            shadedCell.setPhrase(new Phrase(player6));
                            table.addCell(shadedCell);

                            String player7 = contest1.getPlayer7();
                            shadedCell.setPhrase(new Phrase(player7));
                            table.addCell(shadedCell);

                            String player8 = contest1.getPlayer8();
                            shadedCell.setPhrase(new Phrase(player8));
                            table.addCell(shadedCell);

                            String player9 = contest1.getPlayer9();
                            shadedCell.setPhrase(new Phrase(player9));
                            table.addCell(shadedCell);

                            String player10 = contest1.getPlayer10();
                            shadedCell.setPhrase(new Phrase(player10));
                            table.addCell(shadedCell);

                            String player11 = contest1.getPlayer11();
                            shadedCell.setPhrase(new Phrase(player11));
                            table.addCell(shadedCell);

                        }

                        // Both tables are added only after they are complete; saved is set after
                        // the second add, so a failure at any earlier step leaves it false.
                        document.add(heading);
                        document.add(table);
                        saved = true;

                    } catch (DocumentException | IOException e) {
                        e.printStackTrace();
                        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, "Failed to save PDF file", Toast.LENGTH_SHORT).show());
                    } finally {
                        // The document is closed in every case. When saving did not finish, the
                        // partial file is deleted, so that a later file-exists check does not
                        // treat it as a finished PDF.
                        document.close();
                        if (!saved) {
                            pdfFile.delete();
                        }
                        // The lambda needs an effectively final local variable, and saved is
                        // reassigned above, so its final value is copied into written.
                        boolean written = saved;
                        // All view updates, the notification and the MediaStore insert run on the
                        // main thread. They happen only when written is true; otherwise the thread
                        // only hides the progress alert.
                        new Handler(Looper.getMainLooper()).post(() -> {
                            alert_dialog.setVisibility(View.GONE);
                            if (written) {
                                pdfdownload_alert.setVisibility(View.VISIBLE);
                                ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#C80A0A"));
                                dwnHolder.setBackgroundTintList(colorStateList);
                                pdfIcon.setImageResource(R.drawable.pdf_icons);
                                pdfTxt.setText("View Pdf");
                                sendNotification(pdfFile);
                                updateMediaStore(context, String.valueOf(pdfFile));
                            }

                        });
                    }
                } else {
                    // Toasts must be shown from the UI thread
                    getActivity().runOnUiThread(() -> Toast.makeText(getActivity(), "List is empty", Toast.LENGTH_SHORT).show());
                }
            }
        });
    }


    /**
     * Adds a MediaStore row for the saved file, so that other apps can see it. From Android 10 the
     * row is inserted as pending and then released by a second update. Before that the file path
     * is stored in the DATA column.
     */
    private static void updateMediaStore(Context context, String filePath) {
        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        // The row is registered with the generic binary MIME type and the file's current size in
        // bytes.
        values.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        // MediaStore keeps DATE_MODIFIED in seconds, so the milliseconds are divided by 1000; for
        // example 5000 ms becomes 5.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);

        ContentResolver contentResolver = context.getContentResolver();
        // The generic external Files collection takes any file type, not only media.
        Uri destinationUri = MediaStore.Files.getContentUri("external");

        // IS_PENDING = 1 hides the new row from other apps until it is set back to 0. If either
        // update throws, the row is deleted so that no row stays pending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            Uri item = contentResolver.insert(destinationUri, values);

            if (item != null) {
                try {
                    // The first update writes the same values again. After clear(), the second
                    // update sets only IS_PENDING to 0, which makes the row visible.
                    contentResolver.update(item, values, null, null);
                    values.clear();
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0);
                    contentResolver.update(item, values, null, null);
                } catch (Exception e) {
                    contentResolver.delete(item, null, null);
                }
            }
        } else {
            // Before Android 10 there is no pending state, and the row is visible as soon as it is
            // inserted. Only then may an app set the path (_data); from Android 10 MediaStore refuses it.
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            contentResolver.insert(destinationUri, values);
        }
    }

    /**
     * Fixed notification id, so each new download notification replaces the previous one instead
     * of adding another.
     */
    private static final int RC_NOTIFICATION = 1;

    /**
     * Posts a notification whose tap opens a file manager, built in the same way as the folder
     * button. The channel is created on Android 8 and later before the notification is posted.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void sendNotification(File pdfFile) {
        Context context = this.context;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String channelId = "pdf_download_channel";

        // Creating a channel that already exists with the same settings changes nothing, so this
        // is safe to repeat on every export.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    channelId,
                    "PDF Download",
                    NotificationManager.IMPORTANCE_HIGH
            );
            notificationManager.createNotificationChannel(channel);
        }

        // Tapping the notification opens a file manager
        Intent intent;

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath());
            String mimeType = "*/*";
            intent.setDataAndType(uri, mimeType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Intent testIntent = context.getPackageManager().getLaunchIntentForPackage("com.google.android.documentsui");
            if (testIntent != null) {
                intent.setPackage("com.google.android.documentsui");
            }else {
                intent.setPackage("com.android.documentsui");
            }
        }else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setType("*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            PackageManager packageManager = context.getPackageManager();
            Intent testIntent = packageManager.getLaunchIntentForPackage("com.google.android.go.documentsui");
            if (testIntent != null) {
                intent.setPackage("com.google.android.go.documentsui");
            }else {
                testIntent = packageManager.getLaunchIntentForPackage("com.android.documentsui");
                if (testIntent != null) {
                    intent.setPackage("com.android.documentsui");
                }
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses any existing PendingIntent and updates
        // it; FLAG_IMMUTABLE states the mutability that recent Android versions require.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        // setAutoCancel removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.primelogo)
                .setContentTitle("PDF Downloaded")
                .setContentText("Click to view your PDF")
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);

        notificationManager.notify(RC_NOTIFICATION, builder.build());
    }

    /**
     * Handles only the storage request code and reports the result as a toast. Nothing is started
     * here, so after granting the permission the user taps the download button again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE) {
            // An empty result array, which Android can return when the request is interrupted,
            // counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getActivity(), "Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Encodes the bitmap as PNG bytes for Image.getInstance; PNG is lossless, so the quality value
     * 100 has no effect.
     */
    private byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Returns 12-point Helvetica in normal weight and white, which reads against the
     * theme-coloured background of the heading cells.
     */
    private static Font getBoldAndLargeFont() {
        Font font = FontFactory.getFont(FontFactory.HELVETICA, 12, Font.NORMAL, BaseColor.WHITE);

        return font;
    }

    /**
     * Opens the saved PDF through a content URI from FileProvider, with read permission granted to
     * the viewer. If the file is missing, the download button is reset to its "Download" state
     * instead.
     */
    private void openPdfFile() {
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File pdfFile = new File(downloadsDir, team1Name + "vs" + team2Name + "(" + strcontestCode + contestId + ").pdf");
        if (pdfFile.exists()) {
            // A content URI is used instead of a file path, because the viewing app gets access
            // through FLAG_GRANT_READ_URI_PERMISSION.
            Uri pdfUri = FileProvider.getUriForFile(getActivity(), FILE_PROVIDER_AUTHORITY, pdfFile);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(pdfUri, "application/pdf");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // When no installed app can show a PDF, resolveActivity returns null and the tap does
            // nothing.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        }else {
            // The button is reset to the same tint, icon and label that onResume uses when the
            // file is missing.
            ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#549BFF"));
            dwnHolder.setBackgroundTintList(colorStateList);
            pdfIcon.setImageResource(R.drawable.file_download);
            pdfTxt.setText("Download");
        }
    }
}
