/*
 * Shows the connect_to_server layout with two buttons and reports each press to an optional
 * UpDownListener: btn_down sends true and btn_up sends false. Clicks are wired only once the view
 * exists in onViewCreated, and presses are ignored while no listener has been set.
 */
package app.serverlogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvorix.digides.ritto.R;

public class ConnectFragment extends Fragment implements View.OnClickListener {
    public UpDownListener listener;

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id != R.id.btn_down) {
            if (id == R.id.btn_up && this.listener != null) {
                this.listener.onUpDown(false);
            }
        } else if (this.listener != null) {
            this.listener.onUpDown(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.connect_to_server, null);
    }

    public void setListener(UpDownListener upDownListener) {
        this.listener = upDownListener;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.btn_up).setOnClickListener(this);
        view.findViewById(R.id.btn_down).setOnClickListener(this);
    }

    public interface UpDownListener {
        /**
         * True means the down button was pressed and false means the up button was pressed.
         */
        void onUpDown(boolean moveDown);
    }
}
