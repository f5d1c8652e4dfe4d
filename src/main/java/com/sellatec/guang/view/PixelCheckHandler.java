/*
 * Runs on the LooperThread and estimates whether the rubbler's overlay has been scratched through
 * near its centre. Each message carries a sequence number, and only a message equal to the
 * rubbler's current sequence is processed, so older requests are dropped. Under a lock on the
 * bitmap, it sizes a box from the view's text measured at 18 sp and copies that region's pixels.
 * It then sets finished when more than five pixels are fully transparent (value 0).
 */
package com.sellatec.guang.view;

import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.guang.util.DensityUtils;

class PixelCheckHandler extends Handler
{
	final LooperThread thread;

	PixelCheckHandler(LooperThread thread)
	{
		this.thread = thread;
	}

	@Override
	public void dispatchMessage(Message msg)
	{
		super.dispatchMessage(msg);
		int num = 0;
		int count = 0;
		if ((Integer) msg.obj == thread.rubbler.sequence)
		{
			synchronized (thread.rubbler.bitmap)
			{
				// 注意如果是汉字，则是取汉字个数
				String text = thread.rubbler.getText().toString()
						.replace("\n", "");
				Paint paint = new Paint();
				paint.setTextSize(DensityUtils.sp2px(thread.rubbler.context, 18.0f));
				// 含逗号或超过6个字时按两行计算

				int s = text.length();
				boolean multiLine = false;
				// Text containing a full-width comma or longer than six characters is treated as
				// two lines of half the length; for example 9 characters give a box 5 glyphs wide
				// and 2 glyphs high.
				if (text.contains("，") || text.length() > 6)
				{
					s = (int) Math.ceil(text.length() / 2.0);
					multiLine = true;

				}
				// 获取文字的内容大小
				int text_width = (int) paint.measureText("测") * s;
				int text_height = 0;
				if (multiLine == true)
				{
					text_height = (int) paint.measureText("测") * 2;
				} else
				{
					text_height = (int) paint.measureText("测");
				}

				LogUtils.i("text.length = " + text.length() + " text = " + text
						+ " text_width = " + text_width + " text_height = "
						+ text_height + " text_size = " + (int)paint.measureText("测"));

				thread.rubbler.pixels = new int[text_width * text_height];

				LogUtils.i("pixels.length = " + thread.rubbler.pixels.length
						+ " widget = " + thread.rubbler.width + " height = "
						+ thread.rubbler.height);

				thread.rubbler.bitmap.getPixels(thread.rubbler.pixels, 0,
						text_width,
						thread.rubbler.width / 2 - text_width / 2,
						thread.rubbler.height / 2 - text_height / 2,
						text_width, text_height);
			}

			num = thread.rubbler.pixels.length;
			for (int i = 0; i < num; i++)
			{
				if (thread.rubbler.pixels[i] == 0)
				{
					count++;
				}
			}
			if (count > 5)
			{
				thread.rubbler.finished = true;
			}
		}
	}
}
