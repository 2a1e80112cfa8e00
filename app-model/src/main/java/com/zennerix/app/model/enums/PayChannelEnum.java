/*
 * Numbers the payment channels 0 to 4, gives each a display name, and offers lookups from code to
 * name.
 */
package com.zennerix.app.model.enums;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付通道枚举
 *
 */
public enum PayChannelEnum {
    JI_FEN_PAY(0, "积分或者余额支付"),
    ALI_PAY(1, "支付宝支付"),
    
    WECHAT_PAY(2, "微信支付"),
    
    UNION_PAY(3, "银联支付"),
    
    BEST_PAY(4, "翼支付");

    private int code;
    private String name;

    PayChannelEnum(int code, String name){
        this.code = code;
        this.name = name;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
    
    /**
     * Builds a new HashMap on every call, so a caller can change the returned map without
     * affecting later calls.
     */
    public static Map<Integer,String> getAllState(){
    	Map<Integer, String> map=new HashMap<>();
    	for(PayChannelEnum channel:PayChannelEnum.values()){
    		map.put(channel.code, channel.name);
    	}
    	return map;
    }
    
    /**
     * Returns the fixed fallback string, not null, for an unmatched code such as 5.
     */
    public static String getName(int code){
        for(PayChannelEnum channel:PayChannelEnum.values()){
    		if(channel.getCode()==code) return channel.getName();
    	}
    	return "状态异常";
    }
}
