// Stand-in for ShareSDK's ShortMessage platform (text message): its NAME and the stand-in Platform behaviour.
package cn.sharesdk.system.text;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
	public static final String NAME = "ShortMessage";

	public ShortMessage() {
		super(NAME);
	}
}
