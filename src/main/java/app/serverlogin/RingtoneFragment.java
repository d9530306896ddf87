/*
 * Lists a fixed set of ringtones, marks the saved choice, and on a tap saves the new index, plays
 * that sound and calls GooglePushManager.registerPush. RINGTONE_NAMES and RINGTONE_RES_IDS are
 * parallel arrays, so one list position indexes both. onViewCreated builds the adapter with the
 * index from RingUtil.getRingtoneIndex, and the tap listener manages the single MediaPlayer, which
 * onDestroy stops and releases.
 */
package app.serverlogin;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.welvorix.digides.ritto.R;

import app.push.manager.GooglePushManager;
import app.util2.PrefsUtil;
import app.util3.RingUtil;

public class RingtoneFragment extends Fragment {
    /**
     * Entry i must correspond to RINGTONE_RES_IDS[i], so both arrays need the same length and
     * order.
     */
    public static final String[] RINGTONE_NAMES = new String[]{"Doorbell 100", "Accoustic Guitar 01", "Class 100", "E-Piano 120", "Harfe", "Vibra 100", "Sonora Klang Gong", "Sonora Tone 1", "Sonora Tone 4", "Sonora DES Sound"};
    public static final int[] RINGTONE_RES_IDS = new int[]{R.raw.n_01_doorbell_100, R.raw.n_02_acc_guitar_01, R.raw.n_04_class_100, R.raw.n_05_e_piano_120, R.raw.n_07_harfe_100, R.raw.n_11_vibra_100, R.raw.n_ritto_3_klang_gong, R.raw.n_ritto_ton1, R.raw.n_ritto_ton4, R.raw.n_s_des_sound};
    public RingtoneAdapter adapter;
    public ListView listView;
    public MediaPlayer player;

    /**
     * Each tap stops and releases the previous player before creating a new one, so only one sound
     * plays at a time; the position is saved as text, so tapping the third row stores "2".
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            adapter.setSelectedIndex(position);
            saveRingtone(String.valueOf(position));
            if (player != null) {
                player.stop();
                player.release();
            }
            player = MediaPlayer.create(requireActivity(), RingtoneFragment.RINGTONE_RES_IDS[position]);
            player.start();
            // keep the ringtone playing in a loop after its first run
            player.setOnCompletionListener(mediaPlayer -> loopPlayback(mediaPlayer));
            GooglePushManager.getInstance().registerPush();
        }

        // Runs after the first completion, restarting playback and turning on looping, so the tone
        // repeats until the next tap or onDestroy stops the player.
        private void loopPlayback(MediaPlayer mp) {
            player.start();
            player.setLooping(true);
        }
    };

    public void saveRingtone(String index) {
        PrefsUtil.putEncrypted(getContext(), "ringtone", index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.player != null) {
            this.player.stop();
            this.player.release();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ringtone, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.listView = (ListView) view.findViewById(R.id.list);
        this.listView.setOnItemClickListener(this.itemClickListener);
        this.adapter = new RingtoneAdapter(getContext());
        this.adapter.setSelectedIndex(RingUtil.getRingtoneIndex(getContext()));
        this.listView.setAdapter(this.adapter);
    }

    /**
     * Holds the title and check views of one row, so a recycled row skips repeated findViewById
     * calls.
     */
    public static class ViewHolder {
        public TextView title;
        public ImageView check;

        public ViewHolder() {
        }

        /**
         * Ignores its marker argument and delegates to the no-argument constructor; getView passes
         * null.
         */
        public ViewHolder(SyntheticMarker marker) {
            this();
        }
    }

    public class RingtoneAdapter extends BaseAdapter {
        public int selectedIndex;
        public LayoutInflater inflater;

        public RingtoneAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * notifyDataSetChanged makes the visible rows redraw their check icons for the new
         * selection.
         */
        public void setSelectedIndex(int index) {
            this.selectedIndex = index;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return RINGTONE_NAMES.length;
        }

        @Override
        public Object getItem(int position) {
            return RINGTONE_NAMES[position];
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // With no row to recycle, one is inflated and tagged with a new holder; otherwise the
            // holder comes back from the tag.
            if (convertView == null) {
                holder = new ViewHolder(null);
                convertView = this.inflater.inflate(R.layout.ringtone_item, null);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.check = (ImageView) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.title.setText(RINGTONE_NAMES[position]);
            // Every row is set explicitly, because a recycled row would otherwise keep the icon of
            // its previous position.
            if (this.selectedIndex == position) {
                holder.check.setImageResource(R.drawable.ring_select);
            } else {
                holder.check.setImageResource(R.drawable.ring_unselect);
            }
            return convertView;
        }
    }
}
