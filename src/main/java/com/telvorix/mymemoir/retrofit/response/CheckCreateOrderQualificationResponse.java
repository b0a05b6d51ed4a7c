/*
 * Reports whether an order may be created, with trial flags, free-order balances and three prices.
 * The prices are stored as integer cents, and the amount getters divide by 100, so they return
 * whole units as floats despite their names.
 */
package com.telvorix.mymemoir.retrofit.response;

public class CheckCreateOrderQualificationResponse {
    private boolean isTrialAccount;

    private boolean trialLimit;

    private int freeOrderBalance;

    private int freePolishOrderBalance;

    private int freeExperienceOrderBalance;

    private int orderAmountCent;

    private int polishOrderAmountCent;

    private int experienceOrderAmountCent;

    public float getExperienceOrderAmountCent() {
        // Float division keeps the fraction: 1999 cents gives about 19.99, where integer division
        // would give 19.
        return experienceOrderAmountCent / 100.0f;
    }

    public int getFreeExperienceOrderBalance() {
        return freeExperienceOrderBalance;
    }

    public int getFreeOrderBalance() {
        return freeOrderBalance;
    }

    public int getFreePolishOrderBalance() {
        return freePolishOrderBalance;
    }

    public float getOrderAmountCent() {
        return orderAmountCent / 100f;
    }

    public float getPolishOrderAmountCent() {
        return polishOrderAmountCent / 100.0f;
    }

    public boolean isTrialAccount() {
        return isTrialAccount;
    }

    public boolean isTrialLimit() {
        return trialLimit;
    }
}
