// Stand-in for the com.bigkoo convenientbanner library (not served here): makes one page holder,
// written for this project.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
