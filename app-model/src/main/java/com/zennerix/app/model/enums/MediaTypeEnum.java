/*
 * Maps each media type to a display name and a short code, and looks up a name from a code.
 */
package com.zennerix.app.model.enums;

/**
 * 媒体类型枚举
 * 
 */
public enum MediaTypeEnum {
    APP("App", "app"),
    H5("wap/h5", "h5"),
    WECHAT("微信", "weixin"),
    SMALL_PROGRAM("小程序", "smallProgram"),
    ALIPLAY("支付宝", "aliplay"),
    MIX("混合", "mix");

    private String name;
    private String code;

    public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	MediaTypeEnum(String name, String code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Scans values() in declaration order with a case-sensitive equals and returns the first
     * matching name, so "h5" gives "wap/h5"; a null or unknown code gives null.
     */
    public static String getMediaTypeNameByCode(String code) {
        if (code != null) {
            for (MediaTypeEnum mediaTypeEnum : MediaTypeEnum.values()) {
                if (code.equals(mediaTypeEnum.getCode())) {
                    return mediaTypeEnum.getName();
                }
            }
        }
        return null;
    }
}
