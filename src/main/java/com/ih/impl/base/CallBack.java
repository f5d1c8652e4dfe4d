/*
 * Abstract outcome sink for a request: a subclass implements all three methods, and each one
 * receives the tag and the response text.
 */
package com.ih.impl.base;

/**
 * 接口结果回调: every request ends in exactly one of these, each with the request's tag and
 * the server's answer.
 */
public abstract class CallBack {

	public abstract void onSuccess(String tag, String result);

	public abstract void onFailure(String tag, String result);

	public abstract void onHTTPException(String tag, String result);
}
