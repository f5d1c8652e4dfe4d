/*
 * Listener that HttpAsyncTask calls from onPostExecute, on the main thread.
 */
package com.ih.impl.base;

/**
 * Receives the body of a finished request, with the tag it was sent under.
 */
public interface HttpCallback {
	void httpCallback(String tag, String body);
}
