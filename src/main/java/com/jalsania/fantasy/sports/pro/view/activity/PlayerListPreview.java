/*
 * Shows one fantasy team's players for a contest entry, with controls to go back, read the points
 * rules, edit the team and share a screenshot of it. Team details arrive as Intent extras in
 * onCreate and fill the header. The contest play id drives an API call that runs on every onResume
 * and refills the RecyclerView or shows an error layout. The edit, points-link and share buttons
 * share one isClickEnabled flag as a tap debounce. Sharing runs in order: optional permission
 * request, takeScreenshot, saveScreenshot, shareScreenshot.
 */
package com.jalsania.fantasy.sports.pro.view.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.R;
import com.jalsania.fantasy.sports.pro.helper.FileUtil;
import com.jalsania.fantasy.sports.pro.model.ModelPlayerPreview;
import com.jalsania.fantasy.sports.pro.repository.RepoPlayerPreview;
import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.viewmodel.AdapterPlayerPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayerListPreview extends AppCompatActivity
{
    RecyclerView recyclerView;
    AdapterPlayerPreview adapterPlayerPreview;
    TextView txt_teamName, txt_teamValue, txt_contestPoint, errorMessage,
            errorTitle;
    ImageView closeBack, ponitsClick, shareTeam;
    FrameLayout btmFrameopen;
    ImageButton btmFrameclose;
    ProgressBar idPBLoading;
    LinearLayout errorResponse;
    /**
     * Filled from the launching Intent and left null when an extra is absent. str_contestPlayId
     * keys the API call, and all of them except the match status are forwarded to PlayerListEdit.
     */
    String str_fixtureId,str_teamName, str_teamValue, str_contestPoint, str_contestId,
            str_contestPlayId, str_matchStatus;
    RelativeLayout btmFrameClick, screenshotLayout;
    ImageView editTeam;
    FrameLayout frameAlert;
    RelativeLayout frameOkay;
    /**
     * One flag for the edit, points-link and share buttons, so a tap on any of them blocks all
     * three until a delayed task sets it back to true.
     */
    private boolean isClickEnabled = true;
    String[] required_permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    /**
     * Passed with the WRITE_EXTERNAL_STORAGE request made by the share button.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_list_preview);


        // Makes the system back action behave like the close button: finish, then play the reverse
        // slide animation.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */)
        {
            @Override
            public void handleOnBackPressed() {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Get the Intent that started this activity
        Intent intent = getIntent();
        // Without an Intent every str_ field stays null, and the header shows empty text and the
        // "--/--" placeholder.
        if (intent != null) {

            // Get string from the previous Activity
            str_fixtureId = intent.getStringExtra("fixtureId");
            str_contestId = intent.getStringExtra("contestId");
            str_teamName = intent.getStringExtra("teamName");
            str_teamValue = intent.getStringExtra("teamValue");
            str_contestPoint = intent.getStringExtra("contestPoint");
            str_contestPlayId = intent.getStringExtra("contestPlayId");
            str_matchStatus = intent.getStringExtra("matchStatus");
        }

        screenshotLayout = findViewById(R.id.screenshotLayout);
        txt_teamName = findViewById(R.id.teamname);
        txt_teamValue = findViewById(R.id.team_value);
        txt_contestPoint = findViewById(R.id.contestpoints);
        closeBack = findViewById(R.id.back_close);
        ponitsClick = findViewById(R.id.pts_click);
        btmFrameopen = findViewById(R.id.btm_frame);
        btmFrameclose = findViewById(R.id.btm_frame_close);
        btmFrameClick = findViewById(R.id.btm_frame_click);
        recyclerView = findViewById(R.id.recyclerView);
        idPBLoading = findViewById(R.id.idPBLoading);
        errorResponse = findViewById(R.id.error_response_layout);
        errorMessage = findViewById(R.id.error_message);
        errorTitle = findViewById(R.id.error_title);
        shareTeam = findViewById(R.id.share_team);
        editTeam = findViewById(R.id.edit_team);

        txt_teamName.setText(str_teamName);
        txt_teamValue.setText(str_teamValue);

        // The equals("") and isEmpty() checks test the same thing, so null or an empty string
        // shows the "--/--" placeholder.
        if (str_contestPoint == null || str_contestPoint.equals("") || str_contestPoint.isEmpty()) {
            txt_contestPoint.setText("--/--");
        } else {
            txt_contestPoint.setText(str_contestPoint);
        }

        closeBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });

        ponitsClick.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                btmFrameopen.setVisibility(View.VISIBLE);
            }
        });

        // Only the exact string "1" shows the edit button, and any other value hides it. Because
        // equals is called on it, the matchStatus extra must be present here.
        if (str_matchStatus.equals("1")) {
            editTeam.setVisibility(View.VISIBLE); // Set the button visible
        } else {
            editTeam.setVisibility(View.GONE); // Set the button gone
        }

        editTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // A tap is acted on only while the flag is true. The reset below is posted on
                // every tap, even ignored ones. For example, taps at 0 ms and 300 ms: the second
                // is ignored, and the flag returns to true at 500 ms from the first tap's reset,
                // not at 800 ms.
                if (isClickEnabled) {
                    // Disable further clicks
                    isClickEnabled = false;

                    // Perform click action
                    Intent intent = new Intent(getApplicationContext(), PlayerListEdit.class);
                    // These extra keys are snake_case, unlike the camelCase keys this activity
                    // reads, so PlayerListEdit must read these exact names.
                    intent.putExtra("contest_playid", str_contestPlayId);
                    intent.putExtra("fixture_id", str_fixtureId);
                    intent.putExtra("contest_id", str_contestId);
                    intent.putExtra("team_name", str_teamName);
                    intent.putExtra("team_value", str_teamValue);
                    intent.putExtra("contest_points", str_contestPoint);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                // Re-enable click after a certain time (e.g., 500 milliseconds)
                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
            }
        });

        btmFrameclose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                btmFrameopen.setVisibility(View.GONE);
            }
        });

        btmFrameClick.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isClickEnabled) {
                    // Disable further clicks
                    isClickEnabled = false;

                    // Perform click action
                    btmFrameopen.setVisibility(View.GONE);
                    // Hides the bottom frame first, then hands the points-system page to whichever
                    // app handles ACTION_VIEW for a web Uri.
                    String websiteUrl = "https://www.entitysport.com/fantasy-points-system/";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(websiteUrl));
                    startActivity(intent);
                }

                // Re-enable click after a certain time (e.g., 500 milliseconds)
                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
            }
        });

        shareTeam.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (isClickEnabled) {
                    // Disable further clicks
                    isClickEnabled = false;

                    // Perform click action
                    ObjectAnimator rotate = ObjectAnimator.ofFloat(shareTeam, "rotation", 0f, 360f);
                    rotate.setDuration(1000);
                    rotate.start();

                    // Below Android 11 the screenshot is written to the public Pictures directory
                    // under WRITE_EXTERNAL_STORAGE. When that permission is not yet granted, this
                    // tap only shows the request and captures nothing, so the user taps again
                    // after granting. From Android 11 on, capture runs with no check.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PlayerListPreview.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                        } else {
                            captureAndShareScreenshot();
                        }
                    } else {
                        captureAndShareScreenshot();
                    }
                }

                // Re-enable click after a certain time (e.g., 500 milliseconds)
                new Handler(Looper.getMainLooper()).postDelayed(() -> isClickEnabled = true, 500);
            }
        });
    }

    /**
     * Reloading here rather than in onCreate refreshes the list each time the screen returns to
     * the foreground, for example after coming back from PlayerListEdit.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        CallPlayerPreviewApi(str_contestPlayId);
    }

    /**
     * enqueue runs the request off the main thread, and Retrofit delivers the callbacks on the
     * Android main thread, so they can touch views directly.
     */
    private void CallPlayerPreviewApi(String strContestPlayId)
    {
        Call<ModelPlayerPreview> call = APIClient.getInstance().getApi().playerPreview(strContestPlayId);
        call.enqueue(new Callback<ModelPlayerPreview>()
        {
            @Override
            public void onResponse(Call<ModelPlayerPreview> call, Response<ModelPlayerPreview> response)
            {
                // Needs both a 2xx HTTP code and a parsed body. Anything else falls through to the
                // generic error text.
                if (response.isSuccessful() && response.body()!=null)
                {
                    ModelPlayerPreview modelActiveContest = response.body();
                    // Old rows are cleared before the status is checked, so a non-200 status
                    // leaves an empty list behind the error layout.
                    if (adapterPlayerPreview != null) {
                        adapterPlayerPreview.clearData(); // Clear  data
                        adapterPlayerPreview.notifyDataSetChanged();
                    }

                    // The body's own status field is separate from the HTTP code, and only 200
                    // counts as a result.
                    if (modelActiveContest.getStatus() == 200)
                    {
                        List<RepoPlayerPreview> repoPlayerPreviews = response.body().getData();
                        // A missing data list becomes an empty one, giving an empty list with the
                        // error layout hidden rather than an error.
                        if (repoPlayerPreviews == null) {
                            repoPlayerPreviews = new ArrayList<>();
                        }

                        // Builds a new RepoPlayerPreview for each item from the same twelve
                        // getters, in the same order.
                        List<RepoPlayerPreview> modifiedList = repoPlayerPreviews.stream()
                                .map(item -> {
                                    return new RepoPlayerPreview(item.getPlayerId(),item.getPlayerName(),item.getPoints(),
                                            item.getPlayerPicture(),item.getPlayerType(),item.getMultiplier(),item.getPointsObtained(),
                                             item.getTotalPoints(),item.getContestWinningAmount(),item.getContestWinningAmountInr(),
                                             item.getNationality(),item.getTeamName());
                                })
                                .collect(Collectors.toList());

                        // Each successful load makes a new adapter and layout manager, replacing
                        // whatever the previous load set.
                        adapterPlayerPreview = new AdapterPlayerPreview(getApplicationContext(), modifiedList);
                        recyclerView.setLayoutManager(new LinearLayoutManager(PlayerListPreview.this, RecyclerView.VERTICAL, false));
                        recyclerView.setAdapter(adapterPlayerPreview);
                        adapterPlayerPreview.notifyDataSetChanged();
                        // Every branch, including the failure callback, hides the spinner, so it
                        // never stays visible after a response.
                        idPBLoading.setVisibility(View.GONE);
                        errorResponse.setVisibility(View.GONE);
                    } else {

                        errorResponse.setVisibility(View.VISIBLE);
                        errorTitle.setText("No result found...");
                        errorMessage.setText("Teams are unavailable! Please refresh the page and try again.");
                        idPBLoading.setVisibility(View.GONE);
                    }
                } else {
                    errorResponse.setVisibility(View.VISIBLE);
                    errorTitle.setText(R.string.alert_something_title);
                    errorMessage.setText(R.string.alert_something);
                    idPBLoading.setVisibility(View.GONE);
                }
            }

            // Network errors and body-conversion errors end here and show the same generic text as
            // an unsuccessful response.
            @Override
            public void onFailure(Call<ModelPlayerPreview> call, Throwable t)
            {
                idPBLoading.setVisibility(View.GONE);
                errorResponse.setVisibility(View.VISIBLE);
                errorTitle.setText(R.string.alert_something_title);
                errorMessage.setText(R.string.alert_something);
            }
        });

    }

    /**
     * Each step signals failure with null, and the toast names the step that failed. Sharing
     * starts only after both capture and save succeed.
     */
    private void captureAndShareScreenshot() {
        Bitmap screenshotBitmap = takeScreenshot(screenshotLayout);
        if (screenshotBitmap != null) {
            File screenshotFile = saveScreenshot(screenshotBitmap);
            if (screenshotFile != null) {
                shareScreenshot(screenshotFile);
            } else {
                Toast.makeText(this, "Failed to save screenshot", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "Failed to capture screenshot", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Captures what screenshotLayout currently shows through its drawing cache. When the cache
     * cannot be built or copied, the exception is caught and null is returned, which the caller
     * reports.
     */
    private Bitmap takeScreenshot(View view) {
        Bitmap bitmap = null;
        try {
            view.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.setDrawingCacheEnabled(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private File saveScreenshot(Bitmap bitmap) {
        // Saves under a Screenshots folder inside the shared Pictures directory and creates it on
        // first use.
        File screenshotsDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Screenshots");
        if (!screenshotsDir.exists()) {
            screenshotsDir.mkdirs();
        }

        // The pattern gives a stamp accurate to the second, so the name is "screenshot_", then 15
        // characters, then ".png". A second save within the same second reuses the name, and
        // FileOutputStream truncates the earlier file.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String filename = "screenshot_" + timestamp + ".png";
        File screenshotFile = new File(screenshotsDir, filename);

        // try-with-resources closes the stream on both paths. The quality value 100 has no effect
        // on lossless PNG. Any exception while opening or writing returns null.
        try (FileOutputStream fos = new FileOutputStream(screenshotFile)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            return screenshotFile;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void shareScreenshot(File screenshotFile) {
        Uri fileUri = FileUtil.getUriFromFile(this, screenshotFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Check out my teams!");
        // Wrapping in a chooser lets the user pick the target app on every share instead of
        // reusing a default.
        startActivity(Intent.createChooser(shareIntent, "Share screenshot"));
    }
}
