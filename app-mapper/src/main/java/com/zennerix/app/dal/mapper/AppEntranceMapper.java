/*
 * Declares a single statement: the insert of one AppEntrance record, returning an int.
 */
package com.zennerix.app.dal.mapper;

import com.zennerix.app.dal.model.AppEntrance;

public interface AppEntranceMapper {
    int insertSelective(AppEntrance record);
}
