/*
 * Drives the provider-app facade routes through MockMvc against three seeded apps and checks the
 * JSON answers and the resulting provider_app rows. Before each test, two developers are inserted;
 * DevOne owns k1 (type 1, state 1) and k2 (type 1, state 0), and DevTwo owns k3 (type 2, state 2).
 * The update tests confirm that only the fields sent are written, and the list tests show which
 * columns each keyword search matches. Because Matchers.contains is order sensitive, results must
 * also come back in key order.
 */
package com.zennerix.app.web.controller.facade;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.zennerix.app.AppTestBase;

import java.util.Map;

import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.test.web.servlet.ResultActions;

public class ProviderAppFacadeControllerTest extends AppTestBase {

    @Before
    public void insertApps() {
        jdbc.update("insert into provider (id, name, email) values (1, 'DevOne', 'dev1@x.com'), (2, 'DevTwo', 'dev2@x.com')");
        jdbc.update("insert into provider_app (id, provider_id, app_key, app_name, alias, bd_code, mj_code, remark,"
                + " advance_type, state) values (1, 1, 'k1', 'News', 'a1', 'bd1', 'mj1', 'r1', 1, 1),"
                + " (2, 1, 'k2', 'Weather', 'a2', 'bd2', 'mj2', 'r2', 1, 0), (3, 2, 'k3', 'Game', 'a3', 'bd3', 'mj3', 'r3', 2, 2)");
    }

    /**
     * Sends exactly two query parameters taken as name/value pairs from params[0..3]. Fewer than
     * four strings throws ArrayIndexOutOfBoundsException, and any extras are ignored.
     */
    private ResultActions list(String path, String... params) throws Exception {
        return mvc.perform(get("/providerAppFacade/" + path).param(params[0], params[1]).param(params[2], params[3]));
    }

    @Test
    public void updateProviderAppAdInfoChangesTheSetFieldsById() throws Exception {
        putJson("/providerAppFacade/updateProviderAppAdInfo", "{\"id\":3,\"bdCode\":\"BDX\",\"remark\":\"new\"}")
                .andExpect(jsonPath("$.returnValue").value(true));
        // app_key and alias were not in the request and keep their seeded values, while bd_code
        // and remark take the new ones.
        Map<String, Object> row = jdbc.queryForMap("select app_key, alias, bd_code, remark from provider_app where id = 3");
        assertEquals("k3", row.get("app_key"));
        assertEquals("a3", row.get("alias"));
        assertEquals("BDX", row.get("bd_code"));
        assertEquals("new", row.get("remark"));
    }

    @Test
    public void updateProviderAppByAppKeyShowsInGetById() throws Exception {
        // Only mjCode is sent, so remark must still read r2 when the row is fetched again through
        // getById.
        putJson("/providerAppFacade/updateProviderAppByAppKey", "{\"appKey\":\"k2\",\"mjCode\":\"MJX\"}").andExpect(jsonPath("$.returnValue").value(true));
        mvc.perform(get("/providerAppFacade/getById").param("id", "2"))
                .andExpect(jsonPath("$.returnValue.mjCode").value("MJX"))
                .andExpect(jsonPath("$.returnValue.remark").value("r2"));
    }

    @Test
    public void anUpdateOfAnUnknownIdOrKeyAnswersFalse() throws Exception {
        // An id or key that matches no row answers returnValue false, not an error, and no row
        // ends up with the new remark.
        putJson("/providerAppFacade/updateProviderAppAdInfo", "{\"id\":99,\"remark\":\"new\"}").andExpect(jsonPath("$.returnValue").value(false));
        putJson("/providerAppFacade/updateProviderAppByAppKey", "{\"appKey\":\"k9\",\"remark\":\"new\"}").andExpect(jsonPath("$.returnValue").value(false));
        assertEquals(0, (int) jdbc.queryForObject("select count(*) from provider_app where remark = 'new'", Integer.class));
    }

    @Test
    public void getByIdAnswersWithTheDevelopersNameOrNoValue() throws Exception {
        mvc.perform(get("/providerAppFacade/getById").param("id", "3"))
                .andExpect(jsonPath("$.returnValue.providerName").value("DevTwo"))
                .andExpect(jsonPath("$.returnValue.bdCode").value("bd3"))
                .andExpect(jsonPath("$.returnValue.mjCode").value("mj3"))
                .andExpect(jsonPath("$.returnValue.remark").value("r3"));
        // Unlike the blank-positionId lookup on the entrance side, an unknown id still answers
        // successed true; it just has no returnValue.
        mvc.perform(get("/providerAppFacade/getById").param("id", "99"))
                .andExpect(jsonPath("$.successed").value(true))
                .andExpect(jsonPath("$.returnValue").doesNotExist());
    }

    @Test
    public void getListByAdvanceTypeFiltersByTypeAndKeys() throws Exception {
        // Type 1 with keys k1 and k3 leaves only k1, because k3 is type 2. An empty advanceType
        // drops the type filter and returns k1 and k3. Empty keywords drop the key filter, and
        // type 1 returns k1 and k2.
        list("getListByAdvanceType", "advanceType", "1", "keywords", "k1,k3")
                .andExpect(jsonPath("$.returnValue[*].appKey", Matchers.contains("k1")));
        list("getListByAdvanceType", "advanceType", "", "keywords", "k1,k3")
                .andExpect(jsonPath("$.returnValue[*].appKey", Matchers.contains("k1", "k3")));
        list("getListByAdvanceType", "advanceType", "1", "keywords", "")
                .andExpect(jsonPath("$.returnValue[*].appKey", Matchers.contains("k1", "k2")));
    }

    @Test
    public void getListMatchesNameAliasMediaManagerAndRemark() throws Exception {
        mvc.perform(get("/providerAppFacade/getList")).andExpect(jsonPath("$.returnValue.length()").value(3));
        // Each keyword hits a different column of k2: app_name (with padding around it), alias,
        // mj_code and remark. The padded " Weather " still matches, so the keyword is evidently
        // trimmed before use.
        for (String keyword : new String[] {" Weather ", "a2", "mj2", "r2"}) {
            mvc.perform(get("/providerAppFacade/getList").param("keywords", keyword))
                    .andExpect(jsonPath("$.returnValue[*].appKey", Matchers.contains("k2")));
        }
    }

    @Test
    public void getProviderByStateLeavesOutTheNormalApps() throws Exception {
        // States 0 and 2 are returned and state 1 is not, so only k1 drops out.
        mvc.perform(get("/providerAppFacade/getProviderByState")).andExpect(jsonPath("$.returnValue", Matchers.contains("k2", "k3")));
    }

    @Test
    public void getAppkeyByEmailListsTheDevelopersApps() throws Exception {
        mvc.perform(get("/providerAppFacade/getAppkeyByEmail").param("email", "dev1@x.com"))
                .andExpect(jsonPath("$.returnValue", Matchers.contains("k1", "k2")));
    }

    @Test
    public void getListByAppNameOrAppkeyMatchesEither() throws Exception {
        // The keyword Game matches app_name, and k1 matches app_key; both cases return the full
        // app, as the appName check shows.
        mvc.perform(get("/providerAppFacade/getListByAppNameOrAppkey").param("keywords", "Game"))
                .andExpect(jsonPath("$.returnValue[*].appKey", Matchers.contains("k3")));
        mvc.perform(get("/providerAppFacade/getListByAppNameOrAppkey").param("keywords", "k1"))
                .andExpect(jsonPath("$.returnValue[*].appName", Matchers.contains("News")));
    }
}
