/*
 * Serves as both the Spring Java configuration and a command-line entry point. Its beans are an H2
 * data source with its schema, a MyBatis session factory and template over it, a transaction
 * manager, a SimpleMybatisMessagePersister and a JSON bundle configurer. main passes its arguments
 * in as the bundle file list and runs configure once. It then reopens each JSON file itself and
 * prints, for every locale under "messages", the stored texts sorted by key. The tests reuse this
 * configuration with an in-memory URL.
 */
package example;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.sql.DataSource;

import org.apache.commons.lang3.LocaleUtils;
import org.apache.ibatis.session.SqlSessionFactory;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.SqlSessionTemplate;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.FileSystemResource;
import org.springframework.core.io.Resource;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.jdbc.datasource.DriverManagerDataSource;
import org.springframework.jdbc.datasource.init.ResourceDatabasePopulator;
import org.springframework.transaction.annotation.EnableTransactionManagement;

import renlanor.messagesource.core.persist.MessagePersister;
import renlanor.messagesource.core.persist.SimpleMybatisMessagePersister;
import renlanor.messagesource.spring.configure.SimpleJSONMessageBundleConfigurer;

/**
 * Example caller: a Spring application that wires the library, registers the JSON bundles named
 * as arguments and prints what the store then holds for each of their locales. The database is
 * H2 in a file under target/, so a second run finds what the first stored.
 */
@Configuration
@EnableTransactionManagement
public class MessageBundleExample {

    /**
     * The URL defaults to an H2 file database, and tests replace it through the example.url
     * property.
     */
    @Bean
    public DataSource dataSource(@Value("${example.url:jdbc:h2:file:./target/example/messages}") String url) {
        DataSource dataSource = new DriverManagerDataSource(url);
        // The schema script runs every time this bean is created, before any mapper uses the
        // database, so a rerun against an existing file executes it again.
        new ResourceDatabasePopulator(new ClassPathResource("messagesource/schema.sql")).execute(dataSource);
        return dataSource;
    }

    @Bean
    public SqlSessionFactoryBean sqlSessionFactory(DataSource dataSource) {
        SqlSessionFactoryBean factory = new SqlSessionFactoryBean();
        factory.setDataSource(dataSource);
        factory.setMapperLocations(new ClassPathResource("messagesource/mapper.xml"));
        return factory;
    }

    @Bean
    public SqlSessionTemplate sqlSession(SqlSessionFactory sqlSessionFactory) {
        // SqlSessionTemplate joins the transactions that the transaction manager below opens on
        // the same data source.
        return new SqlSessionTemplate(sqlSessionFactory);
    }

    @Bean
    public DataSourceTransactionManager transactionManager(DataSource dataSource) {
        return new DataSourceTransactionManager(dataSource);
    }

    @Bean
    public MessagePersister messagePersister() {
        return new SimpleMybatisMessagePersister();
    }

    @Bean
    public SimpleJSONMessageBundleConfigurer messageBundleConfigurer(@Value("${example.bundles:}") String[] bundles) {
        SimpleJSONMessageBundleConfigurer configurer = new SimpleJSONMessageBundleConfigurer();
        // Each name is read as a file-system path, relative to the working directory.
        configurer.setResourceLocations(Arrays.stream(bundles).map(FileSystemResource::new).toArray(Resource[]::new));
        return configurer;
    }

    public static void main(String[] args) throws IOException {
        // The arguments are joined with commas and set as a system property before the context
        // starts, so the @Value above splits them back into one path each. A path that contains a
        // comma would therefore be split in two.
        System.setProperty("example.bundles", String.join(",", args));
        try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(MessageBundleExample.class)) {
            // configure is called explicitly here, once the context is up.
            context.getBean(SimpleJSONMessageBundleConfigurer.class).configure();
            MessagePersister persister = context.getBean(MessagePersister.class);
            for (String file : args) {
                // Only bundleName and the locale keys of messages are read back from the file; the
                // printed texts come from the store.
                Map<String, Object> bundle = new ObjectMapper().readValue(new File(file), Map.class);
                // Locale keys such as "ko_KR" go through LocaleUtils, the same form the type
                // handler stores.
                for (Object locale : ((Map) bundle.get("messages")).keySet()) {
                    System.out.println("[" + locale + "]");
                    // TreeMap sorts the returned messages by key, so the output order is stable.
                    new TreeMap<>(persister.getByBundleName(LocaleUtils.toLocale((String) locale), (String) bundle.get("bundleName")))
                            .forEach((key, message) -> System.out.println(key + " = " + message.getMultlangTranslCont()));
                }
            }
        }
    }
}
