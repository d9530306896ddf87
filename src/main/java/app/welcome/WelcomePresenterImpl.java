/*
 * Presenter behind WelcomeView: it registers itself with the view when constructed, keeps an
 * in-memory read-terms flag, and saveTerms writes that flag as an encrypted preference. connect
 * reads the flag back to choose between the permission step and the privacy dialog. Brand changes
 * go to the BrandManager that disconnect fetches, so disconnect has to run before onBrandSelected.
 */
package app.welcome;

import android.content.Context;
import android.text.TextUtils;

import app.util2.CryptoUtil;
import app.util2.PrefsUtil;
import app.util2.LogUtil;

import app.brand.BrandManager;

public class WelcomePresenterImpl implements WelcomePresenter {
    public Context context;
    public BrandManager brandStore;
    public WelcomeView view;
    public boolean readTerms;

    public WelcomePresenterImpl(Context context, WelcomeView view){
        this.context = context;
        this.view = view;
        // The view holds the presenter as soon as this constructor runs.
        view.onResult(this);
    }

    @Override
    public void saveTerms() {
        PrefsUtil.putEncrypted(context, "read_terms", Boolean.toString(readTerms));
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setReadTerms(boolean readTerms) {
        this.readTerms = readTerms;
    }

    @Override
    public void connect() {
        String read_terms = PrefsUtil.getEncrypted(context, "read_terms");

        String isReadTermsString = CryptoUtil.decryptQuietly(read_terms);
        // Anything other than "true" (case-insensitive), null included, parses as false and leads
        // to the privacy dialog.
        boolean isReadTerms = Boolean.parseBoolean(isReadTermsString);

        LogUtil.debug("WelcomePresenter","isReadTerms = " + isReadTerms);
        if (isReadTerms) {
            view.requestPermissions();
        } else {
            view.showPrivacyDialog();
        }
    }

    @Override
    public boolean isFirstEnter() {
        String enterEncrypted = PrefsUtil.getEncrypted(context, "first_enter");

        String enterString = CryptoUtil.decryptQuietly(enterEncrypted);
        // A null or empty value counts as first entry; otherwise only "true" does.
        if (TextUtils.isEmpty(enterString)) {
            return true;
        }

        return Boolean.parseBoolean(enterString);
    }

    @Override
    public void disconnect() {
        brandStore = BrandManager.getInstance(context);
    }

    @Override
    public void onBrandSelected(int brand) {
        brandStore.setBrand(brand);
        view.refreshTheme();
    }
}
