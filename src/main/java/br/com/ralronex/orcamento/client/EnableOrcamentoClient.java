package br.com.ralronex.orcamento.client;

import br.com.ralronex.client.config.ClientFeignConfiguration;
import br.com.ralronex.client.config.KeycloakAuthenticationConfiguration;
import br.com.ralronex.client.headers.relay.ConfigurationHeadersRelay;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Import;

/**
 * Meta-annotation applied to a Spring configuration class; it scans only
 * br.com.ralronex.orcamento.client for Feign interfaces, gives each ClientFeignConfiguration by
 * default, and imports the Keycloak authentication and header relay configuration alongside.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE })
@Documented
@EnableFeignClients(basePackages = { "br.com.ralronex.orcamento.client" }, defaultConfiguration = {
		ClientFeignConfiguration.class })
@Import({ KeycloakAuthenticationConfiguration.class, ConfigurationHeadersRelay.class })
public @interface EnableOrcamentoClient {

}
