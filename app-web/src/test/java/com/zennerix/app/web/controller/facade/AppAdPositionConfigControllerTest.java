/*
 * Exercises the ad position config controller end to end, plus the example statements of its
 * mapper. getAdPositionIdByParams either returns the ad position id already stored for a product,
 * app and resource position name, or creates an entrance and a config row and returns the new id.
 * A new entrance is numbered one past the highest number of its app key, and its id is that app
 * key, a dash and the number. getPageList filters by the fields it is given. The mapper test
 * checks ORed criteria through count, select, update and delete.
 */
package com.zennerix.app.web.controller.facade;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.alibaba.fastjson.JSON;
import com.zennerix.app.AppTestBase;
import com.zennerix.app.dal.mapper.ext.AppAdPositionConfigMapperExt;
import com.zennerix.app.dal.model.AppAdPositionConfig;
import com.zennerix.app.dal.model.AppAdPositionConfigExample;

import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class AppAdPositionConfigControllerTest extends AppTestBase {

    @Autowired
    private AppAdPositionConfigMapperExt mapper;

    /**
     * Sends all four parameters, with the app key under the name bxmMediaAppKey, and returns the
     * returnValue field of the JSON reply.
     */
    private String positionId(int productId, int appId, String appKey, String name) throws Exception {
        String body = mvc.perform(get("/appAdPositionConfig/getAdPositionIdByParams").param("productId", "" + productId)
                .param("appId", "" + appId).param("bxmMediaAppKey", appKey).param("resPositionName", name))
                .andExpect(status().isOk()).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(body).getString("returnValue");
    }

    private int count(String table) {
        return jdbc.queryForObject("select count(*) from " + table, Integer.class);
    }

    @Test
    public void getPageListFiltersByTheGivenFields() throws Exception {
        jdbc.update("insert into app_ad_position_config (product_id, app_id, res_position_name, ad_position_id)"
                + " values (1, 7, 'banner', 'k1-2'), (1, 8, 'banner', 'k2-2'), (2, 7, 'splash', 'k1-3')");
        mvc.perform(get("/appAdPositionConfig/getPageList").param("appId", "7").param("resPositionName", "banner"))
                .andExpect(jsonPath("$.returnValue.total").value(1))
                .andExpect(jsonPath("$.returnValue.list[0].adPositionId").value("k1-2"));
        mvc.perform(get("/appAdPositionConfig/getPageList")).andExpect(jsonPath("$.returnValue.total").value(3));
    }

    @Test
    public void getAdPositionIdByParamsReturnsTheIdOrCreatesTheNext() throws Exception {
        // With empty tables, the first entrance created for app key k1 gets number 2.
        assertEquals("k1-2", positionId(1, 7, "k1", "banner"));
        // The same product, app and name come back with the stored id, and no row is added, as the
        // two counts show.
        assertEquals("k1-2", positionId(1, 7, "k1", "banner"));
        assertEquals(1, count("app_entrance"));
        assertEquals(1, count("app_ad_position_config"));
        // A new name under the same app key takes the next number, 3.
        assertEquals("k1-3", positionId(1, 7, "k1", "splash"));

        Map<String, Object> entrance = jdbc.queryForMap("select * from app_entrance where position_id = 'k1-3'");
        assertEquals("k1", entrance.get("app_key"));
        // app_entrance_id holds the number as text.
        assertEquals("3", entrance.get("app_entrance_id"));
        assertEquals("splash", entrance.get("app_entrance_name"));
        // The new entrance is stored with state 1.
        assertEquals(1, entrance.get("state"));
        assertEquals("k1-3", jdbc.queryForObject("select ad_position_id from app_ad_position_config"
                + " where product_id = 1 and app_id = 7 and res_position_name = 'splash'", String.class));
    }

    @Test
    public void theNextIdIsTakenAsANumber() throws Exception {
        // With entrance id '9' already stored, the next number is 10, then 11. The highest id is
        // taken as a number; compared as text, '9' would rank above '10' and the second call would
        // give 10 again.
        jdbc.update("insert into app_entrance (app_key, app_entrance_id, position_id) values ('k2', '9', 'k2-9')");
        assertEquals("k2-10", positionId(1, 7, "k2", "a"));
        assertEquals("k2-11", positionId(1, 7, "k2", "b"));
        // The seeded entrance has no config row, so the two calls leave three entrances but only
        // two configs.
        assertEquals(3, count("app_entrance"));
        assertEquals(2, count("app_ad_position_config"));
    }

    @Test
    public void aMissingParameterIsRejected() throws Exception {
        // resPositionName is left out, so the request gets 400 and no entrance is created.
        mvc.perform(get("/appAdPositionConfig/getAdPositionIdByParams").param("productId", "1").param("appId", "7")
                .param("bxmMediaAppKey", "k1")).andExpect(status().isBadRequest());
        assertEquals(0, count("app_entrance"));
    }

    @Test
    public void theExampleStatementsMatchOredCriteria() {
        // The three rows, all with product 1 and named a, b and c, get ids 1, 2 and 3 because the
        // table was truncated.
        for (String name : new String[] {"a", "b", "c"}) {
            AppAdPositionConfig config = new AppAdPositionConfig();
            config.setProductId(1);
            config.setResPositionName(name);
            mapper.insert(config);
        }
        AppAdPositionConfigExample example = new AppAdPositionConfigExample();
        example.createCriteria().andResPositionNameEqualTo("a");
        // Matches name a, or name b together with product 1, so rows 1 and 2 match.
        example.or().andResPositionNameEqualTo("b").andProductIdEqualTo(1);
        example.setOrderByClause("id desc");
        assertEquals(2, mapper.countByExample(example));
        // The order id desc puts row 2, named b, first.
        assertEquals("b", mapper.selectByExample(example).get(0).getResPositionName());

        AppAdPositionConfig change = new AppAdPositionConfig();
        change.setAdPositionId("x-2");
        // Only the non-null field adPositionId is written, and only to the two matched rows. Row 3
        // keeps its name and its null ad position id.
        assertEquals(2, mapper.updateByExampleSelective(change, example));
        assertEquals("c", mapper.selectByPrimaryKey(3L).getResPositionName());
        assertEquals(null, mapper.selectByPrimaryKey(3L).getAdPositionId());
        // The delete uses the same criteria, so only row 3 remains.
        assertEquals(2, mapper.deleteByExample(example));
        assertEquals(1, count("app_ad_position_config"));
    }
}
