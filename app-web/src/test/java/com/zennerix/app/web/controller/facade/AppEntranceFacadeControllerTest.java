/*
 * Drives the app-entrance facade routes through MockMvc against three seeded positions and checks
 * both the JSON answers and the rows left in the app_entrance table. Before each test, one
 * developer, one app (k1, bd1) and three positions are inserted: k1-2 (state 1), k1-3 (state 0)
 * and k2-2 (state 1). Because Matchers.contains checks order as well as members, the list
 * assertions also fix the order in which each route returns its rows.
 */
package com.zennerix.app.web.controller.facade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.zennerix.app.AppTestBase;

import java.util.Map;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;

public class AppEntranceFacadeControllerTest extends AppTestBase {

    /**
     * Only k1 gets a provider_app row, so k2-2 has no developer behind it; the keyword and
     * developer-name checks below depend on that gap.
     */
    @Before
    public void insertPositions() {
        jdbc.update("insert into provider (id, name, email) values (1, 'DevOne', 'dev1@x.com')");
        jdbc.update("insert into provider_app (provider_id, app_key, bd_code, mj_code) values (1, 'k1', 'bd1', 'mj1')");
        // The position_id values follow the form appKey-appEntranceId, such as 'k1' and '2' giving
        // 'k1-2'; the lookups by appKey and appEntranceId below rely on this.
        jdbc.update("insert into app_entrance (id, app_key, app_entrance_id, app_entrance_name, position_id, state,"
                + " docking_method, remark) values (1, 'k1', '2', 'banner', 'k1-2', 1, 1, 'r1'),"
                + " (2, 'k1', '3', 'splash', 'k1-3', 0, 2, null), (3, 'k2', '2', 'feed', 'k2-2', 1, 0, null)");
    }

    @Test
    public void updateAdPositionInfoChangesRemarkAliasAndIndustryType() throws Exception {
        putJson("/appEntranceFacade/updateAdPositionInfo", "{\"id\":1,\"remark\":\"new\",\"alias\":\"al\",\"industryType\":3}")
                .andExpect(jsonPath("$.returnValue").value(true));
        Map<String, Object> row = jdbc.queryForMap("select remark, alias, industry_type from app_entrance where id = 1");
        assertEquals("new", row.get("remark"));
        assertEquals("al", row.get("alias"));
        assertEquals(3, row.get("industry_type"));
    }

    /**
     * Without an id the route answers successed false with no returnValue, and the count query
     * confirms that no row took the new remark.
     */
    @Test
    public void updateAdPositionInfoWithoutIdChangesNothingAndAnswersUnsuccessful() throws Exception {
        putJson("/appEntranceFacade/updateAdPositionInfo", "{\"remark\":\"new\"}")
                .andExpect(jsonPath("$.successed").value(false))
                .andExpect(jsonPath("$.returnValue").doesNotExist());
        assertEquals(0, (int) jdbc.queryForObject("select count(*) from app_entrance where remark = 'new'", Integer.class));
    }

    @Test
    public void getByPositionIdAnswersWithTheDevelopersName() throws Exception {
        mvc.perform(get("/appEntranceFacade/getByPositionId").param("positionId", "k1-2"))
                .andExpect(jsonPath("$.returnValue.providerName").value("DevOne"))
                .andExpect(jsonPath("$.returnValue.appEntranceName").value("banner"))
                .andExpect(jsonPath("$.returnValue.remark").value("r1"))
                .andExpect(jsonPath("$.successed").value(true));
        // A blank positionId is refused with successed false rather than answering with an empty
        // value.
        mvc.perform(get("/appEntranceFacade/getByPositionId").param("positionId", " "))
                .andExpect(jsonPath("$.successed").value(false));
    }

    @Test
    public void getListFiltersByPositionIdAndKeyword() throws Exception {
        mvc.perform(get("/appEntranceFacade/getList")).andExpect(jsonPath("$.returnValue.length()").value(3));
        // The keyword bd1 is the bd_code of app k1, not text stored on any position, so it can
        // only match through the app table and returns both k1 positions.
        mvc.perform(get("/appEntranceFacade/getList").param("keyword", "bd1"))
                .andExpect(jsonPath("$.returnValue[*].positionId", Matchers.contains("k1-2", "k1-3")));
        // Here the keyword matches only the entrance name 'splash', which narrows the result to
        // k1-3.
        mvc.perform(get("/appEntranceFacade/getList").param("keyword", "splash"))
                .andExpect(jsonPath("$.returnValue[*].positionId", Matchers.contains("k1-3")));
        mvc.perform(get("/appEntranceFacade/getList").param("positionId", "k2-2").param("keyword", "k2"))
                .andExpect(jsonPath("$.returnValue[*].positionId", Matchers.contains("k2-2")));
    }

