/*
 * Maps Locale values to and from a string column for MyBatis: writes use Locale.toString and reads
 * use LocaleUtils.toLocale, so a stored "ko_KR" reads back as Locale.KOREA.
 */
package renlanor.messagesource.core.persist;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Locale;

import org.apache.commons.lang3.LocaleUtils;
import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;

/**
 * Stores a Locale in its string form, e.g. "ko_KR", and reads it back with LocaleUtils.
 */
public class LocaleTypeHandler extends BaseTypeHandler<Locale> {

    @Override
    public void setNonNullParameter(PreparedStatement ps, int i, Locale parameter, JdbcType jdbcType) throws SQLException {
        // BaseTypeHandler calls this only for non-null values and writes nulls itself.
        ps.setString(i, parameter.toString());
    }

    @Override
    public Locale getNullableResult(ResultSet rs, String columnName) throws SQLException {
        // A null column gives a null Locale, and text that LocaleUtils cannot parse makes it throw
        // IllegalArgumentException.
        return LocaleUtils.toLocale(rs.getString(columnName));
    }

    @Override
    public Locale getNullableResult(ResultSet rs, int columnIndex) throws SQLException {
        return LocaleUtils.toLocale(rs.getString(columnIndex));
    }

    @Override
    public Locale getNullableResult(CallableStatement cs, int columnIndex) throws SQLException {
        return LocaleUtils.toLocale(cs.getString(columnIndex));
    }
}
