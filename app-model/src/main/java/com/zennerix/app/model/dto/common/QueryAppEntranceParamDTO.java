/*
 * Holds one bundle of optional lookup criteria as plain mutable properties: exact and
 * partial-match text filters, combined keyword fields, time-range bounds kept as strings, id and
 * key lists for inclusion or exclusion, paging and sort settings, and media classification codes.
 * Nothing here interprets or validates the values. Callers fill an instance through the setters,
 * and whatever consumes it reads the getters. Three fields start non-null (state 1, pageNum 1,
 * pageSize 20) and all others start null, meaning unset. equals, hashCode and toString each walk
 * every field through its getter in the same declaration order, so all three must be edited
 * together when a field is added or removed.
 */
package com.zennerix.app.model.dto.common;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the bean can be written to a Java object stream. Every field is a
 * String, an Integer or a List, and serialization only succeeds when the List implementations the
 * caller supplies are themselves serializable.
 */
public class QueryAppEntranceParamDTO implements Serializable {
    /**
     * Fixed stream version id. Keeping it unchanged lets streams written before a compatible field
     * addition still be read, while changing it makes previously written streams fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4391160504743951577L;

    /**
     * 广告位标识 0.首页弹窗 1.幸运大转盘 2.插屏弹窗 3.悬浮弹窗 4.高阶模式
     */
    private String positionFlag;

    /**
     * 1:上线  0：下线，默认 1 上线（针对展示位）
     */
    private Integer state = 1;

    /**
     * 广告位代码
     */
    private String appKey;

    /**
     * 广告位代码 模糊查询
     */
    private String fuzzyAppKey;

    /**
     * 广告位名称
     */
    private String appName;

    /**
     * 广告位名称 模糊查询
     */
    private String fuzzyAppName;

    /**
     * 广告模式名称
     */
    private String appEntranceName;

    /**
     * 广告模式名称 模糊查询
     */
    private String fuzzyAppEntranceName;

    /**
     * 关键字 广告位key 或者名字
     */
    private String appKeyOrNameKeywords;

    /**
     * 关键字 广告位key 或者广告模式名称 模糊查询
     */
    private String appKeyOrFuzzyAppEntranceNameKeywords;

    /**
     * 关键字 广告位id 或者广告模式名称 模糊查询
     */
    private String positionIdOrFuzzyAppEntranceNameKeywords;

    /**
     * 关键字
     */
    private String keywords;

    /**
     * 日报code
     */
    private String mjCode;

    /**
     * 广告上线时间 - 开始
     */
    private String onlineTimeStart;

    /**
     * 广告上线时间 - 结束
     */
    private String onlineTimeEnd;

    /**
     * id 集合
     */
    private List<Long> ids;

    /**
     * id 集合 不包括
     */
    private List<Long> notInIds;

    /**
     * id 集合
     */
    private List<String> positionIds;

    /**
     * appKey 集合
     */
    private List<String> appKeys;

    /**
     * appEntranceId 集合
     */
    private List<String> appEntranceIds;

    /**
     * 当前页
     */
    private Integer pageNum = 1;

    /**
     * 每页数据量
     */
    private Integer pageSize = 20;

    /**
     * 排序字段
     */
    private String sortField;

    /**
     * 排序方式
     */
    private String orderType;

    /**
     * 关键字 广告位 ID 或者广告位名称或者广告模式Id 模糊查询
     */
    private String positionIdOrFuzzyAppNameOrAppEntranceIdKeywords;

    /**
     * 关键字 广告位 ID 或者广告位 key 或者广告模式名称或者广告模式Id 模糊查询
     */
    private String positionIdOrFuzzyAppKeyOrFuzzyTwoName;

    /**
     * 媒体类型（2:APP，3：H5，如个人网站）
     */
    private String mediaType;

    /**
     * 媒体二级分类
     */
    private String mediaClassId;

    /**
     * 媒体三级分类
     */
    private String mediaChildClassId;

    /**
     * Returns the raw string with no parsing. The documented codes are numeric, but the setter
     * accepts and stores any string, including null or a code outside the listed ones.
     */
    public String getPositionFlag() {
        return positionFlag;
    }

