/*
 * Plain stand-in for the client library's Keycloak sign-in configuration, which can't be had here;
 * a sign-in service is not rebuilt. It signs nobody in: the signed-in caller's token reaches the
 * API through the header relay, ConfigurationHeadersRelay.
 */
package br.com.ralronex.client.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class KeycloakAuthenticationConfiguration {

}
