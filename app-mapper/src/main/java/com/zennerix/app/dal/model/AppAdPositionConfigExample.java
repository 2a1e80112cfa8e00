/*
 * Builds the conditions of app_ad_position_config statements. Each Criteria collects column
 * conditions, each paired with its value. The example keeps the list of Criteria together with an
 * ordering text and a distinct flag.
 */
package com.zennerix.app.dal.model;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.Getter;

/**
 * Query conditions for app_ad_position_config: the criteria are ORed, the conditions inside one
 * criteria are ANDed.
 */
@Data
public class AppAdPositionConfigExample {
    /**
     * The controller test sets "id desc", so the row named b, id 2, is returned before the row
     * named a, id 1.
     */
    private String orderByClause;

    private boolean distinct;

    private final List<Criteria> oredCriteria = new ArrayList<>();

    public Criteria or() {
        Criteria criteria = new Criteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    /**
     * The first criteria created joins the ORed list; later ones must be added with or().
     */
    public Criteria createCriteria() {
        Criteria criteria = new Criteria();
        // If createCriteria is called a second time, the returned Criteria is not added to the
        // list, so the conditions put on it are never used.
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    @Getter
    public static class Criteria {
        private final List<Criterion> criteria = new ArrayList<>();

        /**
         * A Criteria with no condition counts as not valid.
         */
        public boolean isValid() {
            return !criteria.isEmpty();
        }

        /**
         * Returns this so that calls chain, as in
         * or().andResPositionNameEqualTo("b").andProductIdEqualTo(1). A null value is stored as it
         * is.
         */
        private Criteria addCriterion(String condition, Object value) {
            criteria.add(new Criterion(condition, value));
            return this;
        }

        public Criteria andIdEqualTo(Long value) {
            return addCriterion("id =", value);
        }

        public Criteria andProductIdEqualTo(Integer value) {
            return addCriterion("product_id =", value);
        }

        public Criteria andAppIdEqualTo(Integer value) {
            return addCriterion("app_id =", value);
        }

        public Criteria andResPositionNameEqualTo(String value) {
            return addCriterion("res_position_name =", value);
        }

        public Criteria andAdPositionIdEqualTo(String value) {
            return addCriterion("ad_position_id =", value);
        }
    }

    @Getter
    @AllArgsConstructor
    public static class Criterion {
        /**
         * Column name plus its operator, such as "product_id =", with the value kept beside it.
         */
        private final String condition;

        private final Object value;
    }
}