    /**
     * Starts at 1 from the field initializer, so a fresh instance already carries that value. Only
     * an explicit setState(null) makes it report null, and such an instance then matches, in
     * equals, another whose state was also set to null.
     */
    public Integer getState() {
        return state;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getFuzzyAppKey() {
        return fuzzyAppKey;
    }

    public String getAppName() {
        return appName;
    }

    public String getFuzzyAppName() {
        return fuzzyAppName;
    }

    public String getAppEntranceName() {
        return appEntranceName;
    }

    public String getFuzzyAppEntranceName() {
        return fuzzyAppEntranceName;
    }

    /**
     * Each combined keyword field is a separate property. Setting several of them at once keeps
     * all of them side by side, and this bean never chooses among them or merges them with
     * keywords.
     */
    public String getAppKeyOrNameKeywords() {
        return appKeyOrNameKeywords;
    }

    public String getAppKeyOrFuzzyAppEntranceNameKeywords() {
        return appKeyOrFuzzyAppEntranceNameKeywords;
    }

    public String getPositionIdOrFuzzyAppEntranceNameKeywords() {
        return positionIdOrFuzzyAppEntranceNameKeywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getMjCode() {
        return mjCode;
    }

    /**
     * Both time bounds are free-form strings, so no date format, parsing, or start-before-end
     * check happens here. Comparing them is up to the consumer.
     */
    public String getOnlineTimeStart() {
        return onlineTimeStart;
    }

    public String getOnlineTimeEnd() {
        return onlineTimeEnd;
    }

    /**
     * Returns the same list reference that was passed to setIds, not a copy. Changes made through
     * the caller's variable or through this getter are seen by both sides, and they also change
     * the results of equals and hashCode.
     */
    public List<Long> getIds() {
        return ids;
    }

    /**
     * Exclusion counterpart of ids. The two lists are held independently, so the same id can sit
     * in both, and this class does not check for the overlap.
     */
    public List<Long> getNotInIds() {
        return notInIds;
    }

    /**
     * Position ids are kept as strings while ids holds Longs, so values cannot be moved between
     * the two lists without conversion.
     */
    public List<String> getPositionIds() {
        return positionIds;
    }

    public List<String> getAppKeys() {
        return appKeys;
    }

    public List<String> getAppEntranceIds() {
        return appEntranceIds;
    }

    /**
     * Defaults to 1. No lower bound is enforced, so zero, negative or null values pass through
     * unchanged to whatever consumes them.
     */
    public Integer getPageNum() {
        return pageNum;
    }

    /**
     * Defaults to 20. Like pageNum, it is neither capped nor checked here, so a caller can set 0
     * or a very large size.
     */
    public Integer getPageSize() {
        return pageSize;
    }

    /**
     * Sort column and direction are separate untyped strings, both starting null. Neither is
     * checked against a fixed set of names here.
     */
    public String getSortField() {
        return sortField;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPositionIdOrFuzzyAppNameOrAppEntranceIdKeywords() {
        return positionIdOrFuzzyAppNameOrAppEntranceIdKeywords;
    }

    public String getPositionIdOrFuzzyAppKeyOrFuzzyTwoName() {
        return positionIdOrFuzzyAppKeyOrFuzzyTwoName;
    }

    /**
     * The documented media codes are numbers, yet the field is a String, so callers must pass the
     * text "2" rather than the Integer 2. The value "2" and the value " 2" count as different in
     * equals.
     */
    public String getMediaType() {
        return mediaType;
    }

    public String getMediaClassId() {
        return mediaClassId;
    }

    public String getMediaChildClassId() {
        return mediaChildClassId;
    }

    public void setPositionFlag(String positionFlag) {
        this.positionFlag = positionFlag;
    }

    /**
     * Accepts null, which replaces the default of 1 instead of restoring it. There is no reset
     * method, so a caller who wants the default back must set 1 explicitly.
     */
    public void setState(Integer state) {
        this.state = state;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setFuzzyAppKey(String fuzzyAppKey) {
        this.fuzzyAppKey = fuzzyAppKey;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setFuzzyAppName(String fuzzyAppName) {
        this.fuzzyAppName = fuzzyAppName;
    }

    public void setAppEntranceName(String appEntranceName) {
        this.appEntranceName = appEntranceName;
    }

    public void setFuzzyAppEntranceName(String fuzzyAppEntranceName) {
        this.fuzzyAppEntranceName = fuzzyAppEntranceName;
    }

    public void setAppKeyOrNameKeywords(String appKeyOrNameKeywords) {
        this.appKeyOrNameKeywords = appKeyOrNameKeywords;
    }

    public void setAppKeyOrFuzzyAppEntranceNameKeywords(String appKeyOrFuzzyAppEntranceNameKeywords) {
        this.appKeyOrFuzzyAppEntranceNameKeywords = appKeyOrFuzzyAppEntranceNameKeywords;
    }

    public void setPositionIdOrFuzzyAppEntranceNameKeywords(String positionIdOrFuzzyAppEntranceNameKeywords) {
        this.positionIdOrFuzzyAppEntranceNameKeywords = positionIdOrFuzzyAppEntranceNameKeywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setMjCode(String mjCode) {
        this.mjCode = mjCode;
    }

    public void setOnlineTimeStart(String onlineTimeStart) {
        this.onlineTimeStart = onlineTimeStart;
    }

    public void setOnlineTimeEnd(String onlineTimeEnd) {
        this.onlineTimeEnd = onlineTimeEnd;
    }

    /**
     * Stores the caller's list as is. An empty list and null therefore stay distinct for equals,
     * hashCode and toString; an empty list prints as [] and null prints as null.
     */
    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setNotInIds(List<Long> notInIds) {
        this.notInIds = notInIds;
    }

    /**
     * Same sharing rule as setIds: the bean keeps the caller's list, so mutating it later silently
     * changes the criteria this instance carries.
     */
    public void setPositionIds(List<String> positionIds) {
        this.positionIds = positionIds;
    }

    public void setAppKeys(List<String> appKeys) {
        this.appKeys = appKeys;
    }

    public void setAppEntranceIds(List<String> appEntranceIds) {
        this.appEntranceIds = appEntranceIds;
    }

    /**
     * Like setPageSize and setState, this overwrites the default with whatever is passed, null
     * included.
     */
    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPositionIdOrFuzzyAppNameOrAppEntranceIdKeywords(String positionIdOrFuzzyAppNameOrAppEntranceIdKeywords) {
        this.positionIdOrFuzzyAppNameOrAppEntranceIdKeywords = positionIdOrFuzzyAppNameOrAppEntranceIdKeywords;
    }

    public void setPositionIdOrFuzzyAppKeyOrFuzzyTwoName(String positionIdOrFuzzyAppKeyOrFuzzyTwoName) {
        this.positionIdOrFuzzyAppKeyOrFuzzyTwoName = positionIdOrFuzzyAppKeyOrFuzzyTwoName;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaClassId(String mediaClassId) {
        this.mediaClassId = mediaClassId;
    }

    public void setMediaChildClassId(String mediaChildClassId) {
        this.mediaChildClassId = mediaChildClassId;
    }

    /**
     * The only constructor takes no arguments. Every instance begins with the three defaults and
     * null elsewhere, and is populated afterwards through the setters.
     */
    public QueryAppEntranceParamDTO() {
    }

    /**
     * Value equality over all fields: two instances are equal only when each pair of field values
     * is equal or both values are null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false before any field is read.
        if (!(o instanceof QueryAppEntranceParamDTO)) return false;
        QueryAppEntranceParamDTO other = (QueryAppEntranceParamDTO) o;
        // Asks the other object whether it accepts this one. This keeps equality symmetric when a
        // subclass overrides canEqual to accept only its own type.
        if (!other.canEqual(this)) return false;
        Object this$positionFlag = this.getPositionFlag();
        Object other$positionFlag = other.getPositionFlag();
        // Null-safe comparison pattern used for every field: a null on this side matches only a
        // null on the other side, and otherwise the field's own equals decides. The method returns
        // false at the first mismatch, so later fields are not read.
        if (this$positionFlag == null ? other$positionFlag != null : !this$positionFlag.equals(other$positionFlag))
            return false;
        Object this$state = this.getState();
        Object other$state = other.getState();
        // Integer fields compare through Integer.equals, which compares by numeric value and not
        // by identity. Two separately boxed values of 1000 still match, although == on them could
        // be false.
        if (this$state == null ? other$state != null : !this$state.equals(other$state)) return false;
        Object this$appKey = this.getAppKey();
        Object other$appKey = other.getAppKey();
        if (this$appKey == null ? other$appKey != null : !this$appKey.equals(other$appKey)) return false;
        Object this$fuzzyAppKey = this.getFuzzyAppKey();
        Object other$fuzzyAppKey = other.getFuzzyAppKey();
        if (this$fuzzyAppKey == null ? other$fuzzyAppKey != null : !this$fuzzyAppKey.equals(other$fuzzyAppKey))
            return false;
        Object this$appName = this.getAppName();
        Object other$appName = other.getAppName();
        if (this$appName == null ? other$appName != null : !this$appName.equals(other$appName)) return false;
        Object this$fuzzyAppName = this.getFuzzyAppName();
        Object other$fuzzyAppName = other.getFuzzyAppName();
        if (this$fuzzyAppName == null ? other$fuzzyAppName != null : !this$fuzzyAppName.equals(other$fuzzyAppName))
            return false;
        Object this$appEntranceName = this.getAppEntranceName();
        Object other$appEntranceName = other.getAppEntranceName();
        if (this$appEntranceName == null ? other$appEntranceName != null : !this$appEntranceName.equals(other$appEntranceName))
            return false;
        Object this$fuzzyAppEntranceName = this.getFuzzyAppEntranceName();
        Object other$fuzzyAppEntranceName = other.getFuzzyAppEntranceName();
        if (this$fuzzyAppEntranceName == null ? other$fuzzyAppEntranceName != null : !this$fuzzyAppEntranceName.equals(other$fuzzyAppEntranceName))
            return false;
        Object this$appKeyOrNameKeywords = this.getAppKeyOrNameKeywords();
        Object other$appKeyOrNameKeywords = other.getAppKeyOrNameKeywords();
        if (this$appKeyOrNameKeywords == null ? other$appKeyOrNameKeywords != null : !this$appKeyOrNameKeywords.equals(other$appKeyOrNameKeywords))
            return false;
        Object this$appKeyOrFuzzyAppEntranceNameKeywords = this.getAppKeyOrFuzzyAppEntranceNameKeywords();
        Object other$appKeyOrFuzzyAppEntranceNameKeywords = other.getAppKeyOrFuzzyAppEntranceNameKeywords();
        if (this$appKeyOrFuzzyAppEntranceNameKeywords == null ? other$appKeyOrFuzzyAppEntranceNameKeywords != null : !this$appKeyOrFuzzyAppEntranceNameKeywords.equals(other$appKeyOrFuzzyAppEntranceNameKeywords))
            return false;
        Object this$positionIdOrFuzzyAppEntranceNameKeywords = this.getPositionIdOrFuzzyAppEntranceNameKeywords();
        Object other$positionIdOrFuzzyAppEntranceNameKeywords = other.getPositionIdOrFuzzyAppEntranceNameKeywords();
        if (this$positionIdOrFuzzyAppEntranceNameKeywords == null ? other$positionIdOrFuzzyAppEntranceNameKeywords != null : !this$positionIdOrFuzzyAppEntranceNameKeywords.equals(other$positionIdOrFuzzyAppEntranceNameKeywords))
            return false;
        Object this$keywords = this.getKeywords();
        Object other$keywords = other.getKeywords();
        if (this$keywords == null ? other$keywords != null : !this$keywords.equals(other$keywords)) return false;
        Object this$mjCode = this.getMjCode();
        Object other$mjCode = other.getMjCode();
        if (this$mjCode == null ? other$mjCode != null : !this$mjCode.equals(other$mjCode)) return false;
        Object this$onlineTimeStart = this.getOnlineTimeStart();
        Object other$onlineTimeStart = other.getOnlineTimeStart();
        if (this$onlineTimeStart == null ? other$onlineTimeStart != null : !this$onlineTimeStart.equals(other$onlineTimeStart))
            return false;
        Object this$onlineTimeEnd = this.getOnlineTimeEnd();
        Object other$onlineTimeEnd = other.getOnlineTimeEnd();
        if (this$onlineTimeEnd == null ? other$onlineTimeEnd != null : !this$onlineTimeEnd.equals(other$onlineTimeEnd))
            return false;
        Object this$ids = this.getIds();
        Object other$ids = other.getIds();
        // List fields compare through List.equals, which requires the same size and equal elements
        // in the same order. So ids [1, 2] and [2, 1] make two otherwise identical instances
        // unequal.
        if (this$ids == null ? other$ids != null : !this$ids.equals(other$ids)) return false;
        Object this$notInIds = this.getNotInIds();
        Object other$notInIds = other.getNotInIds();
        if (this$notInIds == null ? other$notInIds != null : !this$notInIds.equals(other$notInIds)) return false;
        Object this$positionIds = this.getPositionIds();
        Object other$positionIds = other.getPositionIds();
        if (this$positionIds == null ? other$positionIds != null : !this$positionIds.equals(other$positionIds))
            return false;
        Object this$appKeys = this.getAppKeys();
        Object other$appKeys = other.getAppKeys();
        if (this$appKeys == null ? other$appKeys != null : !this$appKeys.equals(other$appKeys)) return false;
        Object this$appEntranceIds = this.getAppEntranceIds();
        Object other$appEntranceIds = other.getAppEntranceIds();
        if (this$appEntranceIds == null ? other$appEntranceIds != null : !this$appEntranceIds.equals(other$appEntranceIds))
            return false;
        Object this$pageNum = this.getPageNum();
        Object other$pageNum = other.getPageNum();
        if (this$pageNum == null ? other$pageNum != null : !this$pageNum.equals(other$pageNum)) return false;
        Object this$pageSize = this.getPageSize();
        Object other$pageSize = other.getPageSize();
        if (this$pageSize == null ? other$pageSize != null : !this$pageSize.equals(other$pageSize)) return false;
        Object this$sortField = this.getSortField();
        Object other$sortField = other.getSortField();
        if (this$sortField == null ? other$sortField != null : !this$sortField.equals(other$sortField)) return false;
        Object this$orderType = this.getOrderType();
        Object other$orderType = other.getOrderType();
        if (this$orderType == null ? other$orderType != null : !this$orderType.equals(other$orderType)) return false;
        Object this$positionIdOrFuzzyAppNameOrAppEntranceIdKeywords = this.getPositionIdOrFuzzyAppNameOrAppEntranceIdKeywords();
        Object other$positionIdOrFuzzyAppNameOrAppEntranceIdKeywords = other.getPositionIdOrFuzzyAppNameOrAppEntranceIdKeywords();
        if (this$positionIdOrFuzzyAppNameOrAppEntranceIdKeywords == null ? other$positionIdOrFuzzyAppNameOrAppEntranceIdKeywords != null : !this$positionIdOrFuzzyAppNameOrAppEntranceIdKeywords.equals(other$positionIdOrFuzzyAppNameOrAppEntranceIdKeywords))
            return false;
        Object this$positionIdOrFuzzyAppKeyOrFuzzyTwoName = this.getPositionIdOrFuzzyAppKeyOrFuzzyTwoName();
        Object other$positionIdOrFuzzyAppKeyOrFuzzyTwoName = other.getPositionIdOrFuzzyAppKeyOrFuzzyTwoName();
        if (this$positionIdOrFuzzyAppKeyOrFuzzyTwoName == null ? other$positionIdOrFuzzyAppKeyOrFuzzyTwoName != null : !this$positionIdOrFuzzyAppKeyOrFuzzyTwoName.equals(other$positionIdOrFuzzyAppKeyOrFuzzyTwoName))
            return false;
        Object this$mediaType = this.getMediaType();
        Object other$mediaType = other.getMediaType();
        if (this$mediaType == null ? other$mediaType != null : !this$mediaType.equals(other$mediaType)) return false;
        Object this$mediaClassId = this.getMediaClassId();
        Object other$mediaClassId = other.getMediaClassId();
        if (this$mediaClassId == null ? other$mediaClassId != null : !this$mediaClassId.equals(other$mediaClassId))
            return false;
        Object this$mediaChildClassId = this.getMediaChildClassId();
        Object other$mediaChildClassId = other.getMediaChildClassId();
        if (this$mediaChildClassId == null ? other$mediaChildClassId != null : !this$mediaChildClassId.equals(other$mediaChildClassId))
            return false;
        // Reached only after every field has matched.
        return true;
    }

    /**
     * Hook called from equals on the other object. A subclass that adds fields would override this
     * so that a plain instance of this class is not reported equal to an instance of the subclass.
     */
    protected boolean canEqual(Object other) {
        return other instanceof QueryAppEntranceParamDTO;
    }

    @Override
    public int hashCode() {
        // Combines every field in a fixed order with multiplier 59, using 43 for a null field.
        // Instances that are equal under equals feed identical values in the same order, so they
        // always get the same hash.
        final int PRIME = 59;
        int result = 1;
        Object $positionFlag = this.getPositionFlag();
        // Worked start for a default instance: result 1 with a null positionFlag becomes 1 * 59 +
        // 43 = 102. The default state of 1 then gives 102 * 59 + 1 = 6019.
        result = result * PRIME + ($positionFlag == null ? 43 : $positionFlag.hashCode());
        Object $state = this.getState();
        result = result * PRIME + ($state == null ? 43 : $state.hashCode());
        Object $appKey = this.getAppKey();
        result = result * PRIME + ($appKey == null ? 43 : $appKey.hashCode());
        Object $fuzzyAppKey = this.getFuzzyAppKey();
        result = result * PRIME + ($fuzzyAppKey == null ? 43 : $fuzzyAppKey.hashCode());
        Object $appName = this.getAppName();
        result = result * PRIME + ($appName == null ? 43 : $appName.hashCode());
        Object $fuzzyAppName = this.getFuzzyAppName();
        result = result * PRIME + ($fuzzyAppName == null ? 43 : $fuzzyAppName.hashCode());
        Object $appEntranceName = this.getAppEntranceName();
        result = result * PRIME + ($appEntranceName == null ? 43 : $appEntranceName.hashCode());
        Object $fuzzyAppEntranceName = this.getFuzzyAppEntranceName();
        result = result * PRIME + ($fuzzyAppEntranceName == null ? 43 : $fuzzyAppEntranceName.hashCode());
        Object $appKeyOrNameKeywords = this.getAppKeyOrNameKeywords();
        result = result * PRIME + ($appKeyOrNameKeywords == null ? 43 : $appKeyOrNameKeywords.hashCode());
        Object $appKeyOrFuzzyAppEntranceNameKeywords = this.getAppKeyOrFuzzyAppEntranceNameKeywords();
        result = result * PRIME + ($appKeyOrFuzzyAppEntranceNameKeywords == null ? 43 : $appKeyOrFuzzyAppEntranceNameKeywords.hashCode());
        Object $positionIdOrFuzzyAppEntranceNameKeywords = this.getPositionIdOrFuzzyAppEntranceNameKeywords();
        result = result * PRIME + ($positionIdOrFuzzyAppEntranceNameKeywords == null ? 43 : $positionIdOrFuzzyAppEntranceNameKeywords.hashCode());
        Object $keywords = this.getKeywords();
        result = result * PRIME + ($keywords == null ? 43 : $keywords.hashCode());
        Object $mjCode = this.getMjCode();
        result = result * PRIME + ($mjCode == null ? 43 : $mjCode.hashCode());
        Object $onlineTimeStart = this.getOnlineTimeStart();
        result = result * PRIME + ($onlineTimeStart == null ? 43 : $onlineTimeStart.hashCode());
        Object $onlineTimeEnd = this.getOnlineTimeEnd();
        result = result * PRIME + ($onlineTimeEnd == null ? 43 : $onlineTimeEnd.hashCode());
        Object $ids = this.getIds();
        // With this many fields the product soon exceeds the int range and wraps around silently.
        // Only consistency matters for a hash value, so the wrapping does not affect correctness.
        result = result * PRIME + ($ids == null ? 43 : $ids.hashCode());
        Object $notInIds = this.getNotInIds();
        result = result * PRIME + ($notInIds == null ? 43 : $notInIds.hashCode());
        Object $positionIds = this.getPositionIds();
        result = result * PRIME + ($positionIds == null ? 43 : $positionIds.hashCode());
        Object $appKeys = this.getAppKeys();
        // A list's hash depends on its current elements. Mutating a shared list after this
        // instance is stored in a hash-based set or map leaves the entry filed under a stale hash,
        // and lookups for it can then fail.
        result = result * PRIME + ($appKeys == null ? 43 : $appKeys.hashCode());
        Object $appEntranceIds = this.getAppEntranceIds();
        result = result * PRIME + ($appEntranceIds == null ? 43 : $appEntranceIds.hashCode());
        Object $pageNum = this.getPageNum();
        result = result * PRIME + ($pageNum == null ? 43 : $pageNum.hashCode());
        Object $pageSize = this.getPageSize();
        result = result * PRIME + ($pageSize == null ? 43 : $pageSize.hashCode());
        Object $sortField = this.getSortField();
        result = result * PRIME + ($sortField == null ? 43 : $sortField.hashCode());
        Object $orderType = this.getOrderType();
        result = result * PRIME + ($orderType == null ? 43 : $orderType.hashCode());
        Object $positionIdOrFuzzyAppNameOrAppEntranceIdKeywords = this.getPositionIdOrFuzzyAppNameOrAppEntranceIdKeywords();
        result = result * PRIME + ($positionIdOrFuzzyAppNameOrAppEntranceIdKeywords == null ? 43 : $positionIdOrFuzzyAppNameOrAppEntranceIdKeywords.hashCode());
        Object $positionIdOrFuzzyAppKeyOrFuzzyTwoName = this.getPositionIdOrFuzzyAppKeyOrFuzzyTwoName();
        result = result * PRIME + ($positionIdOrFuzzyAppKeyOrFuzzyTwoName == null ? 43 : $positionIdOrFuzzyAppKeyOrFuzzyTwoName.hashCode());
        Object $mediaType = this.getMediaType();
        result = result * PRIME + ($mediaType == null ? 43 : $mediaType.hashCode());
        Object $mediaClassId = this.getMediaClassId();
        result = result * PRIME + ($mediaClassId == null ? 43 : $mediaClassId.hashCode());
        Object $mediaChildClassId = this.getMediaChildClassId();
        result = result * PRIME + ($mediaChildClassId == null ? 43 : $mediaChildClassId.hashCode());
        // The field order here must match the order used in equals only in the sense that both
        // cover the same fields. Leaving a field out of hashCode alone is still consistent, but
        // leaving it out of equals alone is not.
        return result;
    }

    /**
     * Renders every field as name=value in declaration order. It prints null as null and renders
     * lists through their own toString, for example ids=[1, 2].
     */
    @Override
    public String toString() {
        // Every value is read through its getter, so a subclass that overrides a getter also
        // changes what is printed here, as well as what equals and hashCode see.
        return "QueryAppEntranceParamDTO(positionFlag=" + this.getPositionFlag() + ", state=" + this.getState() + ", appKey=" + this.getAppKey() + ", fuzzyAppKey=" + this.getFuzzyAppKey() + ", appName=" + this.getAppName() + ", fuzzyAppName=" + this.getFuzzyAppName() + ", appEntranceName=" + this.getAppEntranceName() + ", fuzzyAppEntranceName=" + this.getFuzzyAppEntranceName() + ", appKeyOrNameKeywords=" + this.getAppKeyOrNameKeywords() + ", appKeyOrFuzzyAppEntranceNameKeywords=" + this.getAppKeyOrFuzzyAppEntranceNameKeywords() + ", positionIdOrFuzzyAppEntranceNameKeywords=" + this.getPositionIdOrFuzzyAppEntranceNameKeywords() + ", keywords=" + this.getKeywords() + ", mjCode=" + this.getMjCode() + ", onlineTimeStart=" + this.getOnlineTimeStart() + ", onlineTimeEnd=" + this.getOnlineTimeEnd() + ", ids=" + this.getIds() + ", notInIds=" + this.getNotInIds() + ", positionIds=" + this.getPositionIds() + ", appKeys=" + this.getAppKeys() + ", appEntranceIds=" + this.getAppEntranceIds() + ", pageNum=" + this.getPageNum() + ", pageSize=" + this.getPageSize() + ", sortField=" + this.getSortField() + ", orderType=" + this.getOrderType() + ", positionIdOrFuzzyAppNameOrAppEntranceIdKeywords=" + this.getPositionIdOrFuzzyAppNameOrAppEntranceIdKeywords() + ", positionIdOrFuzzyAppKeyOrFuzzyTwoName=" + this.getPositionIdOrFuzzyAppKeyOrFuzzyTwoName() + ", mediaType=" + this.getMediaType() + ", mediaClassId=" + this.getMediaClassId() + ", mediaChildClassId=" + this.getMediaChildClassId() + ")";
    }
}
