/*
 * Querydsl query type for MessageEntity, where each public path names an entity attribute so typed
 * predicates, ordering and projections can be built on it. Paths declared here are created by
 * attribute name through EntityPathBase's create methods. Those marked inherited are taken from a
 * QBaseEntity built over this same path, so they resolve against the same query variable. The
 * static messageEntity instance uses the variable name "messageEntity", and the constructors allow
 * other aliases, for example for self-joins.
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
 * QMessageEntity is a Querydsl query type for MessageEntity
 */
public class QMessageEntity extends EntityPathBase<MessageEntity> {

    private static final long serialVersionUID = -1640361029L;

    /**
     * Shared default instance that queries can use directly.
     */
    public static final QMessageEntity messageEntity = new QMessageEntity("messageEntity");

    /**
     * Must stay above the inherited fields: initialisers run in textual order, and reading from a
     * still-null _super would throw NullPointerException during construction.
     */
    public final QBaseEntity _super = new QBaseEntity(this);

    public final StringPath bundleName = createString("bundleName");

    //inherited
    public final DateTimePath<java.util.Date> modDttm = _super.modDttm;

    //inherited
    public final StringPath modrId = _super.modrId;

    /**
     * Locale has no specialised path type, so this SimplePath offers only generic operations such
     * as eq and in.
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

    public final StringPath stdYn = createString("stdYn");

    //inherited
    public final StringPath sts = _super.sts;

    //inherited
    public final StringPath tenId = _super.tenId;

    /**
     * Creates a root path whose alias is the given variable name.
     */
    public QMessageEntity(String variable) {
        super(MessageEntity.class, PathMetadataFactory.forVariable(variable));
    }

    /**
     * Reuses the type and metadata of an existing path, so the new object refers to the same alias
     * or property.
     */
    public QMessageEntity(Path<? extends MessageEntity> path) {
        super(path.getType(), path.getMetadata());
    }

    /**
     * Wraps given metadata, for example a property path under a parent expression.
     */
    public QMessageEntity(PathMetadata metadata) {
        super(MessageEntity.class, metadata);
    }

}
