-- Tables of the app service, in their plainest form. scripts/mariadb.sh loads this file.

CREATE TABLE IF NOT EXISTS provider (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    name VARCHAR(128) COMMENT '开发者名称',
    email VARCHAR(128) COMMENT '开发者邮箱'
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS provider_app (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    provider_id BIGINT,
    app_key VARCHAR(64),
    app_name VARCHAR(128),
    alias VARCHAR(128) COMMENT '别名',
    bd_code VARCHAR(64) COMMENT 'BD',
    mj_code VARCHAR(64) COMMENT '媒介',
    remark VARCHAR(255) COMMENT '备注',
    advance_type INT COMMENT '预付类型',
    state INT COMMENT '审核状态：1 正常',
    budget_per_day DECIMAL(16, 2),
    budget_per_day_balance DECIMAL(16, 2),
    budget_per_month DECIMAL(16, 2),
    budget_per_month_balance DECIMAL(16, 2)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS app_entrance (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    app_key VARCHAR(64),
    app_entrance_id VARCHAR(32) COMMENT '应用下的广告位编号',
    app_entrance_name VARCHAR(128) COMMENT '广告位名称',
    position_id VARCHAR(100) COMMENT '广告位id',
    product_id INT,
    docking_method INT COMMENT '对接方式',
    state INT COMMENT '1:上线 0：下线',
    is_deleted INT,
    remark VARCHAR(255) COMMENT '备注',
    alias VARCHAR(128) COMMENT '别名',
    industry_type INT COMMENT '行业类型',
    created DATETIME
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS app_ad_position_config (
    id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    product_id INT,
    app_id INT,
    res_position_name VARCHAR(128) COMMENT '资源位名称',
    ad_position_id VARCHAR(100) COMMENT '广告位id'
) DEFAULT CHARSET = utf8mb4;
