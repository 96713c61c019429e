/*
 * Boots a Spring context with the orcamento client enabled and checks the request paths, query
 * formats and Authorization relay of PPAFeignClient against a local MockWebServer. The dynamic
 * property points eureka-host at the mock server before the context starts, so the client's calls
 * land there. Each test queues a canned JSON reply with answer, makes a call, then reads the
 * recorded request. Replies and requests are both consumed in order, so each call needs exactly
 * one queued answer.
 */
package br.com.ralronex.orcamento.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.time.LocalDate;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Configuration;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@SpringBootTest
class PPAFeignClientTest {

	static final MockWebServer server = new MockWebServer();

	static final LocalDate inicio = LocalDate.of(2024, 1, 1), fim = LocalDate.of(2024, 1, 31);

	@Configuration
	@EnableAutoConfiguration
	@EnableOrcamentoClient
	static class App {

	}

	@Autowired
	PPAFeignClient client;

	@DynamicPropertySource
	static void orcamentoApi(DynamicPropertyRegistry registry) {
		registry.add("eureka-host", () -> "http://localhost:" + server.getPort());
	}

	@AfterAll
	static void stop() throws IOException {
		server.shutdown();
	}

	static void answer(String json) {
		server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
	}

	/**
	 * takeRequest blocks until a request arrives, so a call that never reaches the server hangs
	 * the test here.
	 */
	static String path() throws InterruptedException {
		return server.takeRequest().getPath();
	}

	@Test
	void findsPPAPrograma() throws InterruptedException {
		answer("{}");
		assertNotNull(client.findByProgramaKeyAndVersaoAnoBase("0010", 3L));
		assertEquals("/orcamento-api/api/ppa-programas/0010/versao/3", path());
	}

	@Test
	void sendsPeriodsAsIsoDates() throws InterruptedException {
		answer("[{},{}]");
		// The reply array holds two empty objects and must decode to a list of size 2. The
		// LocalDate arguments must go out as ISO dates, as in 2024-01-01.
		assertEquals(2, client.findAllDespesasPadraoByUfAndDataBetween("SP", inicio, fim).size());
		assertEquals("/orcamento-api/api/despesa-padrao-tce/uf/periodo?uf=SP&dataInicio=2024-01-01&dataFim=2024-01-31", path());
		answer("[]");
		// Only the request path is checked here; the empty reply array is not inspected.
		client.findAllCorrelacaoAcaoAno(inicio, fim);
		assertEquals("/orcamento-api/api/correlacao-acoes-ano/aprovados/periodo?inicio=2024-01-01&fim=2024-01-31", path());
	}

	@Test
	void findsAvaliacoesRetroativas() throws InterruptedException {
		answer("[{}]");
		assertEquals(1, client.findAllByExercicioRetroativos(2024L, 3L).size());
		assertEquals("/orcamento-api/api/avaliacoes-acoes/history/versao/2024/3", path());
	}

	@Test
	void findsAcaoByDotacao() throws InterruptedException {
		answer("{}");
		assertNotNull(client.findAcaoByDotacao(55L));
		assertEquals("/orcamento-api/api/acoes/dotacao/55", path());
	}

	@Test
	void relaysAuthorizationOfTheRequestBeingServed() throws InterruptedException {
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.addHeader("Authorization", "Bearer token");
		// Binds a fake servlet request to the current thread, as if the call were made while
		// serving it, so the relay finds its Authorization header.
		RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
		answer("{}");
		client.findAcaoByDotacao(1L);
		// Unbinding leaves no request to relay from, so the next call must go out with no
		// Authorization header.
		RequestContextHolder.resetRequestAttributes();
		assertEquals("Bearer token", server.takeRequest().getHeader("Authorization"));
		answer("{}");
		client.findAcaoByDotacao(1L);
		assertNull(server.takeRequest().getHeader("Authorization"));
	}
}
