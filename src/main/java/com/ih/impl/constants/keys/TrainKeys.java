package com.ih.impl.constants.keys;

/**
 * 火车票相关接口请求参数
 */
public class TrainKeys {
}
