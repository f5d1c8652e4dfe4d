/*
 * Lists the dotted method names under ih.sns.guang for login, dynamic posts and comments, user
 * info and feedback, messages, badges and CHK codes. As in the other path holders, the fields are
 * public static and not final.
 */
package com.sellatec.guang.api;

public class SnsApiPaths {
	public static String LOGIN		="ih.sns.guang.user.login";//用户登录
	public static String DYNAMIC_GET_LAST		="ih.sns.guang.dynamic.getLast";//获取动态信息列表
	public static String DYNAMIC_GET_LAST_HOT		="ih.sns.guang.dynamic.getLastHot";//获取热门动态
	public static String DYNAMIC_GET_COMMENT_LAST		="ih.sns.guang.dynamic.getCommentLast";//获取到某条动态的评论列表
	/**
	 * Has the same comment as the line above but a different name, getCommentLastUp rather than
	 * getCommentLast, so the two are separate server methods.
	 */
	public static String DYNAMIC_GET_COMMENT_LAST_UP		="ih.sns.guang.dynamic.getCommentLastUp";//获取到某条动态的评论列表
	public static String DYNAMIC_COMMENT		="ih.sns.guang.dynamic.comment";//动态发表评论
	public static String DYNAMIC_PUBLISH		="ih.sns.guang.dynamic.publish";//动态发表叨叨
	public static String DYNAMIC_LIKE		="ih.sns.guang.dynamic.like";//动态点赞
	public static String DYNAMIC_DELETE		="ih.sns.guang.dynamic.delete";//删除动态 
	public static String USER_INFO		="ih.sns.guang.user.info";//用户信息
	public static String USER_LIST_INFO		="ih.sns.guang.user.listInfo";//获取用户信息列表
	public static String USER_FEEDBACK		="ih.sns.guang.user.feedback";//提交反馈
	public static String USER_MODIFY		="ih.sns.guang.user.modify";//修改用户信息
	public static String MESSAGE_SEND		="ih.sns.guang.message.send";//消息发送
	public static String MESSAGE_DELETE		="ih.sns.guang.message.delete";//消息删除
	public static String MESSAGE_GET_LIST		="ih.sns.guang.message.getList";//获取未读消息
	public static String MESSAGE_GET_FRIEND_MSGS		="ih.sns.guang.message.getFriendMsgs";//向上获取指定好友的消息
	public static String MESSAGE_REFRESH_FRIEND_MSGS		="ih.sns.guang.message.refreshFriendMsgs";//更新指定好友的消息
	/**
	 * USER_SUBSCRIPTION_LIST below reuses this exact string, so requests made through either name
	 * reach the badge list method.
	 */
	public static String USER_BADGE_GET_LIST		="ih.sns.guang.user.badge.getList";//获取用户已经获得勋章清单
	public static String USER_SUBSCRIPTION_LIST		="ih.sns.guang.user.badge.getList";//获取用户已经获得勋章清单(同USER_BADGE_GET_LIST)
	public static String USER_BADGE_GATHER		="ih.sns.guang.user.badge.gather";//搜集满足某个勋章的碎片集合
	/**
	 * useCHK and fetchCHK are separate strings, so using a code and fetching one are separate
	 * server calls.
	 */
	public static String USER_USE_CHK		="ih.sns.guang.user.useCHK";//刮买家权益码
	public static String USER_FETCH_CHK		="ih.sns.guang.user.fetchCHK";//取买家权益码
}
