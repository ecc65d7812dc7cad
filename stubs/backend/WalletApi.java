// Stand-in for the app's backend game server (https://api.server.example/prime11development/Api/),
// which can't be had. This class serves the wallet paths: transactions, withdrawals and the coin
// marketplace (sell, restore, buy with a short lock per listing, payment-id check).
package backend;

import static backend.BackendServer.arg;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;
import static backend.BackendServer.rows;
import static backend.Store.fmt;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class WalletApi {

    private final Store s;

    WalletApi(Store store) {
        this.s = store;
    }

    void register(Map<String, BackendServer.Route> r) {
        r.put("transaction_history", this::transactions);
        r.put("withdrawl_fees", f -> rows(fees(), "No withdrawal fees found"));
        r.put("withdrawl", this::withdraw);
        r.put("sellers_list", this::sellers);
        r.put("sold_seller_list", f -> rows(soldList(), "No coins sold yet"));
        r.put("sell_coins", this::sell);
        r.put("restore_coins", this::restore);
        r.put("request_to_buy", this::requestToBuy);
        r.put("check_for_request", this::checkForRequest);
        r.put("cancel_request", this::cancelRequest);
        r.put("save_payment_id", this::savePaymentId);
        r.put("buy_coins", this::buy);
    }

    // ---- transactions ----

    /** Newest first; filter is one of the app's tab labels ("Deposite", "Entry fee", ...) or empty. */
    private Map<String, Object> transactions(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        if (u == null) return fail(404, "User not found");
        String filter = arg(f, "filter");
        List<Store.Txn> list = new ArrayList<>();
        for (Store.Txn t : s.txns) {
            if (t.userId.equals(u.userId) && (filter.isEmpty() || filter.equalsIgnoreCase(t.transactionType))) list.add(t);
        }
        list.sort(Comparator.comparing((Store.Txn t) -> t.at).thenComparingLong(t -> t.seq).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Txn t : list) {
            out.add(obj("transaction_type", t.transactionType, "credit_debit", t.creditDebit,
                    "amount", fmt(s.coins(t.amountInr)), "amount_inr", fmt(t.amountInr),
                    "transaction_comment", t.transactionComment == null ? "" : t.transactionComment,
                    "transaction_date", t.at.withZoneSameInstant(s.zone).format(Store.TX_DATE),
                    "transaction_link", ""));
        }
        return rows(out, "No Transaction Found");
    }

    // ---- withdrawals ----

    private List<Object> fees() {
        List<Object> out = new ArrayList<>();
        for (Store.Fee fee : s.fees) {
            out.add(obj("withdrawl_fee_id", fee.withdrawlFeeId, "withdrawl_fee_name", fee.withdrawlFeeName,
                    "withdrawl_fee_value", fee.withdrawlFeeValue));
        }
        return out;
    }

    /**
     * amount may carry grouping commas. It is in rupees when to_address is a "UPI: ..." text, else
     * in coins (crypto wallet). The amount leaves the wallet as a pending ("request") withdrawal.
     */
    private Map<String, Object> withdraw(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        if (u == null) return fail(404, "User not found");
        String address = arg(f, "to_address");
        if (address.isEmpty()) return fail(400, "to_address is required");
        Store.Fee fee = null;
        for (Store.Fee x : s.fees) if (x.withdrawlFeeId.equals(arg(f, "withdrawl_fee_id"))) fee = x;
        if (fee == null) return fail(400, "Unknown withdrawl_fee_id");
        double amount;
        try {
            amount = Double.parseDouble(arg(f, "amount").replace(",", ""));
        } catch (NumberFormatException e) {
            return fail(400, "Invalid amount");
        }
        if (!(amount > 0)) return fail(400, "Invalid amount");
        boolean rupees = address.toUpperCase().startsWith("UPI:");
        double inr = rupees ? amount : s.inr(amount);
        if (inr > u.primeCoinsInr + 1e-9) return fail(400, "Insufficient balance");
        u.primeCoinsInr -= inr;
        s.addTxn(u.userId, "Withdrawal", "request", inr, "Withdrawal to " + address
                + " (fee " + fee.withdrawlFeeName + ": ₹" + fee.withdrawlFeeValue + ")");
        return ok("Withdrawal request submitted");
    }

    // ---- marketplace ----

    private boolean locked(Store.Listing l) {
        return !l.lockBuyer.isEmpty() && l.lockUntil != null && s.now().isBefore(l.lockUntil);
    }

    private String name(String userId) {
        Store.User u = s.user(userId);
        return u == null ? "" : u.userName;
    }

    /** Open listings, oldest first; with user_id only that seller's own listings. */
    private Map<String, Object> sellers(Map<String, String> f) {
        String userId = arg(f, "user_id");
        List<Object> out = new ArrayList<>();
        for (Store.Listing l : s.listings.values()) {
            if (!userId.isEmpty() && !userId.equals(l.sellerId)) continue;
            out.add(obj("list_id", l.listId, "seller_id", l.sellerId, "upi_id", l.upiId,
                    "selling_coins", String.valueOf(l.sellingCoins), "user_name", name(l.sellerId)));
        }
        return rows(out, "No sellers found");
    }

    private List<Object> soldList() {
        List<Store.Sold> list = new ArrayList<>(s.sold);
        list.sort(Comparator.comparing((Store.Sold x) -> x.at).reversed());
        List<Object> out = new ArrayList<>();
        for (Store.Sold x : list) {
            out.add(obj("selling_coins", String.valueOf(x.sellingCoins), "seller_name", name(x.sellerId),
                    "last_buyer_name", name(x.buyerId),
                    "request_time", x.at.withZoneSameInstant(s.zone).format(Store.TX_DATE),
                    "buyer_id", x.buyerId, "seller_id", x.sellerId));
        }
        return out;
    }

    private static int parseInt(String v) {
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** One above every list id seen, open or sold. */
    private String nextListId() {
        long max = 7000;
        for (String id : s.listings.keySet()) max = Math.max(max, Long.parseLong(id));
        for (Store.Sold x : s.sold) max = Math.max(max, Long.parseLong(x.listId));
        return String.valueOf(max + 1);
    }

    /** Lists coins for sale (multiples of 100, 100 to 2000); the coins leave the seller's wallet now. */
    private Map<String, Object> sell(Map<String, String> f) {
        Store.User u = s.user(arg(f, "user_id"));
        if (u == null) return fail(404, "User not found");
        String upi = arg(f, "upi_id");
        if (upi.isEmpty()) return fail(400, "upi_id is required");
        int coins = parseInt(arg(f, "selling_coins"));
        if (coins < 100 || coins > 2000 || coins % 100 != 0) return fail(400, "Sell 100 to 2000 coins in steps of 100");
        if (coins > u.primeCoinsInr + 1e-9) return fail(400, "Insufficient balance");
        u.primeCoinsInr -= coins;
        if (u.upiId == null || u.upiId.isEmpty()) u.upiId = upi;
        Store.Listing l = new Store.Listing();
        l.listId = nextListId();
        l.sellerId = u.userId;
        l.upiId = upi;
        l.sellingCoins = coins;
        l.listed = s.now();
        l.request = s.addTxn(u.userId, "Withdrawal", "request", coins, "Listed " + coins + " coins for sale to " + upi);
        s.listings.put(l.listId, l);
        return ok("Submitted successfully");
    }

    /** Takes a listing back and returns its coins, unless a buyer is paying for it right now. */
    private Map<String, Object> restore(Map<String, String> f) {
        Store.Listing l = s.listings.get(arg(f, "list_id"));
        if (l == null || !l.sellerId.equals(arg(f, "seller_id"))) return fail(404, "Listing not found");
        if (locked(l)) return fail(409, "Your coin has been requested by another user");
        String coins = arg(f, "selling_coins");
        if (!coins.isEmpty() && parseInt(coins) != l.sellingCoins) return fail(400, "selling_coins does not match the listing");
        Store.User u = s.user(l.sellerId);
        u.primeCoinsInr += l.sellingCoins;
        s.listings.remove(l.listId);
        if (l.request != null) {
            l.request.creditDebit = "debit";
            l.request.transactionComment = "Listed " + l.sellingCoins + " coins for sale (restored)";
        }
        s.addTxn(u.userId, "Refunds", "credit", l.sellingCoins, "Restored " + l.sellingCoins + " unsold coins");
        return ok("Restore Successful");
    }

    private Map<String, Object> requestToBuy(Map<String, String> f) {
        Store.User buyer = s.user(arg(f, "buyer_id"));
        Store.Listing l = s.listings.get(arg(f, "list_id"));
        if (buyer == null || l == null) return fail(404, "Listing not available");
        if (buyer.userId.equals(l.sellerId)) return fail(400, "You can't buy your own coins");
        if (locked(l) && !l.lockBuyer.equals(buyer.userId)) return fail(409, "Someone is buying from this seller at present");
        l.lockBuyer = buyer.userId;
        l.lockUntil = s.now().plusMinutes(s.settings.buyLockMinutes);
        return ok("Request accepted");
    }

    private Map<String, Object> checkForRequest(Map<String, String> f) {
        Store.Listing l = s.listings.get(arg(f, "list_id"));
        if (l == null) return fail(404, "Listing not available");
        if (!locked(l) || !l.lockBuyer.equals(arg(f, "buyer_id"))) return fail(409, "No active request for this buyer");
        return ok("Request active");
    }

    private Map<String, Object> cancelRequest(Map<String, String> f) {
        Store.Listing l = s.listings.get(arg(f, "list_id"));
        if (l == null || l.lockBuyer.isEmpty() || !l.lockBuyer.equals(arg(f, "buyer_id"))) {
            return fail(404, "No request to cancel");
        }
        l.lockBuyer = "";
        l.lockUntil = null;
        return ok("Request cancelled");
    }

    /** A 12-digit UPI transaction id is accepted once; a repeated id is refused. */
    private Map<String, Object> savePaymentId(Map<String, String> f) {
        String id = arg(f, "payment_id");
        if (!id.matches("\\d{12}")) return fail(400, "Invalid payment id");
        if (!s.paymentIds.add(id)) return fail(409, "Payment id already used");
        return ok("Payment verified");
    }

    /**
     * Completes a purchase: the buyer gets the coins bought, which may be part of the listing (the
     * app buys the smaller of the entered amount and the listing). A listing sold out moves to the
     * sold list; one sold in part stays listed with the rest.
     */
    private Map<String, Object> buy(Map<String, String> f) {
        Store.User buyer = s.user(arg(f, "buyer_id"));
        Store.Listing l = s.listings.get(arg(f, "list_id"));
        if (buyer == null || l == null) return fail(404, "Listing not available");
        if (!l.sellerId.equals(arg(f, "seller_id"))) return fail(400, "seller_id does not match the listing");
        int coins = parseInt(arg(f, "buying_coins"));
        if (coins <= 0 || coins > l.sellingCoins) return fail(400, "buying_coins does not match the listing");
        if (buyer.userId.equals(l.sellerId)) return fail(400, "You can't buy your own coins");
        if (locked(l) && !l.lockBuyer.equals(buyer.userId)) return fail(409, "Someone is buying from this seller at present");
        buyer.primeCoinsInr += coins;
        buyer.depositAmount += coins;
        s.addTxn(buyer.userId, "Deposite", "received", coins,
                "Bought " + coins + " coins from " + name(l.sellerId));
        l.sellingCoins -= coins;
        if (l.sellingCoins == 0) {
            if (l.request != null) {
                l.request.creditDebit = "debit";
                l.request.transactionComment = "Sold " + coins + " coins to " + buyer.userName;
            }
            s.listings.remove(l.listId);
        } else {
            if (l.request != null) l.request.amountInr = l.sellingCoins;
            s.addTxn(l.sellerId, "Withdrawal", "debit", coins, "Sold " + coins + " coins to " + buyer.userName);
        }
        Store.Sold x = new Store.Sold();
        x.listId = l.listId;
        x.sellerId = l.sellerId;
        x.buyerId = buyer.userId;
        x.sellingCoins = coins;
        x.at = s.now();
        s.sold.add(x);
        return ok("Transaction Success");
    }
}
