/*
 * Carries one app's identity with its current balance and its consume and recharge totals. Lombok
 * generates the accessors, equality and toString.
 */
package com.zennerix.app.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class AdvanceAppFlowRecordTotalVo implements Serializable {

    private static final long serialVersionUID = -7870851633869844593L;

    private String appName;

    private String alias;

    private String appKey;

    private Date appCreateTime;

    private BigDecimal currentlyBalance;

    private BigDecimal totalConsume;

    private BigDecimal totalRecharge;

    /**
     * Both constructors set the three amounts to BigDecimal.ZERO, so code can add to them without
     * checking for null.
     */
    public AdvanceAppFlowRecordTotalVo() {
        this.currentlyBalance = BigDecimal.ZERO;
        this.totalConsume = BigDecimal.ZERO;
        this.totalRecharge = BigDecimal.ZERO;
    }

    /**
     * Sets only name, key and creation time. Alias stays null until it is set.
     */
    public AdvanceAppFlowRecordTotalVo(String appName, String appKey, Date appCreateTime) {
        this.appName = appName;
        this.appKey = appKey;
        this.appCreateTime = appCreateTime;
        this.currentlyBalance = BigDecimal.ZERO;
        this.totalConsume = BigDecimal.ZERO;
        this.totalRecharge = BigDecimal.ZERO;
    }
}