    @Test
    public void getAuditListFiltersByStateAndCapsThePageSizeAt50() throws Exception {
        // The requested pageSize of 100 comes back as 50. State 1 keeps k1-2 and k2-2, so total is
        // 2 while the k1-3 row in state 0 is left out.
        mvc.perform(get("/appEntranceFacade/getAuditList").param("pageNum", "1").param("pageSize", "100").param("state", "1"))
                .andExpect(jsonPath("$.returnValue.pageSize").value(50))
                .andExpect(jsonPath("$.returnValue.total").value(2))
                .andExpect(jsonPath("$.returnValue.list[*].positionId", Matchers.contains("k1-2", "k2-2")));
        // With no state filter, all three rows count toward total. Page 2 of size 2 skips the
        // first two rows, so only k2-2 remains.
        mvc.perform(get("/appEntranceFacade/getAuditList").param("pageNum", "2").param("pageSize", "2"))
                .andExpect(jsonPath("$.returnValue.total").value(3))
                .andExpect(jsonPath("$.returnValue.list[*].positionId", Matchers.contains("k2-2")));
    }

    @Test
    public void auditAdPositionSetsTheStateThatGetAuditListFiltersOn() throws Exception {
        // The same two ids are then found under state 2, which shows that the audit write and the
        // list filter use the same column.
        putJson("/appEntranceFacade/auditAdPosition", "{\"ids\":[1,2],\"state\":2}").andExpect(jsonPath("$.returnValue").value(true));
        mvc.perform(get("/appEntranceFacade/getAuditList").param("pageNum", "1").param("pageSize", "10").param("state", "2"))
                .andExpect(jsonPath("$.returnValue.list[*].id", Matchers.contains(1, 2)));
    }

    @Test
    public void auditAdPositionWithNoIdsIsRefused() throws Exception {
        // The rejection surfaces as an exception thrown out of perform rather than as a JSON
        // answer, so the test looks for the validation message at the root of the cause chain.
        try {
            putJson("/appEntranceFacade/auditAdPosition", "{\"ids\":[],\"state\":2}");
            fail("an empty id list was accepted");
        } catch (Exception e) {
            assertEquals("id不能为空", ExceptionUtils.getRootCause(e).getMessage());
        }
    }

    @Test
    public void getPositionIdListListsTheAppsPositionsInThatState() throws Exception {
        // Without a state parameter, both k1 positions come back whatever their state. State 0
        // keeps only k1-3, and state 5 matches no row and gives an empty list.
        mvc.perform(get("/appEntranceFacade/getPositionIdList").param("appKey", "k1"))
                .andExpect(jsonPath("$.returnValue[*].positionId", Matchers.contains("k1-2", "k1-3")));
        mvc.perform(get("/appEntranceFacade/getPositionIdList").param("appKey", "k1").param("state", "0"))
                .andExpect(jsonPath("$.returnValue[*].positionId", Matchers.contains("k1-3")));
        mvc.perform(get("/appEntranceFacade/getPositionIdList").param("appKey", "k1").param("state", "5"))
                .andExpect(jsonPath("$.returnValue").isEmpty());
    }

    @Test
    public void getPositionIdsByIdsTakesAJsonArray() throws Exception {
        // The ids travel as JSON array text in a single query parameter. Ids 1 and 3 map to k1-2
        // and k2-2, in that order.
        mvc.perform(get("/appEntranceFacade/getPositionIdsByIds").param("ids", "[1,3]"))
                .andExpect(jsonPath("$.returnValue", Matchers.contains("k1-2", "k2-2")));
    }

    @Test
    public void queryDockMethodAnswersThePositionsDockingMethod() throws Exception {
        // Entrance 3 of app k1 is k1-3, seeded with docking_method 2.
        mvc.perform(get("/appEntranceFacade/queryDockMethod").param("appKey", "k1").param("appEntranceId", "3"))
                .andExpect(jsonPath("$.returnValue").value(2))
                .andExpect(jsonPath("$.successed").value(true));
    }
}
