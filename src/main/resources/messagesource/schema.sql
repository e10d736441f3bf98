-- Tables of the message store. A null TEN_ID is a single-tenant row.

-- Messages: MultLang and MessageEntity both map this table; MULTLANG_TYPE defaults to 'label'.
CREATE TABLE IF NOT EXISTS MULTLANG (
    TEN_ID                    VARCHAR(50),
    MULTLANG_CCD              VARCHAR(20)   NOT NULL,
    MULTLANG_KEY              VARCHAR(200)  NOT NULL,
    MULTLANG_TYPE             VARCHAR(50)   DEFAULT 'label' NOT NULL,
    BUNDLE_NAME               VARCHAR(100),
    MULTLANG_TRANSL_CONT      VARCHAR(4000),
    MULTLANG_TRANSL_CONT_ABBR VARCHAR(1000),
    MULTLANG_ABBR_USE_YN      VARCHAR(1),
    MULTLANG_MOD_DTTM         TIMESTAMP,
    STD_YN                    VARCHAR(1),
    STS                       VARCHAR(1),
    RMK                       VARCHAR(1000),
    REGR_ID                   VARCHAR(50),
    REG_DTTM                  TIMESTAMP,
    MODR_ID                   VARCHAR(50),
    MOD_DTTM                  TIMESTAMP
);

-- Where a message key is used: menu, module and element.
CREATE TABLE IF NOT EXISTS MULTLANG_COLL (
    TEN_ID                    VARCHAR(50),
    MULTLANG_CCD              VARCHAR(20)   NOT NULL,
    MULTLANG_KEY              VARCHAR(200)  NOT NULL,
    MENU_CD                   VARCHAR(100),
    MODULE_NM                 VARCHAR(100),
    ELEMENT_NM                VARCHAR(100),
    MULTLANG_TRANSL_CONT      VARCHAR(4000),
    MULTLANG_MOD_DTTM         TIMESTAMP,
    STS                       VARCHAR(1),
    RMK                       VARCHAR(1000),
    REGR_ID                   VARCHAR(50),
    REG_DTTM                  TIMESTAMP,
    MODR_ID                   VARCHAR(50),
    MOD_DTTM                  TIMESTAMP
);

-- Keys that were asked for and not found.
CREATE TABLE IF NOT EXISTS MULTLANG_NOT_FOUND (
    TEN_ID                    VARCHAR(50),
    MULTLANG_CCD              VARCHAR(20)   NOT NULL,
    MULTLANG_KEY              VARCHAR(200)  NOT NULL,
    MULTLANG_MOD_DTTM         TIMESTAMP
);
