/*
 * Lets the user change a stored passcode by checking the old entry against the value held in
 * LoginSettings, then saving the new entry when it matches its confirmation. onCreate creates the
 * store, onCreateView binds the three inputs, the save button and two error labels, and onClick on
 * the save button runs the check. After each attempt at most one error label is visible: the
 * old-passcode error on a wrong old entry, the new-passcode error when new and confirmation
 * differ.
 */
package app.serverlogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.welvorix.digides.ritto.R;

import app.login.LoginSettings;
import app.util3.AppUtils;

public class PasscodeFragment extends Fragment implements View.OnClickListener {
    public EditText confirmPasscodeInput;
    public TextView newPasscodeError;
    public View rootView;
    public TextView oldPasscodeError;
    public EditText newPasscodeInput;
    public LoginSettings passcodeStore;
    public EditText oldPasscodeInput;

    /**
     * Decrypts the stored password with AppUtils.decryptStoredSecret, or returns an empty string
     * when none is stored, so a blank old entry matches when no passcode has been set.
     */
    private String loadPasscode() {
        String password = passcodeStore.getPassword();
        return password == null ? "" : AppUtils.decryptStoredSecret(getContext(), password);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.passcodeStore = new LoginSettings(requireActivity());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.set_passcode_save) {
            String oldPasscode = this.oldPasscodeInput.getText().toString().trim();
            // Both sides are compared after trimming the input, so leading or trailing spaces
            // typed around the old passcode are ignored.
            if (oldPasscode.equals(loadPasscode())) {
                String newPasscode = this.newPasscodeInput.getText().toString().trim();
                if (newPasscode.length() < 0) {
                    this.oldPasscodeError.setVisibility(View.GONE);
                    this.newPasscodeError.setVisibility(View.GONE);
                    return;
                }
                String confirmPasscode = this.confirmPasscodeInput.getText().toString().trim();
                if (newPasscode.equals(confirmPasscode)) {
                    this.oldPasscodeError.setVisibility(View.GONE);
                    this.newPasscodeError.setVisibility(View.GONE);
                    // Saves the trimmed value, so an all-space new entry with an all-space
                    // confirmation matches and stores an empty string.
                    this.passcodeStore.setPassword(newPasscode);
                    Toast.makeText(requireActivity(), getString(R.string.settings_login_ok), Toast.LENGTH_SHORT).show();
                    return;
                }
                this.oldPasscodeError.setVisibility(View.GONE);
                this.newPasscodeError.setVisibility(View.VISIBLE);
                return;
            }
            this.oldPasscodeError.setVisibility(View.VISIBLE);
            this.newPasscodeError.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // The root view is built once and reused on later calls, while the lookups below run every
        // time to rebind the fields to it.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_passcode, null);
        }
        this.oldPasscodeInput = this.rootView.findViewById(R.id.edit_passcode_old);
        this.newPasscodeInput = this.rootView.findViewById(R.id.edit_passcode_new1);
        this.confirmPasscodeInput = this.rootView.findViewById(R.id.edit_passcode_new2);
        ((Button) this.rootView.findViewById(R.id.set_passcode_save)).setOnClickListener(this);
        this.oldPasscodeError = this.rootView.findViewById(R.id.error_old_passcode01);
        this.newPasscodeError = this.rootView.findViewById(R.id.error_new_passcode21);
        return this.rootView;
    }
}
