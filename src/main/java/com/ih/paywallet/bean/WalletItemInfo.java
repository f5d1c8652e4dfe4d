/*
 * Holds two int values, imgRes and name, each starting at 0, with plain accessors.
 */
package com.ih.paywallet.bean;

public class WalletItemInfo {
	int imgRes;
	int name;
	public int getImgRes() {
		return imgRes;
	}
	public int getName() {
		return name;
	}
	public void setImgRes(int imgRes) {
		this.imgRes = imgRes;
	}
	public void setName(int name) {
		this.name = name;
	}
	
}
