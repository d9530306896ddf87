/*
 * Edits server login settings and passes them to a ServerConnector, while serving as the
 * ServerSettingsView that reports back to this screen. setArguments records whether internal mode
 * is on, and onCreate builds a ServerLoginPresenter with those arguments and this view. The
 * presenter field is set only through onResult or setPresenter and must be present before
 * onViewCreated calls its connect() and before onDestroy. Values are encrypted with
 * CryptoUtil.encryptForUrl before connect and decrypted when the fields are filled from a QR scan
 * or by the presenter.
 */
package app.serverlogin;

import android.app.Dialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvorix.digides.ritto.R;

import app.auth.AppEnvironment;
import app.net.AddressBuilder;
import app.util2.CryptoUtil;
import app.util2.ObjectEquals;
import app.util3.AppUtils;
import app.util3.ProgressDialogUtil;
import app.util3.QrCodeUtils;

public class ServerSettingsFragment extends Fragment implements ServerSettingsView, View.OnClickListener {

    public Dialog progressDialog;
    public EditText encryptionInput;
    public Bundle savedArgs;
    public boolean internalMode;
    public EditText nameInput;
    public ServerConnector presenter;
    public EditText serverInput;
    public EditText passwordInput;
    public TextView internalServerText;
    public View resultContainer;
    public TextView resultText;
    public Button resultIcon;
    /**
     * Any value other than "true", including null or empty, selects external mode, where ":8061"
     * is added to the address.
     */
    public String isInternal = "";

    private void submitSettings() {
        String server ;
        if(isInternal==null||isInternal.equals("")||!isInternal.equals("true")) {
            String address ;
            address = AddressBuilder.toAddress(this.serverInput.getText().toString() + ":8061");
            server = CryptoUtil.encryptForUrl(address + ":8061");
        }else{
            server = CryptoUtil.encryptForUrl(this.serverInput.getText().toString());
        }
        this.presenter.connect(server, CryptoUtil.encryptForUrl(this.nameInput.getText().toString()), CryptoUtil.encryptForUrl(this.passwordInput.getText().toString()), CryptoUtil.encryptForUrl(this.encryptionInput.getText().toString()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // 2 is the request code of the QR code scan
        if (requestCode == 2 && resultCode == -1) {
            // The parsed bundle supplies the four values under the keys server, userName, password
            // and doorKey, and a resultCode other than -1 leaves the fields unchanged.
            BaseBundle result = QrCodeUtils.parseScanResult(intent);
            fillFields(result.getString("server"), result.getString("userName"), result.getString("password"), result.getString("doorKey"));
        }
    }

    @Override
    public void onResult(Object result) {
        // The result is cast to ServerConnector, so any other type throws ClassCastException.
        this.setPresenter((ServerConnector) result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter must be set by now, or this call throws a NullPointerException.
        this.presenter.destroy();
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void hideProgress() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    /**
     * Must run before onCreate, which hands savedArgs to the presenter. A missing key leaves
     * isInternal null.
     */
    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        this.savedArgs = args;
        if (args != null) {
            this.internalMode = ObjectEquals.areEqual(args.getString("isInternal"), String.valueOf(true));
            isInternal = args.getString("isInternal");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter built here is not kept in a field; the presenter field is assigned only
        // through onResult or setPresenter.
        new ServerLoginPresenter(getContext(), this.savedArgs, this).disconnect();
    }

    @Override
    public void onClick(View v) {
        String address;
        int id = v.getId();
        if (id == R.id.scan_qr_code) {
            // Request code 2 is the one onActivityResult checks, and AppEnvironment.isTablet is
            // passed on to createScanIntent.
            startActivityForResult(QrCodeUtils.createScanIntent(getContext(), AppEnvironment.isTablet), 2);
        } else if (id == R.id.set_server_save) {
            // The field is rewritten with the AddressBuilder result before submitSettings reads
            // it, so submitSettings works on the rewritten text.
            if(isInternal==null||isInternal.equals("")||!isInternal.equals("true")) {
                address = this.serverInput.getText().toString() + ":8061";
                this.serverInput.setText(AddressBuilder.toAddress(address));
            }
            submitSettings();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_internal_server, null);
    }

    @Override
    public void showServerAddress(String address) {
        this.internalServerText.setText(address);
    }

    public void setPresenter(ServerConnector connector) {
        this.presenter = connector;
    }

    @Override
    public void showProgress() {
        // The dialog is created once and later re-shown with show() instead of being rebuilt.
        if (this.progressDialog == null) {
            this.progressDialog = ProgressDialogUtil.showProgressDialog(requireActivity());
        } else {
            this.progressDialog.show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.scan_qr_code).setOnClickListener(this);
        view.findViewById(R.id.set_server_save).setOnClickListener(this);
        this.internalServerText = view.findViewById(R.id.edit_internal_server);
        this.serverInput = view.findViewById(R.id.edit_serveraddr);
        this.nameInput = view.findViewById(R.id.edit_name);
        this.passwordInput = view.findViewById(R.id.edit_pwd);
        this.encryptionInput = view.findViewById(R.id.edit_encryption);
        this.resultContainer = view.findViewById(R.id.edit_server_result);
        this.resultIcon = (Button) view.findViewById(R.id.edit_server_result_iv);
        this.resultText = (TextView) view.findViewById(R.id.edit_server_result_tv);
        // Runs after every field is bound, so view callbacks reaching this fragment find non-null
        // views.
        this.presenter.connect();
    }

    @Override
    public void showResult(String errorStatus, boolean success) {
        if (success) {
            this.resultIcon.setBackgroundResource(R.drawable.png_success);
            this.resultText.setTextColor(getResources().getColor(R.color.bg_green));
        } else {
            this.resultIcon.setBackgroundResource(R.drawable.png_error);
            // -65536 is 0xFFFF0000, opaque red in ARGB.
            this.resultText.setTextColor(-65536);
        }
        this.resultText.setText(errorStatus);
        this.resultContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void fillFields(String server, String userName, String password, String encryption) {
        // The server is decrypted with decryptQuietly and, in external mode, passed through
        // AddressBuilder.toAddress; the password and door key use AppUtils.decryptStoredSecret
        // instead.
        if(isInternal==null||isInternal.equals("")||!isInternal.equals("true")) {
            this.serverInput.setText(AddressBuilder.toAddress(CryptoUtil.decryptQuietly(server)));
        }else{
            String decryptedServer = CryptoUtil.decryptQuietly(server);
            this.serverInput.setText(decryptedServer);
        }

        this.nameInput.setText(CryptoUtil.decryptQuietly(userName));
        this.passwordInput.setText(AppUtils.decryptStoredSecret(getContext(), password));
        this.encryptionInput.setText(AppUtils.decryptStoredSecret(getContext(), encryption));
    }
}
