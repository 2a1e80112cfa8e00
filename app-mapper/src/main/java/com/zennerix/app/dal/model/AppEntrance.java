package com.zennerix.app.dal.model;

import java.util.Date;

import lombok.Data;

/**
 * Row of app_entrance: one ad position of an app.
 */
@Data
public class AppEntrance {
    private Long id;

    private String appKey;

    private String appEntranceId;

    private String appEntranceName;

    private String positionId;

    private Integer productId;

    private Integer dockingMethod;

    private Integer state;

    private Integer isDeleted;

    private Date created;
}
