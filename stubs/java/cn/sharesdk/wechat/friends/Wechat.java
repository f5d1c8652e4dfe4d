// Stand-in for ShareSDK's Wechat platform (WeChat friends): its NAME and the stand-in Platform behaviour.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
	public static final String NAME = "Wechat";

	public Wechat() {
		super(NAME);
	}
}
