// Stand-in for the com.bigkoo convenientbanner library (not served here): told which banner page
// was clicked, written for this project.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
