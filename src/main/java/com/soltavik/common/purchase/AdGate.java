/*
 * Answers every premium, ad and limit question from one boolean in the private preferences file
 * purchase, under the key premium. A value that was never written reads as false, so all checks
 * answer as for an unpaid user until something stores true.
 */
package com.soltavik.common.purchase;

import android.content.Context;

/**
 * Premium state, read from the stored purchase flag. BasePremiumActivity stores it when the billing
 * service holds the purchase, which its stand-in never does, so every check answers as for an
 * unpaid user unless the flag has been set (tests).
 */
public class AdGate {
    /**
     * Package-private so that BasePremiumActivity writes the same file and key these checks read.
     */
    static final String PREFS_NAME = "purchase";
    static final String KEY_PREMIUM = "premium";

    public static boolean isPremium(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(KEY_PREMIUM, false);
    }

    public static boolean isPremiumUser(Context context) {
        return isPremium(context);
    }

    public static boolean isPurchased(Context context) {
        return isPremium(context);
    }

    public static boolean isUnlocked(Context context) {
        return isPremium(context);
    }

    public static boolean isAdFree(Context context) {
        return isPremium(context);
    }

    // Ads are blocked for premium users.
    public static boolean isBlocked(Context context) {
        return isPremium(context);
    }

    // Free users get the limited version.
    public static boolean isLimited(Context context) {
        // The only check that negates the flag.
        return !isPremium(context);
    }
}
