/*
 * Declares a Feign client that turns each method call into an HTTP GET against the orcamento API
 * and maps the response body onto the DTO types. The methods are independent and share no state:
 * path segments come from @PathVariable arguments and filters come from @RequestParam query
 * parameters. The proxy is only created when a configuration class carries EnableOrcamentoClient,
 * which scans this package and applies ClientFeignConfiguration by default.
 */
package br.com.ralronex.orcamento.client;

import br.com.ralronex.orcamento.client.dto.AcaoCorrelacaoDTO;
import br.com.ralronex.orcamento.client.dto.AcaoDTO;
import br.com.ralronex.orcamento.client.dto.AvaliacaoAcaoDTO;
import br.com.ralronex.orcamento.client.dto.AvaliacaoIndicadorDTO;
import br.com.ralronex.orcamento.client.dto.DespesaPadraoTCEDTO;
import br.com.ralronex.orcamento.client.dto.EstimativaReceitaSinteticaDTO;
import br.com.ralronex.orcamento.client.dto.PPAAcaoDTO;
import br.com.ralronex.orcamento.client.dto.PPAProgramaDTO;
import br.com.ralronex.orcamento.client.dto.ReceitaPadraoTCEDTO;
import br.com.ralronex.portaltransparencia.dto.AvaliacaoRealizadaDTO;

import java.time.LocalDate;
import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(name = "orcamento", url = "${eureka-host:http://localhost:8761}/orcamento-api")
public interface PPAFeignClient {

	@GetMapping("api/ppa-programas/{codigo}/versao/{versaoId}")
	PPAProgramaDTO findByProgramaKeyAndVersaoAnoBase(@PathVariable("codigo") String codigo, @PathVariable("versaoId") Long versaoId);

	@GetMapping("api/ppa-programas/{codigo}/versao/{versaoId}/tipoplano/{tipoPlano}")
	PPAProgramaDTO findByProgramaKeyAndVersaoAnoBaseAndTipo(@PathVariable("codigo") String codigo, @PathVariable("versaoId") Long versaoId, @PathVariable("tipoPlano") Long tipoPlano);

	/**
	 * Unlike the two lookups above, this one identifies the program by a numeric id in the path
	 * rather than by its code string.
	 */
	@GetMapping("api/ppa-programas/{id}/versaomax/{versaoId}")
	PPAProgramaDTO findByProgramaKeyMaxVersao(@PathVariable("id") Long id, @PathVariable("versaoId") Long versaoId);

	@GetMapping("api/despesa-padrao-tce/uf/periodo")
	List<DespesaPadraoTCEDTO> findAllDespesasPadraoByUfAndDataBetween(@RequestParam(name = "uf") String uf, @RequestParam(name = "dataInicio") LocalDate dataInicio, @RequestParam(name = "dataFim") LocalDate dataFim);

	@GetMapping("api/receitas-padrao-tce/uf/periodo")
	List<ReceitaPadraoTCEDTO> findAllReceitasPadraoByUfAndDataBetween(@RequestParam(name = "uf") String uf, @RequestParam(name = "dataInicio") LocalDate dataInicio, @RequestParam(name = "dataFim") LocalDate dataFim);

	@GetMapping("api/estimativas-receitas/aprovados/periodo")
	List<EstimativaReceitaSinteticaDTO> findAllEstimativasByVersaoMaxAprovada(@RequestParam("dataInicio") LocalDate dataInicio, @RequestParam("dataFim") LocalDate dataFim);

	@GetMapping("/api/avaliacoes-indicadores/por-exercicio")
	List<AvaliacaoIndicadorDTO> findAllAvaliacaoIndicadores(@RequestParam(name = "exercicio") Long exercicio);

	/**
	 * The query keys here are inicio and fim, not dataInicio and dataFim as in the period lookups
	 * above, and they must match the names the server reads.
	 */
	@GetMapping("/api/correlacao-acoes-ano/aprovados/periodo")
	List<AcaoCorrelacaoDTO> findAllCorrelacaoAcaoAno(@RequestParam(name = "inicio") LocalDate inicio, @RequestParam(name = "fim") LocalDate fim);
	
	@GetMapping("api/avaliacoes-acoes/versao/{ano}")
    List<AvaliacaoAcaoDTO> findAvaliacaoAcoesByVersao(@PathVariable("ano") Long ano);
	
	/**
	 * Both values are path segments, so a call with ano 7 and limit 3 requests
	 * api/avaliacoes-acoes/history/versao/7/3. The response type comes from the
	 * portaltransparencia DTO package rather than this client's own dto package.
	 */
	@GetMapping("api/avaliacoes-acoes/history/versao/{ano}/{limitItemByExercicio}")
	List<AvaliacaoRealizadaDTO> findAllByExercicioRetroativos(@PathVariable("ano") Long ano, @PathVariable("limitItemByExercicio") Long limitItemByExercicio);
    
    @GetMapping("api/acoes/dotacao/{dotacaoId}")
    AcaoDTO findAcaoByDotacao(@PathVariable("dotacaoId") Long dotacaoId);

    @GetMapping("api/acoes/natureza-obra/exercicio/{exercicio}")
    List<PPAAcaoDTO> findByNaturezaObras(@PathVariable("exercicio") Long exercicio);
}
