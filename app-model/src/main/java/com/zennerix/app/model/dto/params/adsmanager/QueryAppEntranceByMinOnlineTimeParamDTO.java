/*
 * Carries a filter for querying app entrances: a list of app keys plus an online-time window. The
 * window's start and end are plain strings, so their format is set by whatever code reads them.
 */
package com.zennerix.app.model.dto.params.adsmanager;

import java.io.Serializable;
import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.experimental.FieldDefaults;

/**
 * toBuilder lets a caller copy an existing filter and change only some fields.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@FieldDefaults(level = AccessLevel.PRIVATE)
@Builder(toBuilder = true)
public class QueryAppEntranceByMinOnlineTimeParamDTO implements Serializable {
    private static final long serialVersionUID = -2855394961440342401L;
    /**
     * 要筛选的媒体appKey列表
     */
    List<String> appKeys;
    /**
     * 上线时间开始时间
     */
    String onlineTimeStart;
    /**
     * 上线时间结束时间
     */
    String onlineTimeEnd;
}
