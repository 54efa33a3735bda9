/*
 * Contract for fetching a member's profile and reporting the outcome through a MakeListener.
 */
package com.fensavik.zclive.model.mine;

import com.fensavik.zclive.listeners.MakeListener;

public interface MineBiz {
	public void getUserInfo(String uid, String memberToken, String memberSign, String memberLogindate, MakeListener listener);
}
