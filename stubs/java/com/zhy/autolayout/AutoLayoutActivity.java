// Stand-in for the com.zhy autolayout library (not served here): the base activity, a support
// FragmentActivity (no screen scaling), written for this project.
package com.zhy.autolayout;

import android.support.v4.app.FragmentActivity;

public class AutoLayoutActivity extends FragmentActivity {
}
