package com.sellatec.guang.activity;

/**
 * Records which request the fragment last sent: profile load, delete or like.
 */
enum LoginRequestType {

    LOGIN_HOMEPAGE,
    LOGIN_DELETE,
    LOGIN_LIKE
}
