package com.jalsania.fantasy.sports.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.fantasy.sports.pro.retrofit.APIClient;
import com.jalsania.fantasy.sports.pro.view.activity.AddBalanceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class AddBalanceTest extends AppTestBase {

    /**
     * These are the package names of the two UPI apps the tests install, and payWithAxis checks
     * that the payment intent targets AXIS_PAY exactly.
     */
    static final String AXIS_PAY = "com.upi.axispay";
    static final String GPAY = "com.google.android.apps.nbu.paisa.user";

    /**
     * Each test starts from a signed-in user with bckTriggered set to "0" in backClicked. The
     * activity is then built and taken through setup to resumed.
     */
    private static AddBalanceActivity open(String userId, String country) {
        signedIn(userId, country);
        prefs("backClicked", "bckTriggered", "0"); // as the profile tab leaves it
        return Robolectric.buildActivity(AddBalanceActivity.class,
                new Intent(context(), AddBalanceActivity.class)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Enters the amount and taps Buy on the n-th seller of the first list. */
    private static void buyFromSeller(Activity activity, String amount, int n) {
        ((TextView) activity.findViewById(R.id.edit_sellcoin_value)).setText(amount);
        // Waits until the seller list is visible and its adapter holds three rows, so n must be 0,
        // 1 or 2.
        RecyclerView sellers = activity.findViewById(R.id.recyclerView1);
        waitFor(() -> shown(activity, R.id.sellerList) && sellers.getAdapter() != null && sellers.getAdapter().getItemCount() == 3);
        // Measuring and laying the list out by hand gives it view holders to find; without a
        // layout, findViewHolderForAdapterPosition can return null.
        sellers.measure(0, 0);
        sellers.layout(0, 0, 1000, 3000);
        sellers.findViewHolderForAdapterPosition(n).itemView.findViewById(R.id.clickBuyCoin).performClick();
    }

    /** A UPI app on the device that opens upi://pay links. */
    static void installUpiApp(String packageName) {
        // Registers an activity with an ACTION_VIEW, DEFAULT and upi-scheme filter, so the package
        // manager resolves upi: payment intents to this package.
        ComponentName pay = new ComponentName(packageName, packageName + ".Pay");
        shadowOf(context().getPackageManager()).addActivityIfNotPresent(pay);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("upi");
        try {
            shadowOf(context().getPackageManager()).addIntentFilterForActivity(pay, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Pays the open UPI chooser with Axis Pay, which answers as the test says. */
    private static Intent payWithAxis(Activity activity, int resultCode, String response) {
        installUpiApp(AXIS_PAY);
        activity.findViewById(R.id.axisbtnClick).performClick();
        // The activity starts a chooser for a result, and the chooser's EXTRA_INTENT holds the
        // real payment intent. receiveResult then returns resultCode with the reply text under the
        // "response" extra, or with no data when response is null.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent target = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(AXIS_PAY, target.getPackage());
        shadowOf(activity).receiveResult(chooser.intent, resultCode,
                response == null ? null : new Intent().putExtra("response", response));
        return target;
    }

    @Test
    public void buyingFromASellerThroughAxisPayRaisesTheBalance() {
        AddBalanceActivity activity = open("52285", "India");
        // 1,125 is the starting balance every test expects for this user.
        waitFor(() -> text(activity, R.id.txt_wallet_totalBalance).equals("1,125"));

        // Arjun sells 500; 200 entered buys 200 of them
        buyFromSeller(activity, "200", 0);
        waitFor(() -> shown(activity, R.id.upiAlert));
        // Typing 200 against a 500 listing makes the UPI alert ask for the 200 entered.
        assertEquals("PAY BY UPI (\u20B9200)", text(activity, R.id.upi_title));

        Intent paid = payWithAxis(activity, Activity.RESULT_OK, "txnId=AXI5501&responseCode=00&Status=SUCCESS&txnRef=4711");
        // The payment intent carries the seller's UPI id and name, the amount entered and INR. A
        // SUCCESS reply then adds 200, taking 1,125 to 1,325 once OK is tapped.
        assertEquals("upi://pay?pa=arjun.rao@okaxis&pn=Arjun Rao&tn=Payment&am=200&cu=INR", paid.getDataString());
        assertEquals("Transaction Success", text(activity, R.id.alert_coinTitle));
        activity.findViewById(R.id.alert_coinOkay).performClick();
        waitFor(() -> text(activity, R.id.txt_wallet_totalBalance).equals("1,325"));
    }

    /** A payment screenshot with the given lines, shared to the app by the app named. */
    private static Intent sharedScreenshot(String fromPackage, String... lines) {
        // The height is 120 pixels plus 90 per line, and line i is drawn at y = 110 + 90i; for
        // example, six lines give a 660-pixel image with the last baseline at 560.
        Bitmap bitmap = Bitmap.createBitmap(900, 120 + 90 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(48);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 40, 110 + 90 * i, paint);
        }
        // the sending app's content provider hands out the picture
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Both the content URI and the referrer are built from fromPackage, so each test can
        // choose which app a screenshot comes from.
        Uri uri = Uri.parse("content://" + fromPackage + ".provider/screenshot.png");
        shadowOf(context().getContentResolver()).registerInputStreamSupplier(uri,
                () -> new ByteArrayInputStream(png.toByteArray()));
        return new Intent(context(), AddBalanceActivity.class)
                .setAction(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + fromPackage));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void payingByGooglePayQrIsCheckedFromTheSharedScreenshot() {
        AddBalanceActivity activity = open("52285", "India");
        buyFromSeller(activity, "500", 0);
        waitFor(() -> shown(activity, R.id.upiAlert));
        activity.findViewById(R.id.gpaybtnClick).performClick();
        assertTrue(shown(activity, R.id.step_gpayFrame));

        installUpiApp(GPAY);
        activity.findViewById(R.id.step_gpayClick).performClick();
        activity.findViewById(R.id.step_gpayClick).performClick();
        // This step shares an ACTION_SEND to GPAY through a chooser instead of opening a upi:
        // intent.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        Intent share = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(GPAY, share.getPackage());
        // GPay gives no result for a shared QR code: the app asks to verify the payment
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertTrue(shown(activity, R.id.alert_GpayFrame));

        // the user pays in GPay and shares the receipt back to the app
        AddBalanceActivity verifying = Robolectric.buildActivity(AddBalanceActivity.class,
                sharedScreenshot(GPAY, "Paid to Arjun Rao", "500.00", "To: arjun.rao@okaxis",
                        "UPI transaction ID", "402915738999", "Completed")).setup().get();
        // The receipt lines match the pending 500 buy, so the new activity reports success and the
        // balance rises from 1,125 to 1,625.
        waitFor(() -> text(verifying, R.id.alert_coinTitle).equals("Transaction Success"));
        waitFor(() -> text(verifying, R.id.txt_wallet_totalBalance).equals("1,625"));
    }

    @Test
    public void aFailedOrCancelledPaymentReleasesTheSellerAndAddsNothing() throws Exception {
        AddBalanceActivity activity = open("52285", "India");
        buyFromSeller(activity, "500", 0);
        waitFor(() -> shown(activity, R.id.upiAlert));
        payWithAxis(activity, Activity.RESULT_OK, "txnId=AXI5502&responseCode=ZD&Status=FAILURE&txnRef=4712");
        // A FAILURE reply still counts as failed even though the result code is RESULT_OK.
        assertEquals("Transaction Failed", text(activity, R.id.alert_coinTitle));
        // the listing is free again for another buyer
        waitFor(() -> requestStatus("52287", "7001") == 200);

        // This buys from the second row for 100. A RESULT_CANCELED with no data also fails, frees
        // that listing and leaves the balance at 1,125.
        buyFromSeller(activity, "100", 1);
        waitFor(() -> text(activity, R.id.upi_title).equals("PAY BY UPI (\u20B9100)") && shown(activity, R.id.upiAlert));
        payWithAxis(activity, Activity.RESULT_CANCELED, null);
        assertEquals("Transaction Failed", text(activity, R.id.alert_coinTitle));
        waitFor(() -> requestStatus("52289", "7002") == 200);
        assertEquals("1,125", text(activity, R.id.txt_wallet_totalBalance));
    }

    /** What the backend answers another buyer who asks for the listing. */
    private static int requestStatus(String buyerId, String listId) {
        // Calls the endpoint synchronously on the test thread through the shared client; in these
        // tests, 200 means the other buyer's request for the listing succeeded.
        try {
            return APIClient.getInstance().getApi().requestBuycoin(buyerId, listId).execute().body().getStatus();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void amountsOutsideTheRulesHideTheSellersAndASmallerOfferIsBoughtWhole() {
        AddBalanceActivity activity = open("52285", "India");
        TextView amount = activity.findViewById(R.id.edit_sellcoin_value);
        amount.setText("300");
        // the first three other sellers in one list, the rest (Arjun's second listing) in the other
        RecyclerView rest = activity.findViewById(R.id.recyclerView);
        // Once 300 is entered the sellers show, with one row in this list and three in the other.
        waitFor(() -> shown(activity, R.id.sellerList) && rest.getAdapter() != null && rest.getAdapter().getItemCount() == 1);
        amount.setText("150");
        // Each rule has its own error: 150 is not an allowed step, 2100 is over 2000, and
        // 99,999,999,999 is above the int maximum of 2,147,483,647, so it is an invalid number.
        // After a rejected amount, the seller list stays hidden.
        assertEquals("Value must be 100, 200, 300, 400 ,500 - 2000", amount.getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.sellerList).getVisibility());
        amount.setText("2100");
        assertEquals("Value must be between 100 and 2000", amount.getError().toString());
        amount.setText("99999999999");
        assertEquals("Invalid number", amount.getError().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.sellerList).getVisibility());

        // Ravi offers 100: asking for 200 buys his 100
        buyFromSeller(activity, "200", 2);
        waitFor(() -> shown(activity, R.id.upiAlert));
        assertEquals("PAY BY UPI (\u20B9100)", text(activity, R.id.upi_title));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScreenshotFromAnotherAppOrWithAUsedPaymentIdIsRefused() {
        // No first activity is built here; the preferences are seeded as a QR-code buy in progress
        // would leave them, with gpay_type 1 and listing 7001 pending for 500.
        signedIn("52285", "India");
        // left by tapping Buy on Arjun's 500 and paying by the GPay QR code
        prefs("gpayType", "gpay_type", "1");
        prefs("buycoinData", "sellerID", "52286", "buyingCoin", "500", "listID", "7001",
                "upiID", "arjun.rao@okaxis", "userName", "Arjun Rao");
        String[] receipt = {"Paid to Arjun Rao", "500.00", "To: arjun.rao@okaxis", "UPI transaction ID", "402915738261", "Completed"};

        // The receipt is the same, but it is shared from another app's package, so it is refused.
        AddBalanceActivity fromOther = Robolectric.buildActivity(AddBalanceActivity.class,
                sharedScreenshot("com.whatsapp", receipt)).setup().get();
        assertTrue(shown(fromOther, R.id.alert_GpayFrame));
        assertEquals("Payment verification failed. Please check the payment details and try again.",
                text(fromOther, R.id.gpayContent));

        // 402915738261 was used for an earlier payment
        AddBalanceActivity reused = Robolectric.buildActivity(AddBalanceActivity.class,
                sharedScreenshot(GPAY, receipt)).setup().get();
        // Even when it comes from GPAY, this receipt is refused and the balance stays at 1,125.
        waitFor(() -> shown(reused, R.id.alert_GpayFrame));
        assertEquals("Payment verification failed. Please check the payment details and try again.",
                text(reused, R.id.gpayContent));
        waitFor(() -> text(reused, R.id.txt_wallet_totalBalance).equals("1,125"));
    }

    @Test
    public void verifyingAPaymentToASellerAnotherBuyerHoldsSaysTheSellerIsBusy() {
        AddBalanceActivity activity = open("52285", "India");
        // The request by buyer 52287 for listing 7001 must succeed first, so the listing is held
        // by someone else when the saved verify data points at it.
        prefs("saveGpayData", "gpay_listId", "7001", "gpay_amount", "500", "gpay_upi", "arjun.rao@okaxis", "gpay_name", "Arjun Rao");
        assertEquals(200, requestStatus("52287", "7001"));
        activity.findViewById(R.id.verify_gpayclick).performClick();
        waitFor(() -> shown(activity, R.id.alert_coinFrame));
        // The activity answers with the Processing.... title instead of crediting the payment.
        assertEquals("Processing....", text(activity, R.id.alert_coinTitle));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aScreenshotAfterTheBuyIsDoneOrShowingOneUpiIdIsRefused() {
        signedIn("52285", "India");
        String[] receipt = {"Paid 500.00 to arjun.rao@okaxis"};
        // a completed buy by the GPay QR code leaves the amount cleared
        prefs("gpayType", "gpay_type", "1");
        // An empty buyingCoin marks a finished buy, so any receipt is answered with Invalid
        // Payment.
        prefs("buycoinData", "buyingCoin", "");
        AddBalanceActivity done = Robolectric.buildActivity(AddBalanceActivity.class,
                sharedScreenshot(GPAY, receipt)).setup().get();
        assertEquals("Invalid Payment", text(done, R.id.alert_coinTitle));

        // without the GPay QR code the receipt must show two UPI ids
        prefs("gpayType", "gpay_type", "0");
        // With gpay_type 0 and a buy pending, a receipt naming only the seller's UPI id fails
        // verification.
        prefs("buycoinData", "sellerID", "52286", "buyingCoin", "500", "listID", "7001",
                "upiID", "arjun.rao@okaxis", "userName", "Arjun Rao");
        AddBalanceActivity oneId = Robolectric.buildActivity(AddBalanceActivity.class,
                sharedScreenshot(GPAY, receipt)).setup().get();
        assertTrue(shown(oneId, R.id.alert_GpayFrame));
        assertEquals("Payment verification failed. Please check the payment details and try again.",
                text(oneId, R.id.gpayContent));
    }
}
