/*
 * Callbacks through which a model call reports success, error, data, mismatched inputs or lost
 * login.
 */
package com.fensavik.zclive.listeners;

public interface MakeListener {
    //没有数据的消息反馈
    void successListener(String successMessage);
    void errorListener(String errorMessage);
    //有数据的返回
    void successWithData(Object data);
    //出现输入框不相同
    void inputDifferent(String msg);
    //不在登陆
    void unLogin();
}
