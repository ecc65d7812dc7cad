/*
 * Represents one transaction record as read from JSON by Gson or built with the seven-argument
 * constructor. Each field is a string with a matching getter and an unchecked setter. Amounts come
 * in two forms, amount and amount_inr, and credit_debit carries the direction as text. This class
 * neither parses nor sums any of them.
 */
package com.jalsania.fantasy.sports.pro.repository;

import com.google.gson.annotations.SerializedName;

public class RepoTransaction {

    @SerializedName("transaction_type")
    private String transactionType;

    /**
     * Direction is free text. Nothing here restricts it to a fixed set of values, so comparisons
     * against it depend on the exact strings the server sends.
     */
    @SerializedName("credit_debit")
    private String creditDebit;

    @SerializedName("amount")
    private String amount;

    @SerializedName("amount_inr")
    private String amountInr;

    @SerializedName("transaction_comment")
    private String transactionComment;

    @SerializedName("transaction_date")
    private String transactionDate;

    /**
     * Stored as given, with no check that it is a well-formed link.
     */
    @SerializedName("transaction_link")
    private String transactionLink;



    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setAmountInr(String amountInr) {
        this.amountInr = amountInr;
    }

    public String getAmountInr() {
        return amountInr;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    public void setTransactionComment(String transactionComment) {
        this.transactionComment = transactionComment;
    }

    public String getTransactionComment() {
        return transactionComment;
    }

    public void setTransactionLink(String transactionLink) {
        this.transactionLink = transactionLink;
    }

    public String getTransactionLink() {
        return transactionLink;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public void setCreditDebit(String creditDebit) {
        this.creditDebit = creditDebit;
    }

    public String getCreditDebit() {
        return creditDebit;
    }


    /**
     * Parameter order is type, amount, amountInr, creditDebit, date, link, comment, which differs
     * from the field order. All are String, so a swapped pair such as amount and amountInr
     * compiles and silently stores the wrong values.
     */
    public RepoTransaction(String transactionType, String amount, String amountInr, String creditDebit,
                           String transactionDate, String transactionLink, String transactionComment) {

        this.transactionType = transactionType;
        this.amount = amount;
        this.amountInr = amountInr;
        this.creditDebit = creditDebit;
        this.transactionDate = transactionDate;
        this.transactionLink = transactionLink;
        this.transactionComment = transactionComment;
    }
}
