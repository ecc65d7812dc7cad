package com.jalsania.fantasy.sports.pro.view.activity;

import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;

public class AddBalanceActivity extends AppCompatActivity {

    RelativeLayout gpaybtnClick, indusbtnClick,axisbtnClick;
    LinearLayout paymentHolder;

    ImageView imgBackarrow,coinIcon;
    LinearLayout clickBuyCoinStatic;


    TextView txtWalletBal;

    LinearLayout defaultCoin1, defaultCoin2, defaultCoin3,defaultCoin4,defaultCoin5,defaultCoin6;


    EditText sellcoinValue;

    ImageView static_imgProfile,img_static;
    TextView static_initialText,txt_staticamount,static_username;
    LinearLayout staticLayout;
    ImageView imageView;

    List<String> allowedPackages;

    /**
     * Request codes must stay distinct from UPI_PAYMENT_REQUEST_CODE (1) so activity results can
     * be told apart. This one is static and not final, so any assignment changes it for every
     * instance.
     */
    private static int G_PAY_REQUEST_CODE = 0;
    /**
     * The array reference is final, but its single element at index 0 stays mutable and holds the
     * count.
     */
    final int[] clickCount = {0};
    ProgressBar progressBar;



    TextView alertCoinTitle,alertCoinsubTxt;
    FrameLayout alertCoinFrame;
    CardView alertCoinOkay;


    CardView sellerList,alertGpay,alertAxispay,alertInduspay;
    FrameLayout alert_GpayFrame;
    ImageView alert_close;

    FrameLayout alert_appInstall;
    TextView alert_appinstallTxt;
    CardView alert_installCancel,alert_installDwn;

    TextView gpayContent;

    FrameLayout upiAlert;
    TextView upiTitle;
    ImageView upialertClose;

    FrameLayout verifyAlert;
    CardView verify_gpayCancel,verify_gpayclick;

    FrameLayout step_gpayFrame,step_gpayFrame2;
    CardView step_gpayClick,step_gpayClick2;
    ImageView step_gpayImg,step_gpayImg2;
    TextView step_gpayBtn,step_gpayBtn2;
    TextView step_gpayTitle,step_gpayTitle2;
    TextView step_gpaytxt,step_gpaytxt2;

    /**
     * Keep different from G_PAY_REQUEST_CODE, which starts at 0.
     */
    private static final int UPI_PAYMENT_REQUEST_CODE = 1;
    String str_upiName = "sample.payee@ybl";

    String str_userId,str_countryCode;

    TextView restoreCancel,cancelClick;
    FrameLayout confirmRestore;
    ImageView restoreConfirm;


    RecyclerView recyclerView,recyclerView1;
    private AdapterSellerListLimit adapterSellerListLimit;
    private AdapterSellerList2 adapterSellerList;


    RelativeLayout leaderboard_header;


    RelativeLayout relay_errorMessage,relay_errorBackground;
    TextView txt_errormessage;
    ImageView img_errorclose;

    Animation slideDown;


}
