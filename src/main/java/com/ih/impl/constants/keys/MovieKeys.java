package com.ih.impl.constants.keys;

/**
 * 电影相关接口请求参数
 */
public class MovieKeys {
}
