/*
 * Thread that, unless the rubbler has already finished, prepares a looper, gives the rubbler a
 * PixelCheckHandler bound to it and runs the loop.
 */
package com.sellatec.guang.view;

import android.os.Looper;

class LooperThread extends Thread
{
	final Text_Rubbler rubbler;

	public LooperThread(Text_Rubbler rubbler)
	{
		this.rubbler = rubbler;
	}

	@Override
	public void run()
	{
		super.run();
		if (!rubbler.finished)
		{
			Looper.prepare();
			rubbler.handler = new PixelCheckHandler(this);
			Looper.loop();
		}
	}
}
