/*
 * Querydsl query type for MultLangColl, with one typed path per entity attribute for building
 * predicates, ordering and projections. The location fields elementNm, menuCd and moduleNm, plus
 * the message fields, are created by attribute name through EntityPathBase. The inherited audit
 * and status fields come from a QBaseEntity built over this same path, so they share its alias.
 * The static multLangColl instance uses the variable name "multLangColl", and the constructors
 * allow additional aliases when one query refers to the entity more than once.
 */
package velmetec.messagesource.persist.jpa.core.domain.entity;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.DateTimePath;
import com.querydsl.core.types.dsl.EntityPathBase;
import com.querydsl.core.types.dsl.SimplePath;
import com.querydsl.core.types.dsl.StringPath;

import velmetec.spring.persist.jpa.core.domain.entity.QBaseEntity;

/**
 * QMultLangColl is a Querydsl query type for MultLangColl
 */
public class QMultLangColl extends EntityPathBase<MultLangColl> {

    private static final long serialVersionUID = -213119943L;

    /**
     * Shared default instance with alias "multLangColl".
     */
    public static final QMultLangColl multLangColl = new QMultLangColl("multLangColl");

    /**
     * Must be initialised before the inherited fields below, which dereference it; field
     * initialisers run top to bottom.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    /**
     * elementNm, menuCd and moduleNm are key columns, so a lookup for one row needs all three
     * alongside multlangCcd and multlangKey.
     */
    public final StringPath elementNm = createString("elementNm");

    public final StringPath menuCd = createString("menuCd");

    //inherited
    public final DateTimePath<java.util.Date> modDttm = _super.modDttm;

    //inherited
    public final StringPath modrId = _super.modrId;

    public final StringPath moduleNm = createString("moduleNm");

    /**
     * Locale gets a SimplePath, limited to generic operations such as eq and in.
     */
    public final SimplePath<java.util.Locale> multlangCcd = createSimple("multlangCcd", java.util.Locale.class);

    public final StringPath multlangKey = createString("multlangKey");

    public final DateTimePath<java.util.Date> multlangModDttm = createDateTime("multlangModDttm", java.util.Date.class);

    public final StringPath multlangTranslCont = createString("multlangTranslCont");

    //inherited
    public final DateTimePath<java.util.Date> regDttm = _super.regDttm;

    //inherited
    public final StringPath regrId = _super.regrId;

    //inherited
    public final StringPath rmk = _super.rmk;

    //inherited
    public final StringPath sts = _super.sts;

    //inherited
    public final StringPath tenId = _super.tenId;

    /**
     * Root path using the given alias.
     */
    public QMultLangColl(String variable) {
        super(MultLangColl.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Takes type and metadata from an existing path, so both refer to the same alias.
     */
    public QMultLangColl(Path<? extends MultLangColl> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Wraps supplied metadata, for example a property path of a parent expression.
     */
    public QMultLangColl(PathMetadata metadata) {
        super(MultLangColl.class, metadata);
    }

}
