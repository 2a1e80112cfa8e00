/*
 * Subclasses share one Spring context. They use MockMvc to send requests and a JdbcTemplate to
 * seed and check rows. The truncation runs before every test method, so each test must insert
 * every row it relies on.
 */
package com.zennerix.app;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The whole program against MariaDB, on a random port; each test starts from empty tables.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
@AutoConfigureMockMvc
public abstract class AppTestBase {

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected JdbcTemplate jdbc;

    @Before
    public void emptyTables() {
        // A table that the tests write must be listed here, or its rows carry over into later
        // tests.
        for (String table : new String[] {"app_ad_position_config", "app_entrance", "provider_app", "provider"}) {
            jdbc.execute("truncate table " + table);
        }
    }

    /**
     * Sends a PUT with a JSON body, the form that updateAdPositionInfo takes.
     */
    protected ResultActions putJson(String path, String json) throws Exception {
        return mvc.perform(put(path).contentType(MediaType.APPLICATION_JSON).content(json));
    }
}
