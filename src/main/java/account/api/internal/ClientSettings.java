/*
 * Holds what a client needs to connect: the account, scopes, optional APIs with their scopes,
 * popup gravity and view, package names and API settings. The constructor replaces null inputs
 * with empty or default values and precomputes allowedScopes as the union of the base scopes and
 * every scope collection in optionalApis. After construction, only realClientSessionId can be
 * changed. Builder covers the case with no optional APIs, popup gravity or view.
 */
package account.api.internal;

import android.accounts.Account;
import android.view.View;

import app.collection.ScopeSet;
import app.settings.ApiSettings;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Account account;
    public final ApiSettings apiSettings;
    public final String callingPackageName;
    public final int gravityForPopups;
    public final View view;
    public final Set scopes;
    public Integer realClientSessionId;
    public final Set allowedScopes;
    public final Map optionalApis;
    public final String realClientPackageName;

    /**
     * The parameter names are crossed: realPackageName is stored as realClientPackageName, and
     * realClientPackageName is stored as callingPackageName. Builder.build passes its values in
     * that same order.
     */
    public ClientSettings(Account account, Set scopes, Map optionalApis, int gravityForPopups, View view, String realPackageName, String realClientPackageName, ApiSettings apiSettings, boolean isSilentAuthSubAccountIdSpecified) {
        this.account = account;
        // The unmodifiable set is a view backed by the caller's set, so later changes to that set
        // still show through here.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        if (optionalApis == null) {
            optionalApis = Collections.emptyMap();
        }
        this.optionalApis = optionalApis;
        this.view = view;
        this.gravityForPopups = gravityForPopups;
        this.realClientPackageName = realPackageName;
        this.callingPackageName = realClientPackageName;
        this.apiSettings = apiSettings == null ? ApiSettings.DEFAULT : apiSettings;
        HashSet set = new HashSet<>(this.scopes);
        // Each map value must be a Collection of scopes, or the cast throws ClassCastException.
        // For scopes {A} and optionalApis {x: [B, C]}, allowedScopes becomes {A, B, C}, with
        // duplicates merged by the HashSet.
        for (Object api : optionalApis.values()) {
            set.addAll((Collection) api);
        }
        // This is a snapshot taken now, unlike scopes, which stays a view of the caller's set.
        this.allowedScopes = Collections.unmodifiableSet(set);
    }

    public Account getAccountForRequest() {
        return this.account;
    }

    public final ApiSettings getApiSettings() {
        return this.apiSettings;
    }

    public final Integer getRealClientSessionId() {
        return this.realClientSessionId;
    }

    public Set getAllowedScopes() {
        return this.allowedScopes;
    }

    public Account getDefaultAccount() {
        Account account = this.account;
        // A null account yields a new placeholder Account on each call, while the account field
        // itself stays null.
        return account != null ? account : new Account("<<default account>>", "com.google");
    }

    public final String getRealClientPackageName() {
        return this.realClientPackageName;
    }

    public final void setRealClientSessionId(Integer num) {
        this.realClientSessionId = num;
    }

    public String getCallingPackageName() {
        return this.callingPackageName;
    }

    public Set getScopesSet() {
        return this.scopes;
    }

    public static final class Builder {
        public Account account;
        public String callingPackageName;
        public String realClientPackageName;
        /**
         * Always the default, because Builder offers no setter for it.
         */
        public final ApiSettings apiSettings = ApiSettings.DEFAULT;
        public ScopeSet scopes;

        public final Builder setAccount(Account account) {
            this.account = account;
            return this;
        }

        public Builder setRealClientPackageName(String pkg) {
            this.realClientPackageName = pkg;
            return this;
        }

        public final Builder setCallingPackageName(String pkg) {
            this.callingPackageName = pkg;
            return this;
        }

        public final Builder addScopes(Collection scopeList) {
            // The set is created lazily, so a Builder with no addScopes call passes null scopes,
            // which the constructor turns into an empty set.
            if (this.scopes == null) {
                this.scopes = new ScopeSet();
            }
            this.scopes.addAll(scopeList);
            return this;
        }

        public ClientSettings build() {
            return new ClientSettings(this.account, this.scopes, null, 0, null, this.realClientPackageName, this.callingPackageName, this.apiSettings, false);
        }
    }
}
