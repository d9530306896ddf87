/*
 * Shows a dropdown PopupWindow that lists selectable functions and sends a tapped entry to the
 * presenter. The constructor builds the list and popup, then creates the presenter. The presenter
 * hands itself back through onResult, which sets the view field, and its disconnect builds the
 * request objects. showPopup displays the window and calls connect, whose reply later reaches
 * showList on the main thread, where names are localized and the adapter is filled.
 */
package app.ixtavio;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.bean.IxtaVioBean;

import app.util2.FragmentUtil;

import java.util.List;

public class IxtaVioPopup implements IxtaVioListView {

    public Activity activity;

    public IxtaVioView view;
    public PopupWindow popupWindow;

    public ListView listView;
    public IxtaVioAdapter adapter;

    public IxtaVioPopup(Activity activity) {
        this.activity = activity;
        initView();
        initPresenter();
    }

    private void initView() {
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.camera_switch, null);
        listView = view.findViewById(R.id.set_list);
        listView.setOnItemClickListener(itemClickListener);
        listView.setSelector(R.drawable.list_item_selector);
        adapter = new IxtaVioAdapter(activity);
        listView.setAdapter(adapter);

        int width = activity.getResources().getDimensionPixelSize(R.dimen.main_funclist_width);
        int height = activity.getResources().getDimensionPixelSize(R.dimen.main_funclist_height);
        popupWindow = new PopupWindow(view, width, height);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        popupWindow.setBackgroundDrawable(dw);
    }

    private void initPresenter() {
        IxtaVioPresenter presenter = new IxtaVioPresenter(activity, this);
        // Despite its name, disconnect creates the list and switch requests, their callbacks and
        // the login settings; connect and onFunctionSelected use those, so this has to run first.
        presenter.disconnect();
    }

    public void showPopup(View v) {
        popupWindow.showAsDropDown(v);
        // connect only queues the list request on a background executor; the rows appear later
        // through showList.
        view.connect();
    }

    @Override
    public void onResult(Object obj) {
        // The presenter passes itself here from its constructor, so the cast expects an
        // IxtaVioView.
        setView((IxtaVioView) obj);
    }

    public void setView(IxtaVioView view) {
        this.view = view;
    }

    @Override
    public void showList(List<IxtaVioBean> list) {
        // The list arrives asynchronously, so a reply after the activity has finished is dropped
        // instead of touching its views.
        if (!FragmentUtil.isActivityAlive(activity)) {
            return;
        }
        // A null or empty list leaves the rows already shown unchanged.
        if (list != null && list.size() > 0) {
            localizeNames(list);
            adapter.setItems(list);
        }
    }

    public void localizeNames(List<IxtaVioBean> list) {
        // Edits the beans in place, and only for German locales; for example "Switch Function 2"
        // becomes "Schalt funktion 2", while other names are left as they are.
        String language = activity.getResources().getConfiguration().locale.getLanguage();
        if (language.equals("de")) {
            for (int i = 0; i < list.size(); i++) {
                String str = list.get(i).name;
                if (str.contains("Switch Function")) {
                    list.get(i).name = str.replace("Switch Function", "Schalt funktion");
                }
            }
        }
    }

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the adapter's list directly, since getItem uses it unchanged.
            IxtaVioBean infor = adapter.getItem(position);
            IxtaVioPopup.this.view.onFunctionSelected(infor.id);
        }
    };

    public static class IxtaVioAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        public List<IxtaVioBean> items;

        public IxtaVioAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Before the first setItems the list is null, so the ListView shows no rows.
            return items == null ? 0 : items.size();
        }

        @Override
        public IxtaVioBean getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated once and its text views are cached in a
            // ViewHolder tag, so reused rows skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.camera_switch_item, null);
                holder.idView = convertView.findViewById(R.id.camera_id);
                holder.nameView = convertView.findViewById(R.id.camera_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameView.setText(items.get(position).name);
            // The id text is cleared on every bind, so each row shows only the name.
            holder.idView.setText("");
            return convertView;
        }

        public void setItems(List<IxtaVioBean> items) {
            // Keeps the caller's list itself, then makes the ListView re-query the count and rows.
            this.items = items;
            notifyDataSetChanged();
        }

    }

    public static class ViewHolder {
        public TextView idView;
        public TextView nameView;
    }
}
