/*
 * Serializable parameter object for updating a provider app's settings, keyed by app key. Lombok
 * generates the getters, setters, equals and hashCode, a builder and both constructors. toBuilder
 * lets a caller copy an instance and change only some fields.
 */
package com.zennerix.app.model.dto;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @Description 修改appkey 实体
 */
@Data
@Builder(toBuilder = true)
@AllArgsConstructor
@NoArgsConstructor
public class UpdateProviderAppParamDTO implements Serializable {


    private static final long serialVersionUID = -2023155605651926730L;

    //应用编码
    private String appKey;
    //应用别名
    private String appAlias;
    //媒介经理
    private String mjCode;
    //销售经理
    private String saleCode;
    //是否为先充值账户
    private Boolean advanceFlag;
    //账户类型
    private Integer accountType;
    //备注
    private String remark;
    //操作人ID
    private Long modifier;

    @Override
    public String toString() {
        return "UpdateProviderAppParamDTO{" +
                "appKey='" + appKey + '\'' +
                ", appAlias='" + appAlias + '\'' +
                ", mjCode='" + mjCode + '\'' +
                ", saleCode='" + saleCode + '\'' +
                ", advanceFlag=" + advanceFlag +
                ", modifier=" + modifier +
                '}';
    }

}
