package com.zennerix.app.model.constant;

/**
 * @Description 公共常量
 */
public class Constant {

    /**
     * 默认分页页码
     */
    public static final int DEFAULT_PAGE_NUM = 1;

    /**
     * 默认分页行数
     */
    public static final int DEFAULT_PAGE_SIZE = 10;
    /**
     * 最大分页大小
     */
    public static final int DEFAULT_MAX_PAGE_SIZE = 50;

    /**
     * 默认分页排序参数
     */
    public static final String DEFAULT_ORDER_PARAM = "updated";
    /**
     * 默认分页排序类型
     */
    public static final String DEFAULT_ORDER_TYPE = "desc";

    /**
     * 分页查询超过一百
     */
    public static final int DEFAULT_HUNDRED_PAGE_SIZE = 100;
}
