/*
 * Shows the time and snapshot image of one call-history entry, and passes share and save taps to a
 * CallInfoPresenter. The entry is read from the "history_info" argument in onCreate. The presenter
 * arrives through setPresenter or through onResult, which the presenter's constructor calls with
 * itself. Once the view exists, onViewCreated asks the presenter to reload and then to load the
 * entry, and the presenter calls back showTime, showProgress and showImage. If no image has
 * arrived yet, loadPendingHistory lets the presenter request the entry one more time.
 */
package app.history;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.bean.HistoryBean;

import app.util2.FragmentUtil;
import app.util3.AppUtils;

/**
 * Display the call snapshots.
 */
public class CallDetailFragment extends Fragment implements CallInfoView, View.OnClickListener {

    private ImageView imageView;
    private TextView infoText;
    private Button shareButton;
    private Button saveButton;
    private ProgressBar progressBar;
    private HistoryBean historyBean;
    /**
     * Set only when a non-null bitmap is shown; while it is true, loadPendingHistory does not
     * retry.
     */
    private boolean imageLoaded = false;
    /**
     * Cleared on the first retry, so loadPendingHistory asks for the history at most once.
     */
    private boolean pendingLoad = true;
    private CallInfoPresenter presenter;


    public void setPresenter(CallInfoPresenter callInfoPresenter) {
        this.presenter = callInfoPresenter;
    }

    @Override
    public void showTime(HistoryBean bean) {
        if (bean != null) {
            infoText.setText(bean.time);
        }
    }

    @Override
    public void showImage(Bitmap bitmap) {
        // An image can arrive after the host activity is gone, and drawing is skipped in that
        // case.
        if (!FragmentUtil.isActivityAlive(getActivity())) {
            return;
        }
        if (bitmap != null) {
            imageLoaded = true;
            imageView.setImageBitmap(bitmap);
        } else {
            // A null bitmap clears the view and leaves imageLoaded false, so a later retry is
            // still possible.
            imageView.setImageDrawable(null);
        }
    }

    @Override
    public void loadPendingHistory() {
        // Skipped once the snapshot is loaded; otherwise loads the history one more time.
        if(presenter != null && imageLoaded == false && pendingLoad == true) {
            if(historyBean != null) {
                pendingLoad = false;
                presenter.loadHistory(historyBean);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_call_info, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        imageView = view.findViewById(R.id.call_info_image);
        infoText = view.findViewById(R.id.call_info_text);
        shareButton = view.findViewById(R.id.call_info_share);
        shareButton.setOnClickListener(this);
        saveButton = view.findViewById(R.id.call_info_save);
        progressBar = view.findViewById(R.id.progress_bar);
        saveButton.setOnClickListener(this);

        // onCreate runs before this, so historyBean has already been read from the arguments when
        // the load starts. Without a presenter, nothing is loaded.
        if (presenter != null) {
            presenter.reload();

            if (historyBean != null) {
                presenter.loadHistory(historyBean);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments historyBean stays null, and then neither the first load nor the retry
        // in loadPendingHistory ever runs.
        if (args != null) {
            historyBean = (HistoryBean) args.getSerializable("history_info");
        }
    }

    @Override
    public void showProgress(boolean show) {
        if (show) progressBar.setVisibility(View.VISIBLE);
        else progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }

    @Override
    public void onResult(Object data) {
        // The presenter's constructor passes itself here, which is how the fragment gets its
        // presenter without a call to setPresenter.
        setPresenter((CallInfoPresenter) data);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_info_share:
                // Each action runs only when AppUtils.canTriggerAction() returns true.
                if (AppUtils.canTriggerAction()) presenter.share();
                break;
            case R.id.call_info_save:
                if (AppUtils.canTriggerAction()) presenter.save();
                break;
            default:
        }
    }
}
