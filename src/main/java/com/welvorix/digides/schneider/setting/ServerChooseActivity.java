/*
 * Lets the user pick an external or internal server. Either choice opens LoginChooseActivity with
 * the extra "server" set to "external" or "internal". The title and both button labels are set in
 * code rather than taken from the layout, and the back view finishes the screen. onClick reacts
 * only to the two button ids and ignores any other view.
 */
package com.welvorix.digides.schneider.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welvorix.digides.ritto.R;

import app.auth.PermissionActivity;

public class ServerChooseActivity extends PermissionActivity implements View.OnClickListener{

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.finishIfUserChanged( );
        this.setContentView(R.layout.activity_server_choose);
        this.findViewById(R.id.set_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                ServerChooseActivity.this.finish();
            }
        });
        final TextView title = (TextView)this.findViewById(R.id.menu_title_text);
        title.setText(R.string.settings_connect);
        final Button buttonUp = (Button)this.findViewById(R.id.btn_up);
        buttonUp.setText(R.string.settings_server_exter);
        final Button buttonDown = (Button)this.findViewById(R.id.btn_down);
        buttonDown.setText(R.string.settings_server_inter);

        // The same set_back view is fetched again and given a listener that also just finishes the
        // activity.
        final View backOut = findViewById(R.id.set_back);
        backOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                ServerChooseActivity.this.finish();
            }
        });
    }

    @Override
    public void onClick(final View view) {
        Intent intent;
        final int id = view.getId();
        // The upper button carries the external-server label, so it sends "external"; the lower
        // button carries the internal label and sends "internal".
        if (id == R.id.btn_up) {
            intent = new Intent(this, LoginChooseActivity.class);
            intent.putExtra("server", "external");
            this.startActivity(intent);
        } else if (id == R.id.btn_down) {
            intent = new Intent(this, LoginChooseActivity.class);
            intent.putExtra("server", "internal");
            this.startActivity(intent);
        }

    }


}
