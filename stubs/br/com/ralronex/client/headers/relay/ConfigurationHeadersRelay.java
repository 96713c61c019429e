/*
 * Stand-in for the client library's header relay, which can't be had here.
 */
package br.com.ralronex.client.headers.relay;

import feign.RequestInterceptor;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpHeaders;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * Copies the Authorization header of the servlet request being served, if any, onto each Feign
 * call.
 */
@Configuration
public class ConfigurationHeadersRelay {

	@Bean
	public RequestInterceptor authorizationHeaderRelay() {
		return template -> {
			if (RequestContextHolder.getRequestAttributes() instanceof ServletRequestAttributes attributes) {
				String authorization = attributes.getRequest().getHeader(HttpHeaders.AUTHORIZATION);
				if (authorization != null) {
					template.header(HttpHeaders.AUTHORIZATION, authorization);
				}
			}
		};
	}
}
