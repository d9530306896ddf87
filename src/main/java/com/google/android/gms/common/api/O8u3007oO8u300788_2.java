package com.google.android.gms.common.api;

import java.util.Set;

import account.api.internal.AccountAccessor;

/**
 * An API's client as the app's own client core (account.api.internal) sees it. The app names it
 * after the obfuscated nested type of its build; the served library's Api.Client has other types.
 */
public final class O8u3007oO8u300788_2 {

    private O8u3007oO8u300788_2() {
    }

    public interface Oo0_2 {

        /**
         * Asks the service for its interface for this account and these scopes, once signed in.
         */
        void oo0〇OO〇O8(AccountAccessor accountAccessor, Set scopes);
    }
}
