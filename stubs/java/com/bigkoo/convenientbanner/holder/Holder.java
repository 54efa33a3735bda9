// Stand-in for the com.bigkoo convenientbanner library (not served here): builds and fills one
// banner page, written for this project.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
