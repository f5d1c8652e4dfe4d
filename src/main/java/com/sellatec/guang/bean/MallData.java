/*
 * Keeps app-wide shopping state in static lists: cart, gift selection, recently viewed items and
 * cached addresses. Items added to cart or gift merge with an entry of the same id and type, or
 * join their store's group, whose first item is marked as header. All lists are static, so every
 * caller shares the same data.
 */
package com.sellatec.guang.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;

public class MallData implements Serializable {

	private static final long serialVersionUID = 1L;
	/** 分享code */
	public static final String[] codes = { "1013", "1007", "1023", "1016" };
	/** 购物车 */
	public static ArrayList cart = new ArrayList();
	/** 购物车 已选择送礼 的 商品*/
	public static final ArrayList gift = new ArrayList();
	
	/** 最近浏览 + 首页收藏*/
	public static LinkedList recent = new LinkedList();
	/**商品详情地址列表*/
	public static ArrayList addressList = new ArrayList();
	/**提交订单缓存用的地址联系人信息*/
	public static LinkedList addressInvoice=new LinkedList();
	
	/** 加入最近浏览 */
	public static void addRecent(Guang_GB_OperationCollectBean bean) {
		for (int i = 0; i < recent.size(); i++) {
			if (((Guang_GB_OperationCollectBean) recent.get(i)).getId().equals(
					bean.getId())) {
				recent.remove(i);
			}
		}

		// With 20 or more entries the oldest is dropped before the new one goes in front: from 20
		// this gives 19, then 20 again.
		if (recent.size() > 19) {
			recent.removeLast();
		}
		recent.addFirst(bean);
	}

	/** 添加到购物车 */
	public static void findInCart(GoodBean bean) {
		// Same id and type: add the new quantity onto the existing item and stop; the passed bean
		// is not stored.
		for (int i = 0; i < cart.size(); i++) {
			if (((GoodBean) cart.get(i)).getId().equals(bean.getId()) && ((GoodBean) cart.get(i)).getType().equals(bean.getType())) {
				((GoodBean) cart.get(i)).setNum(((GoodBean) cart.get(i)).getNum() + bean.getNum());
				return;
			} 
		}
		// Otherwise insert before the first item of the same store and move the header mark to the
		// new item; with no such store it starts a new group at the front.
		for (int i = 0; i < cart.size(); i++) {
			if (((GoodBean) cart.get(i)).getStoreid().equals(bean.getStoreid())) {
				((GoodBean) cart.get(i)).setIsheader(false);
				cart.add(i,bean);
				bean.setIsheader(true);
				return;
			} 
		}
		cart.add(0, bean);
		bean.setIsheader(true);
	}

	/** 添加到送礼商品列表 */
	public static void findInGift(GoodBean bean) {
		for (int i = 0; i < gift.size(); i++) {
			if ((((GoodBean) gift.get(i)).getId().equals(bean.getId())) && ((GoodBean) gift.get(i)).getType().equals(bean.getType())) {
				((GoodBean) gift.get(i)).setNum(((GoodBean) gift.get(i)).getNum() + bean.getNum());
				return;
			} 
		}
		// Same grouping rule as the cart.
		for (int i = 0; i < gift.size(); i++) {
			if (((GoodBean) gift.get(i)).getStoreid().equals(bean.getStoreid())) {
				((GoodBean) gift.get(i)).setIsheader(false);
				gift.add(i,bean);
				bean.setIsheader(true);
				return;
			}
		}
		gift.add(0, bean);
		bean.setIsheader(true);
	}
}
