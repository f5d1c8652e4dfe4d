/*
 * Binder that gives same-process clients the Guang_MapService instance it was created with.
 */
package com.sellatec.guang.baidumap;

import android.os.Binder;

public class LocalBinder extends Binder {
	final Guang_MapService service;
	public LocalBinder(Guang_MapService service){
		this.service = service;
	}
	public Guang_MapService getService(){
		return service;
	}
}
