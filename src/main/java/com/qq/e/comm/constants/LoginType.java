package com.qq.e.comm.constants;

/**
 * Each constant carries an int code, which here equals its ordinal.
 */
public enum LoginType {
    Unknow(0),
    WeiXin(1),
    QQ(2);
    public int value;

    private LoginType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
};
