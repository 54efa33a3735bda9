// Stand-in for the 7moor customer-service SDK's chat screen (com.m7.imkfsdk, not served here): shows
// whom it was opened for, written for this project.
package com.m7.imkfsdk;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(40, 40, 40, 40);
        text.setTextSize(18);
        text.setText("在线客服\n用户：" + getIntent().getStringExtra("userName")
                + "（" + getIntent().getStringExtra("userId") + "）");
        setContentView(text);
    }
}
