/*
 * Querydsl query type for MultLang, exposing one typed path per attribute for use in predicates,
 * ordering and projections. Paths specific to MultLang are created by name through
 * EntityPathBase's create methods. Fields marked inherited are copied from a QBaseEntity
 * constructed over this same path, so they resolve against the same alias. The static multLang
 * instance uses the variable "multLang", and the three constructors let callers build further
 * aliases from a name, another path or raw metadata.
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
 * QMultLang is a Querydsl query type for MultLang
 */
public class QMultLang extends EntityPathBase<MultLang> {

    private static final long serialVersionUID = 1136756653L;

    /**
     * Default instance with the alias "multLang", for queries that need only one MultLang
     * reference.
     */
    public static final QMultLang multLang = new QMultLang("multLang");

    /**
     * Declared before the inherited fields because they read from it during initialisation;
     * reordering would cause a NullPointerException when an instance is built.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    //inherited
    public final DateTimePath<java.util.Date> modDttm = _super.modDttm;

    //inherited
    public final StringPath modrId = _super.modrId;

    public final StringPath multlangAbbrUseYn = createString("multlangAbbrUseYn");

    /**
     * SimplePath because Locale has no dedicated path type; only generic comparisons like eq and
     * in apply.
     */
    public final SimplePath<java.util.Locale> multlangCcd = createSimple("multlangCcd", java.util.Locale.class);

    public final StringPath multlangKey = createString("multlangKey");

    public final DateTimePath<java.util.Date> multlangModDttm = createDateTime("multlangModDttm", java.util.Date.class);

    public final StringPath multlangTranslCont = createString("multlangTranslCont");

    public final StringPath multlangTranslContAbbr = createString("multlangTranslContAbbr");

    /**
     * Part of MultLang's composite key, so filtering on it together with multlangCcd and
     * multlangKey selects at most one row per getTenId() value.
     */
    public final StringPath multlangType = createString("multlangType");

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
     * Root path under the given alias name.
     */
    public QMultLang(String variable) {
        super(MultLang.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Copies type and metadata from an existing path, referring to the same alias.
     */
    public QMultLang(Path<? extends MultLang> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Builds on supplied metadata, such as a property path under another entity path.
     */
    public QMultLang(PathMetadata metadata) {
        super(MultLang.class, metadata);
    }

}
