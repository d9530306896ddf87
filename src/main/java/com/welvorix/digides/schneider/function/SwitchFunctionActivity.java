/*
 * Screen that lists selectable functions supplied by an IxtaVioPresenter and passes the tapped
 * item's id to the presenter. onCreate wires the list click listener and the title bar, then
 * loadFunctions creates the presenter and disconnects and reconnects it. The list arrives through
 * showList, which drops it if the activity is gone, shows a toast when it is empty, renames
 * entries for German and binds it to an ArrayAdapter that shows each item's name. The presenter
 * used for selection is the object passed to onResult and stored in the presenter field.
 */
package com.welvorix.digides.schneider.function;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.auth.PermissionActivity;
import app.ixtavio.IxtaVioListView;
import app.ixtavio.IxtaVioPresenter;
import app.ixtavio.IxtaVioView;
import app.util2.FragmentUtil;
import app.util2.ToastUtil;

import com.welvorix.digides.ritto.R;
import com.welvorix.digides.schneider.bean.IxtaVioBean;

import java.util.ArrayList;
import java.util.List;

public class SwitchFunctionActivity extends PermissionActivity implements IxtaVioListView {
    public IxtaVioView presenter;
    public ListView listView;
    public List items;
    public ArrayAdapter adapter;
    /**
     * The click position indexes items, which showList sets to the same list the adapter shows, so
     * both stay aligned.
     */
    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {
            final IxtaVioBean item = (IxtaVioBean) items.get(position);
            switchFunction(item.id);
        }
    };

    private void initTitleBar() {
        final TextView titleText = (TextView) findViewById(R.id.menu_title_text);
        titleText.setText(R.string.main_menu_function);
        findViewById(R.id.set_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                finish();
            }

        });
    }

    @Override
    public void onResult(Object presenter) {
        this.presenter = (IxtaVioView) presenter;
    }

    /**
     * For a German locale, edits names in place inside the given list, replacing each "Switch
     * Function" substring; other locales leave the names untouched.
     */
    public void translateFunctionNames(List list) {


        if (items == null) {
            items = new ArrayList<>();
        } else {

            items.clear();

        }
        String lang = getResources().getConfiguration().locale.getLanguage();
        // Only the language code "de" triggers renaming, whatever the country.
        if (lang.equals("de")) {

            for (int i = 0; i < list.size(); i++) {

                if (((IxtaVioBean) list.get(i)).name.contains("Switch Function")) {

                    ((IxtaVioBean) list.get(i)).name = ((IxtaVioBean) list.get(i)).name.replace("Switch Function", "Schalt funktion");

                }
            }


        }


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_switch_function);

        listView = (ListView) findViewById(R.id.set_list);
        listView.setOnItemClickListener(itemClickListener);
        initTitleBar();
        loadFunctions();
    }

    /**
     * 加载功能列表
     */
    public final void loadFunctions() {
        final IxtaVioPresenter  sfp = new IxtaVioPresenter(this, this);
        // disconnect is called before connect, so the presenter starts from a disconnected state.
        sfp.disconnect();
        sfp.connect();
    }

    /**
     * 选择了功能
     *
     * @param id
     */
    public final void switchFunction(final int id) {
        // presenter is only set through onResult; until then this call fails.
        presenter.onFunctionSelected(id);
    }

    @Override
    public void showList(List list) {
        // Results that arrive after the activity is gone are dropped.
        if (!FragmentUtil.isActivityAlive(this)) {
            return;
        }
        if (list == null || list.size() == 0) {
            ToastUtil.showToastRes(this, R.string.history_msg_none,
                    Toast.LENGTH_SHORT);
            return;
        }


        // Names are translated before the adapter is built, so the list shows the German text.
        translateFunctionNames(list);
        adapter = new ArrayAdapter(this,
                R.layout.switchfunction_list,list);


        this.items = list;
        listView.setAdapter(adapter);
    }

}
