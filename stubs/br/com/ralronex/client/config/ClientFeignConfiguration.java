/*
 * Stand-in for the client library's default Feign configuration, which can't be had here.
 */
package br.com.ralronex.client.config;

import org.springframework.cloud.openfeign.FeignFormatterRegistrar;
import org.springframework.context.annotation.Bean;
import org.springframework.format.datetime.standard.DateTimeFormatterRegistrar;

/**
 * Given to each Feign client by default; not a @Configuration, so that component scans leave it
 * out. LocalDate query parameters go out as ISO dates, 2024-01-31.
 */
public class ClientFeignConfiguration {

	@Bean
	public FeignFormatterRegistrar isoDateFormatterRegistrar() {
		return registry -> {
			DateTimeFormatterRegistrar registrar = new DateTimeFormatterRegistrar();
			registrar.setUseIsoFormat(true);
			registrar.registerFormatters(registry);
		};
	}
}
